// Stand-in for Minecraft 1.20.1, written for this project: instead of drawing, keeps each text it is asked to draw as "y=… x=… text".
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    private final List<String> lines = new ArrayList<>();

    /** Text centred on x. */
    public void m_280653_(Font font, Component text, int x, int y, int colour) {
        drawText(text.getString(), x, y);
    }

    public void m_280614_(Font font, Component text, int x, int y, int colour, boolean shadow) {
        drawText(text.getString(), x, y);
    }

    public void drawText(String text, int x, int y) {
        lines.add(String.format("y=%03d x=%03d %s", y, x, text));
    }

    public List<String> getLines() {
        return lines.stream().sorted().toList();
    }
}
