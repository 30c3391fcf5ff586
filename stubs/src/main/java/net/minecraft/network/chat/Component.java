// Stand-in for Minecraft 1.20.1, written for this project: a text shown to the player, named by its translation key.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public final class Component {
    private final String key;

    private Component(String key) {
        this.key = key;
    }

    public static Component m_237115_(String key) {
        return new Component(key);
    }

    public String getString() {
        return Language.get(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Component component && key.equals(component.key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
