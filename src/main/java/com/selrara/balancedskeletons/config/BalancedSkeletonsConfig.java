/*
 * Declares a Forge config spec with a skeletons section of balance values and a debug section, and
 * exposes each value through static getters and setters. The static block builds every entry on
 * one shared builder before SPEC is created, so entries are grouped under the pushed sections.
 * Setters for the four numeric values clamp input to the same bounds the spec declares. Mod-bus
 * load and reload events for this spec, and save, all feed into logCurrentValues. The nested
 * difficulty enum carries preset numbers for those four numeric values.
 */
package com.selrara.balancedskeletons.config;

import com.selrara.balancedskeletons.BalancedSkeletons;

import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = BalancedSkeletons.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class BalancedSkeletonsConfig {
    /**
     * Bounds shared by defineInRange in the static block and by the clamping setters, so code and
     * spec agree on the legal range for each numeric value.
     */
    private static final double MIN_DAMAGE_MULTIPLIER = 0.0D;
    private static final double MAX_DAMAGE_MULTIPLIER = 10.0D;
    private static final int MIN_ATTACK_DELAY_TICKS = 1;
    private static final int MAX_ATTACK_DELAY_TICKS = 200;
    private static final double MIN_ATTACK_RANGE = 1.0D;
    private static final double MAX_ATTACK_RANGE = 64.0D;
    private static final double MIN_INACCURACY_MULTIPLIER = 0.1D;
    private static final double MAX_INACCURACY_MULTIPLIER = 10.0D;

    /**
     * Must be initialized before the static block runs, which Java guarantees here because static
     * field initializers and static blocks execute in textual order.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    private static final ForgeConfigSpec.BooleanValue ENABLED;
    private static final ForgeConfigSpec.EnumValue<SkeletonDifficulty> SKELETON_DIFFICULTY;
    private static final ForgeConfigSpec.DoubleValue DAMAGE_MULTIPLIER;
    private static final ForgeConfigSpec.IntValue ATTACK_DELAY_TICKS;
    private static final ForgeConfigSpec.DoubleValue ATTACK_RANGE;
    private static final ForgeConfigSpec.DoubleValue INACCURACY_MULTIPLIER;
    private static final ForgeConfigSpec.BooleanValue AFFECT_STRAYS;
    private static final ForgeConfigSpec.BooleanValue AFFECT_WITHER_SKELETONS;
    private static final ForgeConfigSpec.BooleanValue DEBUG_LOGGING;
    public static final ForgeConfigSpec SPEC;

    static {
        // Each push is matched by a pop; entries defined between them are stored under that
        // section, so paths become skeletons.enabled, skeletons.damageMultiplier and so on, and
        // debug.debugLogging.
        BUILDER.comment("Vanilla skeleton balance settings.")
            .push("skeletons");

        ENABLED = BUILDER
            .comment("Master toggle for the entire mod.",
                "Set to false to bypass damage changes and leave newly spawned skeleton bow AI vanilla.")
            .translation("balancedskeletons.config.enabled")
            .define("enabled", true);

        // Only the enum choice is stored here; the preset numbers live on SkeletonDifficulty, and
        // nothing in this class copies them into the four numeric entries.
        SKELETON_DIFFICULTY = BUILDER
            .comment("Preset selector used by the custom Forge Mods config screen.",
                "Changing this updates only damageMultiplier, attackDelayTicks, attackRange, and inaccuracyMultiplier.",
                "Use CUSTOM to keep your own manually tuned balance values.")
            .translation("balancedskeletons.config.skeleton_difficulty")
            .defineEnum("skeletonDifficulty", SkeletonDifficulty.BALANCED);

        // This default and the three after it equal the BALANCED preset, which is also the default
        // difficulty, so a fresh config matches its selected preset.
        DAMAGE_MULTIPLIER = BUILDER
            .comment("Multiplier applied to arrow damage dealt by affected vanilla skeletons and strays.",
                "1.0 keeps vanilla damage, 0.45 makes their arrows hit for 45% of vanilla damage.")
            .translation("balancedskeletons.config.damage_multiplier")
            .defineInRange("damageMultiplier", 0.45D, MIN_DAMAGE_MULTIPLIER, MAX_DAMAGE_MULTIPLIER);

        ATTACK_DELAY_TICKS = BUILDER
            .comment("Ticks between bow shots for affected skeletons and strays.",
                "Higher values slow their firing rate.")
            .translation("balancedskeletons.config.attack_delay_ticks")
            .defineInRange("attackDelayTicks", 55, MIN_ATTACK_DELAY_TICKS, MAX_ATTACK_DELAY_TICKS);

        ATTACK_RANGE = BUILDER
            .comment("Maximum bow attack range for affected skeletons and strays.",
                "Lower values make them close distance sooner instead of sniping from far away.")
            .translation("balancedskeletons.config.attack_range")
            .defineInRange("attackRange", 14.0D, MIN_ATTACK_RANGE, MAX_ATTACK_RANGE);

        INACCURACY_MULTIPLIER = BUILDER
            .comment("Extra spread multiplier applied to arrows from affected skeletons and strays.",
                "1.0 is close to vanilla aim, 2.5 is noticeably less accurate, 4.0 is very inaccurate.")
            .translation("balancedskeletons.config.inaccuracy_multiplier")
            .defineInRange("inaccuracyMultiplier", 2.5D, MIN_INACCURACY_MULTIPLIER, MAX_INACCURACY_MULTIPLIER);

        AFFECT_STRAYS = BUILDER
            .comment("Whether Strays should use the same balancing rules as normal Skeletons.",
                "Enabled by default because Strays also use bows.")
            .translation("balancedskeletons.config.affect_strays")
            .define("affectStrays", true);

        AFFECT_WITHER_SKELETONS = BUILDER
            .comment("Whether Wither Skeletons should be affected if some other mod gives them a bow.",
                "Disabled by default because vanilla Wither Skeletons do not normally use bows.")
            .translation("balancedskeletons.config.affect_wither_skeletons")
            .define("affectWitherSkeletons", false);

        BUILDER.pop();

        BUILDER.comment("Debug options.")
            .push("debug");

        DEBUG_LOGGING = BUILDER
            .comment("Enable debug log output for goal replacement, damage reduction, and the active config values.",
                "Leave this off in normal gameplay to avoid extra log spam.")
            .translation("balancedskeletons.config.debug_logging")
            .define("debugLogging", false);

        BUILDER.pop();

        // Built last so every entry defined above is part of the spec.
        SPEC = BUILDER.build();
    }

    private BalancedSkeletonsConfig() { }

    public static boolean enabled() {
        return ENABLED.get();
    }

    public static double damageMultiplier() {
        return DAMAGE_MULTIPLIER.get();
    }

    public static SkeletonDifficulty skeletonDifficulty() {
        return SKELETON_DIFFICULTY.get();
    }

    public static int attackDelayTicks() {
        return ATTACK_DELAY_TICKS.get();
    }

    public static double attackRange() {
        return ATTACK_RANGE.get();
    }

    public static double inaccuracyMultiplier() {
        return INACCURACY_MULTIPLIER.get();
    }

    public static boolean affectStrays() {
        return AFFECT_STRAYS.get();
    }

    public static boolean affectWitherSkeletons() {
        return AFFECT_WITHER_SKELETONS.get();
    }

    public static boolean debugLogging() {
        return DEBUG_LOGGING.get();
    }

    public static void setEnabled(boolean enabled) {
        ENABLED.set(enabled);
    }

    public static void setSkeletonDifficulty(SkeletonDifficulty skeletonDifficulty) {
        SKELETON_DIFFICULTY.set(skeletonDifficulty);
    }

    /**
     * Out-of-range input is clamped rather than rejected, e.g. 12.5 is stored as 10.0 and -1.0 as
     * 0.0.
     */
    public static void setDamageMultiplier(double multiplier) {
        DAMAGE_MULTIPLIER.set(clamp(multiplier, MIN_DAMAGE_MULTIPLIER, MAX_DAMAGE_MULTIPLIER));
    }

    /**
     * Clamps to 1..200 ticks, so 0 becomes 1 and 500 becomes 200.
     */
    public static void setAttackDelayTicks(int attackDelayTicks) {
        ATTACK_DELAY_TICKS.set(clamp(attackDelayTicks, MIN_ATTACK_DELAY_TICKS, MAX_ATTACK_DELAY_TICKS));
    }

    /**
     * For example 100.0 is stored as 64.0 and 0.5 as 1.0.
     */
    public static void setAttackRange(double attackRange) {
        ATTACK_RANGE.set(clamp(attackRange, MIN_ATTACK_RANGE, MAX_ATTACK_RANGE));
    }

    /**
     * The lower bound is 0.1, so passing 0.0 stores 0.1, not zero.
     */
    public static void setInaccuracyMultiplier(double inaccuracyMultiplier) {
        INACCURACY_MULTIPLIER.set(clamp(inaccuracyMultiplier, MIN_INACCURACY_MULTIPLIER, MAX_INACCURACY_MULTIPLIER));
    }

    public static void setAffectStrays(boolean affectStrays) {
        AFFECT_STRAYS.set(affectStrays);
    }

    public static void setAffectWitherSkeletons(boolean affectWitherSkeletons) {
        AFFECT_WITHER_SKELETONS.set(affectWitherSkeletons);
    }

    public static void setDebugLogging(boolean debugLogging) {
        DEBUG_LOGGING.set(debugLogging);
    }

    /**
     * Writes the current in-memory values through the spec, then logs them with the Saved config
     * label.
     */
    public static void save() {
        SPEC.save();
        logCurrentValues("Saved config");
    }

    @SubscribeEvent
    public static void onConfigLoading(ModConfigEvent.Loading event) {
        // The identity check on the spec skips events for any other config registered by the same
        // mod.
        if (event.getConfig().getSpec() == SPEC) {
            logCurrentValues("Loaded config");
        }
    }

    @SubscribeEvent
    public static void onConfigReloading(ModConfigEvent.Reloading event) {
        if (event.getConfig().getSpec() == SPEC) {
            logCurrentValues("Reloaded config");
        }
    }

    /**
     * Reads every value fresh through the getters, so the log shows whatever is current at the
     * call, including values just changed by setters.
     */
    public static void logCurrentValues(String action) {
        BalancedSkeletons.debug(
            "{}: enabled={}, skeletonDifficulty={}, damageMultiplier={}, attackDelayTicks={}, attackRange={}, inaccuracyMultiplier={}, affectStrays={}, affectWitherSkeletons={}, debugLogging={}",
            action,
            enabled(),
            skeletonDifficulty(),
            damageMultiplier(),
            attackDelayTicks(),
            attackRange(),
            inaccuracyMultiplier(),
            affectStrays(),
            affectWitherSkeletons(),
            debugLogging()
        );
    }

    /**
     * Math.min caps at max first, then Math.max raises to min; with min <= max, as for every bound
     * pair here, clamp(70, 1, 200) stays 70 and clamp(250, 1, 200) gives 200.
     */
    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Each constant holds damage multiplier, attack delay ticks, attack range and inaccuracy
     * multiplier in constructor order. CUSTOM repeats the BALANCED numbers but reports false from
     * appliesPresetValues, which is how callers can tell its numbers apart from a real preset.
     */
    public enum SkeletonDifficulty {
        VANILLA_PLUS(0.75D, 30, 20.0D, 1.2D),
        BALANCED(0.45D, 55, 14.0D, 2.5D),
        EASY_MODE(0.30D, 70, 12.0D, 3.5D),
        CUSTOM(0.45D, 55, 14.0D, 2.5D);

        private final double damageMultiplier;
        private final int attackDelayTicks;
        private final double attackRange;
        private final double inaccuracyMultiplier;

        SkeletonDifficulty(double damageMultiplier, int attackDelayTicks, double attackRange, double inaccuracyMultiplier) {
            this.damageMultiplier = damageMultiplier;
            this.attackDelayTicks = attackDelayTicks;
            this.attackRange = attackRange;
            this.inaccuracyMultiplier = inaccuracyMultiplier;
        }

        /**
         * True for every constant except CUSTOM.
         */
        public boolean appliesPresetValues() {
            return this != CUSTOM;
        }

        public double damageMultiplier() {
            return this.damageMultiplier;
        }

        public int attackDelayTicks() {
            return this.attackDelayTicks;
        }

        public double attackRange() {
            return this.attackRange;
        }

        public double inaccuracyMultiplier() {
            return this.inaccuracyMultiplier;
        }

        /**
         * Locale.ROOT keeps lowercasing independent of the system locale; EASY_MODE yields
         * balancedskeletons.config.skeleton_difficulty.easy_mode.
         */
        public String translationKey() {
            return "balancedskeletons.config.skeleton_difficulty." + name().toLowerCase(Locale.ROOT);
        }
    }
}
