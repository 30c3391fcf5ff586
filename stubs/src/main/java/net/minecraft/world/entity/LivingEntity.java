// Stand-in for Minecraft 1.20.1, written for this project: an entity with two hands and an item it may be using.
package net.minecraft.world.entity;

import java.util.function.Predicate;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offHand = ItemStack.EMPTY;
    private boolean usingItem;
    private int ticksUsingItem;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public ItemStack m_21206_() {
        return offHand;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    public boolean m_21093_(Predicate<ItemStack> predicate) {
        return predicate.test(mainHand) || predicate.test(offHand);
    }

    /**
     * Starts with any hand, empty or not, and restarts a running use; the game needs a non-empty
     * stack and no use under way.
     */
    public void m_6672_(InteractionHand hand) {
        usingItem = true;
        ticksUsingItem = 0;
    }

    public boolean m_6117_() {
        return usingItem;
    }

    public int m_21252_() {
        return ticksUsingItem;
    }

    public void m_5810_() {
        usingItem = false;
        ticksUsingItem = 0;
    }

    /** The ammo for a weapon: arrows, which this stand-in never runs out of. */
    public ItemStack m_6298_(ItemStack weapon) {
        return new ItemStack(Items.ARROW);
    }

    public void tick() {
        if (usingItem) {
            ticksUsingItem++;
        }
    }
}
