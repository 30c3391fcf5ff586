// Stand-in for Minecraft 1.20.1, written for this project: the items the mod and the game's skeletons name.
package net.minecraft.world.item;

public final class Items {
    public static final Item f_42411_ = new BowItem();
    public static final Item ARROW = new Item();

    private Items() { }
}
