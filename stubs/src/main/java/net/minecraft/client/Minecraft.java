// Stand-in for Minecraft 1.20.1, written for this project: the game window, which shows one screen at a time.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    private final Font font = new Font();
    private final int width;
    private final int height;
    private Screen screen;

    public Minecraft(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Shows the screen, giving it the window's size and calling its init; null shows none. */
    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, font, width, height);
        }
    }

    public Screen getScreen() {
        return screen;
    }
}
