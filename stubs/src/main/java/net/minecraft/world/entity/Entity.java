// Stand-in for Minecraft 1.20.1, written for this project: a thing in a level, with a type, a position and a random source.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final RandomSource random = new RandomSource();
    private double x;
    private double y;
    private double z;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /** The y at that fraction of the entity's height. */
    public double m_20227_(double fraction) {
        return y + type.getHeight() * fraction;
    }

    /** Squared distance from this entity to the point. */
    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** This stand-in has no riding, so there is never a mount to steer. */
    public Entity m_275832_() {
        return null;
    }

    /** A sound played here is not heard: there is no audio. */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    public RandomSource m_217043_() {
        return random;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
