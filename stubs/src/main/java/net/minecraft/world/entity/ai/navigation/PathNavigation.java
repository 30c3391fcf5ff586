// Stand-in for Minecraft 1.20.1, written for this project: walks a mob straight toward an entity, with no terrain, until stopped.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class PathNavigation {
    /** Blocks a tick at speed 1.0. */
    private static final double PACE = 0.25D;

    private final Mob mob;
    private Entity destination;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean m_5624_(Entity entity, double speed) {
        this.destination = entity;
        this.speed = speed;
        return true;
    }

    public void m_26573_() {
        destination = null;
    }

    /** True when it is not walking anywhere. */
    public boolean m_26571_() {
        return destination == null;
    }

    public void tick() {
        if (destination == null) {
            return;
        }
        double dx = destination.m_20185_() - mob.m_20185_();
        double dz = destination.m_20189_() - mob.m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double step = Math.min(PACE * speed, distance);
        if (step > 0) {
            mob.setPos(mob.m_20185_() + dx / distance * step, mob.m_20186_(), mob.m_20189_() + dz / distance * step);
        }
    }
}
