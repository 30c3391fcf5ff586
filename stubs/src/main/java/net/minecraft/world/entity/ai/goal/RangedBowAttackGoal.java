// Stand-in for Minecraft 1.20.1, written for this project: the game's own bow goal; its aiming and shooting are the game's and not rebuilt here.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Items;

public class RangedBowAttackGoal<T extends Mob> extends Goal {
    private final T mob;

    public RangedBowAttackGoal(T mob, double speedModifier, int attackIntervalMin, float attackRadius) {
        this.mob = mob;
    }

    @Override
    public boolean m_8036_() {
        return mob.m_5448_() != null && m_25803_();
    }

    protected boolean m_25803_() {
        return mob.m_21093_(stack -> stack.m_150930_(Items.f_42411_));
    }
}
