// Stand-in for Minecraft 1.20.1, written for this project: a mob's goals by priority.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> goals = new LinkedHashSet<>();

    public Set<WrappedGoal> m_148105_() {
        return goals;
    }

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
    }

    public void m_25363_(Goal goal) {
        goals.removeIf(wrapped -> wrapped.m_26015_() == goal);
    }

    /**
     * Ignores priority; the game lets goals block conflicting lower ones.
     */
    public void tick() {
        for (WrappedGoal goal : List.copyOf(goals)) {
            goal.tick();
        }
    }
}
