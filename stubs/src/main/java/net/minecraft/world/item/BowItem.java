// Stand-in for Minecraft 1.20.1, written for this project: the bow.
package net.minecraft.world.item;

import net.minecraft.world.entity.projectile.AbstractArrow;

public class BowItem extends Item {
    /** The power of a shot after that many ticks of drawing: it grows with the draw, up to 1.0 at 20 ticks. */
    public static float m_40661_(int ticksDrawn) {
        return Math.min(1.0F, ticksDrawn / 20.0F);
    }

    /** A plain bow shoots the arrow it was given. */
    public AbstractArrow customArrow(AbstractArrow arrow) {
        return arrow;
    }
}
