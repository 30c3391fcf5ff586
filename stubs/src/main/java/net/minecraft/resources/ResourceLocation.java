// Stand-in for Minecraft 1.20.1, written for this project: an id such as minecraft:skeleton.
package net.minecraft.resources;

public record ResourceLocation(String id) {
    @Override
    public String toString() {
        return id;
    }
}
