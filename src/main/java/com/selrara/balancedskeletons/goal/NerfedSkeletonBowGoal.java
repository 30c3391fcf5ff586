/*
 * A bow attack goal for skeletons. Its attack interval, attack range and shot inaccuracy come from
 * BalancedSkeletonsConfig when that config is enabled, and from fixed constants otherwise. Each
 * call to m_8037_ updates a visibility counter (seeTime), then either walks toward the target or
 * stops and strafes (strafingTime and the two direction flags). It then draws the bow, or releases
 * it once the bow has been in use for 20 ticks, and shootArrowAtTarget builds and spawns the
 * arrow. m_8041_ resets the counters so the next activation starts fresh.
 */
package com.selrara.balancedskeletons.goal;

import com.selrara.balancedskeletons.config.BalancedSkeletonsConfig;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;

public final class NerfedSkeletonBowGoal extends RangedBowAttackGoal<AbstractSkeleton> {

    private static final int VANILLA_HARD_ATTACK_DELAY = 20;
    private static final int VANILLA_OTHER_ATTACK_DELAY = 40;
    private static final float VANILLA_ATTACK_RANGE = 15.0F;
    private static final float VERTICAL_AIM_FACTOR = 0.2F;
    private static final float PROJECTILE_VELOCITY = 1.6F;

    private final AbstractSkeleton skeleton;
    private final double speedModifier;
    private int attackTime = -1;
    private int seeTime;
    private boolean strafingClockwise;
    private boolean strafingBackwards;
    private int strafingTime = -1;

