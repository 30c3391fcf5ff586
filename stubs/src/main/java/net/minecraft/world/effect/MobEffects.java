// Stand-in for Minecraft 1.20.1, written for this project: the effects the mod names.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect("slowness");

    private MobEffects() { }
}
