// Stand-in for Minecraft 1.20.1, written for this project: the stray, a skeleton whose arrows slow.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Stray extends AbstractSkeleton {
    public Stray(EntityType<Stray> type, Level level) {
        super(type, level);
    }
}
