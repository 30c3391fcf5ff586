// Stand-in for Minecraft 1.20.1, written for this project: an effect for so many ticks.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect effect, int duration) {
    @Override
    public String toString() {
        return effect.name() + " " + duration;
    }
}
