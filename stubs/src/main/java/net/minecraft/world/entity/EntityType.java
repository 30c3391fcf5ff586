// Stand-in for Minecraft 1.20.1, written for this project: the kinds of entity the mod tells apart, with their heights.
package net.minecraft.world.entity;

import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.projectile.Arrow;

public final class EntityType<T extends Entity> {
    public static final EntityType<Arrow> f_20548_ = new EntityType<>(0.5F);
    public static final EntityType<AbstractSkeleton> f_20524_ = new EntityType<>(1.99F);
    public static final EntityType<Stray> f_20481_ = new EntityType<>(1.99F);
    public static final EntityType<AbstractSkeleton> f_20497_ = new EntityType<>(2.4F);
    /** The target the example puts in front of a mob. */
    public static final EntityType<LivingEntity> PLAYER = new EntityType<>(1.8F);

    private final float height;

    private EntityType(float height) {
        this.height = height;
    }

    public float getHeight() {
        return height;
    }
}
