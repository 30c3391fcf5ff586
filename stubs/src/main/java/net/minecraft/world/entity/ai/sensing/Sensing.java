// Stand-in for Minecraft 1.20.1, written for this project: what a mob can see; hidden hides every entity from it.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.Entity;

public class Sensing {
    public boolean hidden;

    public boolean m_148306_(Entity entity) {
        return !hidden;
    }
}
