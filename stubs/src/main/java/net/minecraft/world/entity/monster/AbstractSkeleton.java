// Stand-in for Minecraft 1.20.1, written for this project: a skeleton; plain and wither skeletons are this class with their own type.
package net.minecraft.world.entity.monster;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class AbstractSkeleton extends Mob {
    private static final int BOW_GOAL_PRIORITY = 4;

    private final RangedBowAttackGoal<AbstractSkeleton> bowGoal = new RangedBowAttackGoal<>(this, 1.0D, 20, 15.0F);

    public AbstractSkeleton(EntityType<? extends AbstractSkeleton> type, Level level) {
        super(type, level);
    }

    /** As in the game, what it holds picks its attack: a bow in either hand brings the bow goal. */
    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        super.setItemInHand(hand, stack);
        f_21345_.m_25363_(bowGoal);
        if (m_21093_(held -> held.m_150930_(Items.f_42411_))) {
            f_21345_.m_25352_(BOW_GOAL_PRIORITY, bowGoal);
        }
    }
}
