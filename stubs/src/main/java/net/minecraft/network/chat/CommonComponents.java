// Stand-in for Minecraft 1.20.1, written for this project: texts the game shares between screens.
package net.minecraft.network.chat;

public final class CommonComponents {
    /** The empty text, whose key is empty too. */
    public static final Component f_237098_ = Component.m_237115_("");
    public static final Component f_130656_ = Component.m_237115_("gui.cancel");

    private CommonComponents() { }
}
