// Stand-in for Minecraft 1.20.1, written for this project: a level on one side, with a difficulty and the entities added to it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level {
    private final boolean clientSide;
    private final List<Entity> entities = new ArrayList<>();
    private Difficulty difficulty = Difficulty.NORMAL;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() {
        return clientSide;
    }

    public Difficulty m_46791_() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    /** Adds a new entity; on the server this posts EntityJoinLevelEvent on the game bus, as the loader does. */
    public boolean m_7967_(Entity entity) {
        if (!clientSide) {
            MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        }
        return entities.add(entity);
    }

    public List<Entity> getEntities() {
        return entities;
    }
}
