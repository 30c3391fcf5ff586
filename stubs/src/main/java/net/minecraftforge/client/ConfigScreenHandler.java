// Stand-in for Forge 47, written for this project: the config screen a mod offers the Mods list.
package net.minecraftforge.client;

import java.util.function.Function;

import net.minecraft.client.gui.screens.Screen;

public final class ConfigScreenHandler {
    private ConfigScreenHandler() { }

    public record ConfigScreenFactory(Function<Screen, Screen> screenFunction) { }
}
