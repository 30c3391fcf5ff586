// Stand-in for Minecraft 1.20.1, written for this project: the font texts are drawn in.
package net.minecraft.client.gui;

public class Font {
}
