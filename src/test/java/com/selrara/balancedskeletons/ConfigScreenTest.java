/*
 * Drives the mod's config screen the way a player would: it is opened from a Mods list screen
 * through the registered ConfigScreenFactory, widgets are pressed by their translation key, and
 * text is typed into the edit boxes. Each test starts from the default config that ModTestBase
 * rewrites and records its text. It then checks what save or cancel leaves in the file and which
 * screen is shown afterwards.
 */
package com.selrara.balancedskeletons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selrara.balancedskeletons.config.BalancedSkeletonsConfig.SkeletonDifficulty;
import java.nio.file.Files;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigScreenTest extends ModTestBase {
    /**
     * Each screen shown in this window gets this size from init.
     */
    private final Minecraft minecraft = new Minecraft(480, 300);
    private final Screen modsList = new Screen(CommonComponents.f_237098_) { };
    private Screen screen;
    private String savedFile;

    @BeforeEach
    void openFromTheModsList() throws Exception {
        // The Mods list is shown first and passed as parent, so tests can check that save and
        // cancel return to it.
        minecraft.m_91152_(modsList);
        screen = context.getExtensionPoint(ConfigScreenFactory.class).screenFunction().apply(modsList);
        minecraft.m_91152_(screen);
        // Snapshot of the default file, compared after a failed save or a cancel to prove nothing
        // was written.
        savedFile = Files.readString(configFile());
    }

    @Test
    void aPresetFillsTheBoxesAndSaveWritesThemAndReturns() throws Exception {
        // One press moves the difficulty from its default to EASY_MODE. The preset fills the four
        // boxes in screen order: damage multiplier, attack delay, attack range, inaccuracy
        // multiplier, as the saved lines below confirm.
        press("balancedskeletons.config.skeleton_difficulty");
        assertEquals(SkeletonDifficulty.EASY_MODE, difficulty());
        assertEquals(List.of("0.3", "70", "12.0", "3.5"), boxes().stream().map(EditBox::m_94155_).toList());

        press("balancedskeletons.config_screen.save");
        String file = Files.readString(configFile());
        for (String line : List.of("\"EASY_MODE\"", "damageMultiplier = 0.3", "attackDelayTicks = 70", "attackRange = 12.0", "inaccuracyMultiplier = 3.5")) {
            assertTrue(file.contains(line), line);
        }
        assertSame(modsList, minecraft.getScreen());
    }

    @Test
    void typingSwitchesToCustomAndOutOfRangeIsSavedAtItsBound() throws Exception {
        // Box 2 is the attack range and box 0 the damage multiplier, and typing into either
        // switches the difficulty to CUSTOM. 12 is above the damage multiplier's range and is
        // saved as its bound 10.0, while 20 is saved as 20.0.
        boxes().get(2).m_94144_("20");
        boxes().get(0).m_94144_("12");
        assertEquals(SkeletonDifficulty.CUSTOM, difficulty());

        press("balancedskeletons.config_screen.save");
        String file = Files.readString(configFile());
        assertTrue(file.contains("\"CUSTOM\"") && file.contains("attackRange = 20.0") && file.contains("damageMultiplier = 10.0"), file);
    }

    @Test
    void aBadBoxShowsTheInvalidLineAndWritesNothing() throws Exception {
        // Each pair is a box index and its text: an empty damage multiplier, a non-number, and a
        // fractional attack delay.
        for (String[] typed : new String[][] { { "0", "" }, { "0", "abc" }, { "1", "55.5" } }) {
            boxes().get(Integer.parseInt(typed[0])).m_94144_(typed[1]);
            press("balancedskeletons.config_screen.save");

            GuiGraphics drawn = new GuiGraphics();
            screen.m_88315_(drawn, 0, 0, 0.0F);
            // GuiGraphics sorts its lines by y and then x, so the last line is the lowest text
            // drawn, where the screen shows the error.
            assertTrue(drawn.getLines().get(drawn.getLines().size() - 1).contains("Invalid value"));
            assertSame(screen, minecraft.getScreen());
            assertEquals(savedFile, Files.readString(configFile()));
            // Shows the screen again, which calls its init once more before the next pair is
            // tried.
            minecraft.m_91152_(screen);
        }
    }

    @Test
    void cancelReturnsWithoutWriting() throws Exception {
        // Toggling enabled leaves an unsaved change that cancel must not write.
        press("balancedskeletons.config.enabled");
        press("gui.cancel");

        assertSame(modsList, minecraft.getScreen());
        assertEquals(savedFile, Files.readString(configFile()));
    }

    private void press(String key) {
        widget(key).onPress();
    }

    private AbstractWidget widget(String key) {
        // Widgets are matched by a translatable component with the key, and orElseThrow fails the
        // test if no widget on the screen has that label.
        return screen.getWidgets().stream().filter(widget -> widget.getMessage().equals(Component.m_237115_(key))).findFirst().orElseThrow();
    }

    private Object difficulty() {
        // Reads the cycle button's current value, which is what the screen holds, whether saved or
        // not.
        return ((CycleButton<?>) widget("balancedskeletons.config.skeleton_difficulty")).m_168883_();
    }

    private List<EditBox> boxes() {
        // Edit boxes in the order the screen holds them, indexed from 0 by the tests.
        return screen.getWidgets().stream().filter(EditBox.class::isInstance).map(EditBox.class::cast).toList();
    }
}
