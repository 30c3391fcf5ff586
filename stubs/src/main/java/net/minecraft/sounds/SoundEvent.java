// Stand-in for Minecraft 1.20.1, written for this project: a sound.
package net.minecraft.sounds;

public final class SoundEvent {
}
