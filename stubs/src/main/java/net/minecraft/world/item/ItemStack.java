// Stand-in for Minecraft 1.20.1, written for this project: an item held in a hand.
package net.minecraft.world.item;

public final class ItemStack {
    /** An empty hand. */
    public static final ItemStack EMPTY = new ItemStack(new Item());

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_150930_(Item item) {
        return this.item == item;
    }
}
