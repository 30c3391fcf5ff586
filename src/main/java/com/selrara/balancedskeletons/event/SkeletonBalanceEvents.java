/*
 * Adjusts skeleton combat while the master toggle is on, and only when the level's m_5776_ check
 * is false. onLivingHurt scales a hit by the configured damage multiplier when its direct source
 * has type f_20548_ and its true source is an affected AbstractSkeleton. onEntityJoinLevel, for
 * affected skeletons holding f_42411_ in either hand, replaces the RangedBowAttackGoal wrappers in
 * f_21345_ with one NerfedSkeletonBowGoal. Both handlers share shouldAffect to pick eligible
 * entity types from config.
 */
package com.selrara.balancedskeletons.event;

import com.selrara.balancedskeletons.BalancedSkeletons;
import com.selrara.balancedskeletons.config.BalancedSkeletonsConfig;
import com.selrara.balancedskeletons.goal.NerfedSkeletonBowGoal;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public final class SkeletonBalanceEvents {
    /**
     * Fallback priority, used only if the stream of matched goal priorities yields no minimum.
     */
    private static final int DEFAULT_BOW_GOAL_PRIORITY = 4;
    private static final double BOW_GOAL_SPEED_MODIFIER = 1.0D;

    private SkeletonBalanceEvents() { }

    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity().m_9236_().m_5776_() || !BalancedSkeletonsConfig.enabled()) {
            return;
        }

        Entity directSource = event.getSource().m_7640_();
        Entity trueSource = event.getSource().m_7639_();
        // Both sources must be present, and the type check on the direct source limits scaling to
        // hits whose direct source has type f_20548_.
        if (directSource == null || trueSource == null || directSource.m_6095_() != EntityType.f_20548_) {
            return;
        }

        if (!(trueSource instanceof AbstractSkeleton skeleton) || !shouldAffect(skeleton)) {
            return;
        }

        float originalDamage = event.getAmount();
        // For example 6.0 damage with multiplier 0.45 becomes 2.7; with 1.0 the values compare
        // equal and the event is left untouched with no log.
        float adjustedDamage = (float) (originalDamage * BalancedSkeletonsConfig.damageMultiplier());
        if (Float.compare(originalDamage, adjustedDamage) != 0) {
            event.setAmount(adjustedDamage);
            BalancedSkeletons.debug(
                "Adjusted arrow damage for {} from {} to {}.",
                entityTypeName(skeleton),
                originalDamage,
                adjustedDamage
            );
        }
    }

    /**
     * Config is read at join time, so changes to enabled, affectStrays or affectWitherSkeletons
     * only influence entities that join afterwards; skeletons already in the level keep their
     * goals.
     */
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_() || !BalancedSkeletonsConfig.enabled()) {
            return;
        }

        if (!(event.getEntity() instanceof AbstractSkeleton skeleton) || !shouldAffect(skeleton)) {
            return;
        }

        if (!isHoldingBow(skeleton)) {
            BalancedSkeletons.debug("Skipped goal replacement for {} because it is not holding a bow.", entityTypeName(skeleton));
            return;
        }

        replaceRangedBowGoal(skeleton);
    }

    private static void replaceRangedBowGoal(AbstractSkeleton skeleton) {
        // toList takes a snapshot of the matches before the loop below calls m_25363_, so that
        // loop does not walk the collection it may be changing.
        List<WrappedGoal> rangedBowGoals = skeleton.f_21345_.m_148105_()
            .stream()
            .filter(goal -> goal.m_26015_() instanceof RangedBowAttackGoal)
            .toList();

        if (rangedBowGoals.isEmpty()) {
            BalancedSkeletons.debug("No ranged bow goal found for {}, leaving existing AI unchanged.", entityTypeName(skeleton));
            return;
        }

        // Keep the replacement at the same priority the vanilla bow goal had
        int priority = rangedBowGoals.stream()
            .mapToInt(WrappedGoal::m_26012_)
            .min()
            .orElse(DEFAULT_BOW_GOAL_PRIORITY);

        for (WrappedGoal wrappedGoal : rangedBowGoals) {
            skeleton.f_21345_.m_25363_(wrappedGoal.m_26015_());
        }

        skeleton.f_21345_.m_25352_(priority, new NerfedSkeletonBowGoal(skeleton, BOW_GOAL_SPEED_MODIFIER));
        BalancedSkeletons.debug(
            "Replaced bow goal for {} with delay {}, range {}, and inaccuracy multiplier {}.",
            entityTypeName(skeleton),
            BalancedSkeletonsConfig.attackDelayTicks(),
            BalancedSkeletonsConfig.attackRange(),
            BalancedSkeletonsConfig.inaccuracyMultiplier()
        );
    }

    /**
     * f_20524_ is always affected; f_20481_ and f_20497_ follow their config toggles; any other
     * AbstractSkeleton type returns false.
     */
    private static boolean shouldAffect(AbstractSkeleton skeleton) {
        EntityType<?> type = skeleton.m_6095_();
        if (type == EntityType.f_20524_) {
            return true;
        }

        if (type == EntityType.f_20481_) {
            return BalancedSkeletonsConfig.affectStrays();
        }

        if (type == EntityType.f_20497_) {
            return BalancedSkeletonsConfig.affectWitherSkeletons();
        }

        return false;
    }

    /**
     * Checks both slots read by m_21205_ and m_21206_, so f_42411_ in either one qualifies.
     */
    private static boolean isHoldingBow(AbstractSkeleton skeleton) {
        return skeleton.m_21205_().m_150930_(Items.f_42411_) || skeleton.m_21206_().m_150930_(Items.f_42411_);
    }

    /**
     * Used only to label debug messages.
     */
    private static String entityTypeName(AbstractSkeleton skeleton) {
        return BuiltInRegistries.f_256780_.m_7981_(skeleton.m_6095_()).toString();
    }
}
