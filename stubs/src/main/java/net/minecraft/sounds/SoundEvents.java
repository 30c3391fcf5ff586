// Stand-in for Minecraft 1.20.1, written for this project: the sounds the mod plays.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent f_12382_ = new SoundEvent();

    private SoundEvents() { }
}
