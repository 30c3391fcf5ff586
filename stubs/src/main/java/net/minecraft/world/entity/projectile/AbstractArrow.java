// Stand-in for Minecraft 1.20.1, written for this project: an arrow at its shooter's eye, which keeps the velocity and spread it was shot with.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public abstract class AbstractArrow extends Entity {
    /** The shooter's eye, as a fraction of its height. */
    private static final double EYE_HEIGHT = 0.85D;

    private float velocity;
    private float inaccuracy;

    protected AbstractArrow(EntityType<?> type, LivingEntity owner, float power) {
        super(type, owner.m_9236_());
        setPos(owner.m_20185_(), owner.m_20227_(EYE_HEIGHT), owner.m_20189_());
    }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        this.velocity = velocity;
        this.inaccuracy = inaccuracy;
    }

    public float getVelocity() {
        return velocity;
    }

    public float getInaccuracy() {
        return inaccuracy;
    }
}
