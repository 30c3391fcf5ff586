/*
 * Checks the mod's event handlers. When an armed skeleton joins a level, its priority 4 bow goal
 * is swapped for NerfedSkeletonBowGoal, and a hurt event from one of its arrows is reduced.
 * goals() lists each goal as priority and class name. hurt() posts a 6.0 LivingHurtEvent on the
 * Forge bus and reads back the amount left. Flags are changed in memory before the entity joins.
 */
package com.selrara.balancedskeletons;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selrara.balancedskeletons.config.BalancedSkeletonsConfig;
import java.util.List;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import org.junit.jupiter.api.Test;

class SkeletonBalanceEventsTest extends ModTestBase {
    /**
     * The goal list of a skeleton the handler left as the game made it.
     */
    private static final List<String> GAME_GOAL = List.of("4 RangedBowAttackGoal");
    private static final List<String> MOD_GOAL = List.of("4 NerfedSkeletonBowGoal");

    @Test
    void aSkeletonWithABowGetsTheModGoalAndItsArrowsHitSofter() {
        AbstractSkeleton skeleton = armed(skeleton(), MAIN_HAND, 10);
        level.m_7967_(skeleton);

        assertEquals(MOD_GOAL, goals(skeleton));
        // With defaults, a 6.0 arrow hit comes out as 2.7.
        assertEquals(2.7F, arrowHit(skeleton));
    }

    @Test
    void theBowMayBeInEitherHandButMustBeThereWithTheGameGoal() {
        // A bow in the off hand is enough for the swap.
        assertEquals(MOD_GOAL, joined(armed(skeleton(), OFF_HAND, 10)));

        AbstractSkeleton unarmed = armed(skeleton(), null, 10);
        // The unarmed skeleton is given the game's goal explicitly, and without a bow the handler
        // leaves it in place.
        unarmed.f_21345_.m_25352_(4, new RangedBowAttackGoal<>(unarmed, 1.0D, 20, 15.0F));
        assertEquals(GAME_GOAL, joined(unarmed));

        AbstractSkeleton withoutBowGoal = armed(skeleton(), MAIN_HAND, 10);
        // With the goal list emptied, nothing is added: the handler only replaces a bow goal that
        // is there.
        withoutBowGoal.f_21345_.m_148105_().clear();
        assertEquals(List.of(), joined(withoutBowGoal));
    }

    @Test
    void straysAndWitherSkeletonsFollowTheirFlags() {
        // The two flags are always set opposite, so the two passes cover each type both affected
        // and unaffected.
        for (boolean flag : new boolean[] { true, false }) {
            BalancedSkeletonsConfig.setAffectStrays(flag);
            BalancedSkeletonsConfig.setAffectWitherSkeletons(!flag);
            Stray stray = armed(new Stray(EntityType.f_20481_, level), MAIN_HAND, 10);
            AbstractSkeleton wither = armed(new AbstractSkeleton(EntityType.f_20497_, level), MAIN_HAND, 10);

            assertEquals(flag ? MOD_GOAL : GAME_GOAL, joined(stray));
            // An unaffected type keeps the full 6.0, and an affected one gets 2.7 like a plain
            // skeleton.
            assertEquals(flag ? 2.7F : 6.0F, arrowHit(stray));
            assertEquals(flag ? GAME_GOAL : MOD_GOAL, joined(wither));
            assertEquals(flag ? 6.0F : 2.7F, arrowHit(wither));
        }
    }

    @Test
    void nothingChangesWhenDisabledOnTheClientOrForAHitThatIsNoArrow() {
        AbstractSkeleton skeleton = armed(skeleton(), MAIN_HAND, 10);
        // With the skeleton itself as the direct entity, the hit is no arrow, so the 6.0 is kept.
        assertEquals(6.0F, hurt(skeleton, skeleton));

        Level client = new Level(true);
        AbstractSkeleton onClient = armed(new AbstractSkeleton(EntityType.f_20524_, client), MAIN_HAND, 10);
        // The join event for a client level is posted directly, and it leaves the game goal and
        // the arrow damage unchanged.
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(onClient, client));
        assertEquals(GAME_GOAL, goals(onClient));
        assertEquals(6.0F, arrowHit(onClient));

        // With the mod disabled, joining keeps the game goal and arrow hits are not reduced.
        BalancedSkeletonsConfig.setEnabled(false);
        assertEquals(GAME_GOAL, joined(skeleton));
        assertEquals(6.0F, arrowHit(skeleton));
    }

    private AbstractSkeleton skeleton() {
        return new AbstractSkeleton(EntityType.f_20524_, level);
    }

    private List<String> joined(AbstractSkeleton skeleton) {
        // Adding the skeleton to the level is what triggers the swap, so the goals are read right
        // after.
        level.m_7967_(skeleton);
        return goals(skeleton);
    }

    private static List<String> goals(AbstractSkeleton skeleton) {
        return skeleton.f_21345_.m_148105_().stream()
            .map(goal -> goal.m_26012_() + " " + goal.m_26015_().getClass().getSimpleName())
            .toList();
    }

    private static float arrowHit(AbstractSkeleton shooter) {
        // A fresh arrow owned by the shooter is the direct entity and the shooter the cause.
        return hurt(new Arrow(shooter, 1.0F), shooter);
    }

    /** What is left of a 6.0 hit on the skeleton's target by the direct entity. */
    private static float hurt(Entity direct, AbstractSkeleton shooter) {
        // The victim is the target set by armed, and any handler on the bus may lower the event's
        // amount in place before it is read back.
        LivingHurtEvent event = new LivingHurtEvent(shooter.m_5448_(), new DamageSource(direct, shooter), 6.0F);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getAmount();
    }
}
