// Stand-in for Minecraft 1.20.1, written for this project: a widget at a place on a screen, with a label.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected final int x;
    protected final int y;
    protected final Component message;

    protected AbstractWidget(int x, int y, Component message) {
        this.x = x;
        this.y = y;
        this.message = message;
    }

    public int m_252907_() {
        return y;
    }

    public Component getMessage() {
        return message;
    }

    public void onPress() {
    }

    public abstract void render(GuiGraphics guiGraphics);
}
