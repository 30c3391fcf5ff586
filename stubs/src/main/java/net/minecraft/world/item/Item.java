// Stand-in for Minecraft 1.20.1, written for this project: a kind of item.
package net.minecraft.world.item;

public class Item {
}
