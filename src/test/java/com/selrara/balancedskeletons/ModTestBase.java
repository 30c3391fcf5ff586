package com.selrara.balancedskeletons;

import example.GameExample;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Loads the mod once, as the example does, and gives each test a default config file and a server level. */
abstract class ModTestBase {
    @TempDir
    static Path game;
    static FMLJavaModLoadingContext context;
    final Level level = new Level(false);

    @BeforeAll
    static void loadMod() {
        context = GameExample.loadMod(game);
    }

    @BeforeEach
    void defaultConfig() throws Exception {
        Files.delete(configFile());
        context.loadConfigs(game, true);
    }

    static Path configFile() {
        return game.resolve("config/balancedskeletons-common.toml");
    }

    /** A skeleton holding a bow in that hand (or none), with a target that far away along x. */
    static <T extends AbstractSkeleton> T armed(T skeleton, InteractionHand bowHand, double distance) {
        if (bowHand != null) {
            skeleton.setItemInHand(bowHand, new ItemStack(Items.f_42411_));
        }
        LivingEntity target = new LivingEntity(EntityType.PLAYER, skeleton.m_9236_());
        target.setPos(distance, 0, 0);
        skeleton.setTarget(target);
        return skeleton;
    }
}
