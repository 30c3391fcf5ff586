// Stand-in for Minecraft 1.20.1, written for this project: a goal in a GoalSelector, with its priority and whether it runs.
package net.minecraft.world.entity.ai.goal;

public class WrappedGoal {
    private final int priority;
    private final Goal goal;
    private boolean running;

    WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    public Goal m_26015_() {
        return goal;
    }

    public int m_26012_() {
        return priority;
    }

    /** Stops a running goal that cannot continue, starts one that can be used, then ticks it while it runs. */
    void tick() {
        if (running && !goal.m_8045_()) {
            goal.m_8041_();
            running = false;
        } else if (!running && goal.m_8036_()) {
            goal.m_8056_();
            running = true;
        }
        if (running) {
            goal.m_8037_();
        }
    }
}
