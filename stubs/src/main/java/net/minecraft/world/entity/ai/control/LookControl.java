// Stand-in for Minecraft 1.20.1, written for this project: where a mob is told to look; nothing here has a facing, so it changes nothing.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    public void m_24960_(Entity entity, float maxYawChange, float maxPitchChange) {
    }
}
