/*
 * Ticks one armed skeleton by hand and records each arrow it adds to the level, with the tick on
 * which it appeared. This checks the mod's bow goal: when it draws and shoots, the arrow's
 * velocity, spread and effects, and how it walks in and strafes against the configured range.
 * Every test starts from the default config written by ModTestBase.
 */
package com.selrara.balancedskeletons;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selrara.balancedskeletons.config.BalancedSkeletonsConfig;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.projectile.Arrow;
import org.junit.jupiter.api.Test;

class NerfedSkeletonBowGoalTest extends ModTestBase {
    /**
     * shotTicks and arrows are filled together by tick(), so index i of each belongs to the same
     * arrow.
     */
    private final List<Integer> shotTicks = new ArrayList<>();
    private final List<Arrow> arrows = new ArrayList<>();
    /**
     * Counts across all calls to tick(), so shot times are counted from spawn, not from the last
     * call.
     */
    private int ticks;

    @Test
    void theSkeletonDrawsShootsAndWaitsTheConfiguredDelay() {
        tick(spawn(new AbstractSkeleton(EntityType.f_20524_, level), 10), 100);

        // With defaults the first arrow leaves on tick 21 and the next on 96, 75 ticks later, with
        // velocity 1.6 and spread 15.0 when no difficulty is set.
        assertEquals(List.of(21, 96), shotTicks);
        assertEquals(1.6F, arrows.get(0).getVelocity());
        assertEquals(15.0F, arrows.get(0).getInaccuracy());
    }

    @Test
    void hardNarrowsTheSpreadAndStraysArrowsSlow() {
        level.setDifficulty(Difficulty.HARD);
        // 21 ticks is just enough for the first shot, as the first test shows.
        tick(spawn(new Stray(EntityType.f_20481_, level), 10), 21);

        assertEquals(5.0F, arrows.get(0).getInaccuracy());
        assertEquals("[slowness 600]", arrows.get(0).getEffects().toString());
    }

    @Test
    void withTheModDisabledAfterwardsTheGoalFallsBackToFixedValues() {
        level.setDifficulty(Difficulty.HARD);
        AbstractSkeleton skeleton = spawn(new AbstractSkeleton(EntityType.f_20524_, level), 30);
        // The mod is disabled after the skeleton has joined, so it keeps the mod's goal. That goal
        // then shoots on ticks 21 and 61, with spread 2.0 on HARD, and holds 15.0 blocks away
        // instead of the configured 14.
        BalancedSkeletonsConfig.setEnabled(false);
        tick(skeleton, 100);

        assertEquals(List.of(21, 61), shotTicks);
        assertEquals(2.0F, arrows.get(0).getInaccuracy());
        assertEquals(15.0, distance(skeleton), 1.0E-9);
    }

    @Test
    void theSkeletonWalksInFromBeyondTheRangeAndStrafesWithinIt() {
        AbstractSkeleton skeleton = spawn(new AbstractSkeleton(EntityType.f_20524_, level), 30);
        // From 30 blocks, 60 ticks are not enough to reach the range, so m_26571_ is still false.
        tick(skeleton, 60);
        assertFalse(skeleton.m_21573_().m_26571_());

        tick(skeleton, 10);
        assertTrue(skeleton.m_21573_().m_26571_());
        assertEquals(14.0, distance(skeleton), 1.0E-9);
        // Only the size of the strafe is checked, not its side.
        assertEquals(0.5F, Math.abs(skeleton.m_21566_().strafeRight));
    }

    @Test
    void aDrawnBowIsReleasedAfter60TicksOutOfSight() {
        AbstractSkeleton skeleton = spawn(new AbstractSkeleton(EntityType.f_20524_, level), 10);
        tick(skeleton, 10);
        // With hidden set, the bow drawn during the first ten ticks stays drawn (m_6117_ true) for
        // 60 more ticks and is released on the next one, and no arrow is shot.
        skeleton.m_21574_().hidden = true;

        tick(skeleton, 60);
        assertTrue(skeleton.m_6117_());
        tick(skeleton, 1);
        assertFalse(skeleton.m_6117_());
        assertEquals(List.of(), shotTicks);
    }

    private <T extends AbstractSkeleton> T spawn(T skeleton, double distance) {
        level.m_7967_(armed(skeleton, MAIN_HAND, distance));
        return skeleton;
    }

    private void tick(AbstractSkeleton skeleton, int count) {
        for (int i = 0; i < count; i++) {
            // Entities past the size taken before this tick were added during it, and each is
            // taken to be an arrow.
            int before = level.getEntities().size();
            ticks++;
            skeleton.tick();
            for (Object entity : level.getEntities().subList(before, level.getEntities().size())) {
                arrows.add((Arrow) entity);
                shotTicks.add(ticks);
            }
        }
    }

    private static double distance(AbstractSkeleton skeleton) {
        // The target's y and z are taken as 0, where armed places it, so only its x is read.
        return Math.sqrt(skeleton.m_20275_(skeleton.m_5448_().m_20185_(), 0, 0));
    }
}
