// Stand-in for Minecraft 1.20.1, written for this project: random numbers over java.util.Random; setSeed makes them repeat.
package net.minecraft.util;

import java.util.Random;

public final class RandomSource extends Random {
    /** A float in [0, 1). */
    public float m_188501_() {
        return nextFloat();
    }
}
