// Stand-in for Minecraft 1.20.1, written for this project: a button that moves to its next value when pressed.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractWidget {
    private final List<T> values;
    private final Function<T, Component> valueLabel;
    private final OnValueChange<T> onValueChange;
    private T value;

    private CycleButton(int x, int y, Component message, Builder<T> builder, OnValueChange<T> onValueChange) {
        // getMessage gives only the caption in this stub. In Minecraft, a cycle button's message
        // is the caption joined with the current value's label and is renewed on each change.
        super(x, y, message);
        this.values = builder.values;
        this.valueLabel = builder.valueLabel;
        this.value = builder.initialValue;
        this.onValueChange = onValueChange;
    }

    public static Builder<Boolean> m_168916_(boolean initialValue) {
        return new Builder<Boolean>(on -> Component.m_237115_(on ? "options.on" : "options.off"))
            .m_168961_(new Boolean[] { true, false })
            .m_168948_(initialValue);
    }

    public static <T> Builder<T> m_168894_(Function<T, Component> valueLabel) {
        return new Builder<>(valueLabel);
    }

    public T m_168883_() {
        return value;
    }

    /** Sets the value without calling the listener. */
    public void m_168892_(T value) {
        this.value = value;
    }

    @Override
    public void onPress() {
        value = values.get((values.indexOf(value) + 1) % values.size());
        onValueChange.onValueChange(this, value);
    }

    @Override
    public void render(GuiGraphics guiGraphics) {
        guiGraphics.drawText("[" + message.getString() + ": " + valueLabel.apply(value).getString() + "]", x, y);
    }

    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    public static final class Builder<T> {
        private final Function<T, Component> valueLabel;
        private List<T> values;
        private T initialValue;

        private Builder(Function<T, Component> valueLabel) {
            this.valueLabel = valueLabel;
        }

        public Builder<T> m_168961_(T[] values) {
            this.values = List.of(values);
            return this;
        }

        public Builder<T> m_168948_(T initialValue) {
            this.initialValue = initialValue;
            return this;
        }

        /**
         * Width and height are ignored in this stub, unlike Minecraft, where they set the button's
         * size.
         */
        public CycleButton<T> m_168936_(int x, int y, int width, int height, Component message, OnValueChange<T> onValueChange) {
            return new CycleButton<>(x, y, message, this, onValueChange);
        }
    }
}
