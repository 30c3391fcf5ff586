// Stand-in for Minecraft 1.20.1, written for this project: keeps what a mob was told to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    private Entity lookAt;

    public void m_24960_(Entity entity, float maxYawChange, float maxPitchChange) {
        this.lookAt = entity;
    }
}