    public NerfedSkeletonBowGoal(AbstractSkeleton skeleton, double speedModifier) {
        // The superclass receives the config values only once, at construction. The private
        // getters below read the config again on each call, so this class's own range and delay
        // logic follows the config's current state.
        super(skeleton, speedModifier, BalancedSkeletonsConfig.attackDelayTicks(), (float) BalancedSkeletonsConfig.attackRange());
        this.skeleton = skeleton;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean m_8036_() {
        // Requires a non-null m_5448_() and a BowItem accepted by the m_21093_ predicate in
        // m_25803_.
        return this.skeleton.m_5448_() != null && this.m_25803_();
    }

    @Override
    protected boolean m_25803_() {
        return this.skeleton.m_21093_(itemStack -> itemStack.m_41720_() instanceof BowItem);
    }

    @Override
    public boolean m_8045_() {
        // Keeps running while m_8036_ holds or m_26571_ on m_21573_() is false, but never without
        // a bow.
        return (this.m_8036_() || !this.skeleton.m_21573_().m_26571_()) && this.m_25803_();
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        this.skeleton.m_21561_(true);
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        this.skeleton.m_21561_(false);
        // Resetting attackTime to -1 means the first decrement after a restart reaches -2, so the
        // bow is drawn without waiting.
        this.seeTime = 0;
        this.attackTime = -1;
        this.skeleton.m_5810_();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.skeleton.m_5448_();
        if (target == null) {
            return;
        }

        double distanceSquared = this.skeleton.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
        boolean canSeeTarget = this.skeleton.m_21574_().m_148306_(target);
        boolean previouslySawTarget = this.seeTime > 0;
        // Any change in visibility resets the counter, so seeTime counts consecutive ticks:
        // positive while the target is visible, negative while it is hidden.
        if (canSeeTarget != previouslySawTarget) {
            this.seeTime = 0;
        }

        if (canSeeTarget) {
            this.seeTime++;
        } else {
            this.seeTime--;
        }

        // Both values are squared, so no square root is needed. With the vanilla radius of 15, the
        // limit is 225. The skeleton also needs 20 consecutive visible ticks before it stops and
        // strafes.
        if (distanceSquared <= this.getCurrentAttackRadiusSqr() && this.seeTime >= 20) {
            this.skeleton.m_21573_().m_26573_();
            this.strafingTime++;
        } else {
            this.skeleton.m_21573_().m_5624_(target, this.speedModifier);
            // A value of -1 marks the skeleton as not strafing, which selects the else branch at
            // the strafing block below.
            this.strafingTime = -1;
        }

        // After every 20 strafing ticks, each direction flag flips with a 0.3 chance and the timer
        // restarts at 0.
        if (this.strafingTime >= 20) {
            if (this.skeleton.m_217043_().m_188501_() < 0.3F) {
                this.strafingClockwise = !this.strafingClockwise;
            }

            if (this.skeleton.m_217043_().m_188501_() < 0.3F) {
                this.strafingBackwards = !this.strafingBackwards;
            }

            this.strafingTime = 0;
        }

        if (this.strafingTime > -1) {
            double attackRadiusSqr = this.getCurrentAttackRadiusSqr();
            // With a squared radius of 225, the skeleton moves forward beyond 168.75 and backs off
            // below 56.25. Between the two, it keeps its current flag.
            if (distanceSquared > attackRadiusSqr * 0.75D) {
                this.strafingBackwards = false;
            } else if (distanceSquared < attackRadiusSqr * 0.25D) {
                this.strafingBackwards = true;
            }

            this.skeleton.m_21566_().m_24988_(
                    this.strafingBackwards ? -0.5F : 0.5F,
                    this.strafingClockwise ? 0.5F : -0.5F
            );

            // Any Mob returned by m_275832_ is turned toward the target in the same way as the
            // skeleton.
            if (this.skeleton.m_275832_() instanceof Mob mountedMob) {
                mountedMob.m_21391_(target, 30.0F, 30.0F);
            }

            this.skeleton.m_21391_(target, 30.0F, 30.0F);
        } else {
            this.skeleton.m_21563_().m_24960_(target, 30.0F, 30.0F);
        }

        if (this.skeleton.m_6117_()) {
            // The draw is abandoned only once the target has been hidden for more than 60
            // consecutive ticks.
            if (!canSeeTarget && this.seeTime < -60) {
                this.skeleton.m_5810_();
            } else if (canSeeTarget) {
                int useDuration = this.skeleton.m_21252_();
                // The return value of m_40661_ for this use duration becomes the arrow's
                // velocityMultiplier. The next draw then waits the full interval.
                if (useDuration >= 20) {
                    this.skeleton.m_5810_();
                    this.shootArrowAtTarget(target, BowItem.m_40661_(useDuration));
                    this.attackTime = this.getCurrentAttackInterval();
                }
            }
        } else if (--this.attackTime <= 0 && this.seeTime >= -60) {
            this.skeleton.m_6672_(ProjectileUtil.getWeaponHoldingHand(this.skeleton, item -> item instanceof BowItem));
        }
    }

    private void shootArrowAtTarget(LivingEntity target, float velocityMultiplier) {
        ItemStack weapon = this.skeleton.m_21120_(ProjectileUtil.getWeaponHoldingHand(this.skeleton, item -> item instanceof BowItem));
        ItemStack ammo = this.skeleton.m_6298_(weapon);
        AbstractArrow arrow = ProjectileUtil.m_37300_(this.skeleton, ammo, velocityMultiplier);

        // Only plain Arrow instances shot by a Stray get the f_19597_ effect, lasting 600 ticks.
        if (this.skeleton instanceof Stray && arrow instanceof Arrow normalArrow) {
            normalArrow.m_36870_(new MobEffectInstance(MobEffects.f_19597_, 600));
        }

        if (this.skeleton.m_21205_().m_41720_() instanceof BowItem bowItem) {
            arrow = bowItem.customArrow(arrow);
        }

        double targetX = target.m_20185_() - this.skeleton.m_20185_();
        double targetY = target.m_20227_(0.3333333333333333D) - arrow.m_20186_();
        double targetZ = target.m_20189_() - this.skeleton.m_20189_();
        double horizontalDistance = Math.sqrt(targetX * targetX + targetZ * targetZ);

        // The aim is raised by 0.2 per block of horizontal distance. For example, a target 10
        // blocks away adds 2 to the Y component. The speed is always 1.6, and the spread is the
        // base value times the config multiplier.
        arrow.m_6686_(
                targetX,
                targetY + horizontalDistance * VERTICAL_AIM_FACTOR,
                targetZ,
                PROJECTILE_VELOCITY,
                this.getBaseProjectileInaccuracy() * this.getCurrentInaccuracyMultiplier()
        );

        // Taking r from m_188501_ in the range 0 to 1, the pitch 1/(r*0.4+0.8) falls from 1.25 to
        // about 0.83.
        this.skeleton.m_5496_(SoundEvents.f_12382_, 1.0F, 1.0F / (this.skeleton.m_217043_().m_188501_() * 0.4F + 0.8F));
        this.skeleton.m_9236_().m_7967_(arrow);
    }

    private int getCurrentAttackInterval() {
        if (BalancedSkeletonsConfig.enabled()) {
            return BalancedSkeletonsConfig.attackDelayTicks();
        }

        // With the config disabled, the interval is 20 ticks on HARD and 40 ticks otherwise.
        return this.skeleton.m_9236_().m_46791_() == Difficulty.HARD ? VANILLA_HARD_ATTACK_DELAY : VANILLA_OTHER_ATTACK_DELAY;
    }

    private double getCurrentAttackRadiusSqr() {
        float radius = BalancedSkeletonsConfig.enabled() ? (float) BalancedSkeletonsConfig.attackRange() : VANILLA_ATTACK_RANGE;
        return radius * radius;
    }

    private float getCurrentInaccuracyMultiplier() {
        return (float) (BalancedSkeletonsConfig.enabled() ? BalancedSkeletonsConfig.inaccuracyMultiplier() : 1.0D);
    }

    private float getBaseProjectileInaccuracy() {
        // For example, if m_19028_ returns 2, the base is 14 - 8 = 6, and this is then multiplied
        // by the config's inaccuracy factor.
        return 14 - this.skeleton.m_9236_().m_46791_().m_19028_() * 4;
    }
}
