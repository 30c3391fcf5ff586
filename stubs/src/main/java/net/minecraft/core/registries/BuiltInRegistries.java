// Stand-in for Minecraft 1.20.1, written for this project: the registry of entity types by id.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;

public final class BuiltInRegistries {
    public static final Registry<EntityType<?>> f_256780_ = new Registry<EntityType<?>>()
        .register("minecraft:arrow", EntityType.f_20548_)
        .register("minecraft:skeleton", EntityType.f_20524_)
        .register("minecraft:stray", EntityType.f_20481_)
        .register("minecraft:wither_skeleton", EntityType.f_20497_)
        .register("minecraft:player", EntityType.PLAYER);

    private BuiltInRegistries() { }
}
