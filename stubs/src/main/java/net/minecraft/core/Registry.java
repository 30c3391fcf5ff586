// Stand-in for Minecraft 1.20.1, written for this project: things of one kind, each under its id.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class Registry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public Registry<T> register(String id, T value) {
        entries.put(new ResourceLocation(id), value);
        return this;
    }

    public ResourceLocation m_7981_(T value) {
        return entries.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public T get(String id) {
        return entries.get(new ResourceLocation(id));
    }
}
