// Stand-in for Minecraft 1.20.1, written for this project: finds the hand holding a weapon and makes the arrow a mob shoots.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ProjectileUtil {
    private ProjectileUtil() { }

    public static InteractionHand getWeaponHoldingHand(LivingEntity entity, Predicate<Item> weapon) {
        return weapon.test(entity.m_21205_().m_41720_()) ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
    }

    /** A new arrow at the shooter's eye; its power would scale its damage, which the hit gives here. */
    public static AbstractArrow m_37300_(LivingEntity shooter, ItemStack ammo, float power) {
        return new Arrow(shooter, power);
    }
}
