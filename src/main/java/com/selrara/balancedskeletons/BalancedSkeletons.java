/*
 * Sets up the mod when it is constructed: it registers the common config spec, subscribes the hurt
 * and join-level handlers on the Forge event bus, and registers a config screen factory only when
 * running on the client distribution. The static debug helper lets any code emit log lines that
 * appear only while the debugLogging config option is on.
 */
package com.selrara.balancedskeletons;

import com.selrara.balancedskeletons.client.BalancedSkeletonsConfigScreen;
import com.selrara.balancedskeletons.config.BalancedSkeletonsConfig;
import com.selrara.balancedskeletons.event.SkeletonBalanceEvents;
import com.mojang.logging.LogUtils;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

@Mod(BalancedSkeletons.MOD_ID)
public final class BalancedSkeletons {
    public static final String MOD_ID = "balancedskeletons";
    public static final Logger LOGGER = LogUtils.getLogger();

    public BalancedSkeletons(FMLJavaModLoadingContext context) {
        context.registerConfig(ModConfig.Type.COMMON, BalancedSkeletonsConfig.SPEC);
        MinecraftForge.EVENT_BUS.addListener(SkeletonBalanceEvents::onLivingHurt);
        MinecraftForge.EVENT_BUS.addListener(SkeletonBalanceEvents::onEntityJoinLevel);

        // The screen factory is registered only on the client distribution, through the nested
        // ClientOnly class.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ClientOnly.registerConfigScreen(context);
        }
    }

    /**
     * The message uses SLF4J {} placeholders filled from args and gets a fixed prefix; it is
     * logged at info level, not debug, but only when the debugLogging option is true.
     */
    public static void debug(String message, Object... args) {
        if (BalancedSkeletonsConfig.debugLogging()) {
            LOGGER.info("[Balanced Skeletons] " + message, args);
        }
    }

    private static final class ClientOnly {
        private static void registerConfigScreen(FMLJavaModLoadingContext context) {
            context.registerExtensionPoint(
                ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory(BalancedSkeletonsConfigScreen::new)
            );
        }
    }
}
