// Stand-in for Minecraft 1.20.1, written for this project: a kind of effect, such as slowness.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
