// Stand-in for Minecraft 1.20.1, written for this project: what hurt an entity, the entity that hit (m_7640_) and the one that caused it (m_7639_).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(Entity m_7640_, Entity m_7639_) {
}
