// Stand-in for Minecraft 1.20.1, written for this project: the world's difficulty; its id is its place in this list, so HARD is 3.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL,
    EASY,
    NORMAL,
    HARD;

    public int m_19028_() {
        return ordinal();
    }
}
