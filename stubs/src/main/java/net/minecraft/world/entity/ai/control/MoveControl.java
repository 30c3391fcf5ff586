// Stand-in for Minecraft 1.20.1, written for this project: keeps the last strafe a mob was told.
package net.minecraft.world.entity.ai.control;

public class MoveControl {
    public float strafeForwards;
    public float strafeRight;

    public void m_24988_(float forwards, float right) {
        this.strafeForwards = forwards;
        this.strafeRight = right;
    }
}
