/*
 * Lets a player edit the mod's config from a client screen. The constructor copies the four
 * toggles and the difficulty from the config, and each number box starts with its current config
 * value. Picking a preset difficulty fills the four number boxes, and typing in any box switches
 * the selector to CUSTOM. Two guard flags stop these two reactions from setting each other off.
 * Saving parses all four boxes before writing anything, so one bad number leaves the config
 * untouched and shows a red status line instead.
 */
package com.selrara.balancedskeletons.client;

import com.selrara.balancedskeletons.config.BalancedSkeletonsConfig;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public final class BalancedSkeletonsConfigScreen extends Screen {
    /**
     * Labels take the first LABEL_WIDTH pixels and fields start right after them, so 190 + 120 =
     * 310 fits inside the 340 content width.
     */
    private static final int CONTENT_WIDTH = 340;
    private static final int LABEL_WIDTH = 190;
    private static final int FIELD_WIDTH = 120;
    private static final int ROW_HEIGHT = 20;
    /**
     * Equal to ROW_HEIGHT, so stacked rows touch without a gap.
     */
    private static final int ROW_SPACING = 20;
    private static final int HELP_LINE_SPACING = 10;

    private final Screen parentScreen;
    /**
     * These working copies reach the config only when saveAndClose succeeds.
     */
    private boolean enabled;
    private boolean affectStrays;
    private boolean affectWitherSkeletons;
    private boolean debugLogging;
    private BalancedSkeletonsConfig.SkeletonDifficulty skeletonDifficulty;
    private EditBox damageMultiplierBox;
    private EditBox attackDelayTicksBox;
    private EditBox attackRangeBox;
    private EditBox inaccuracyMultiplierBox;
    private CycleButton<BalancedSkeletonsConfig.SkeletonDifficulty> skeletonDifficultyButton;
    /**
     * The empty component means "no message"; render draws the message only when it differs from
     * it.
     */
    private Component statusMessage = CommonComponents.f_237098_;
    private int labelX;
    private int difficultyHelpY;
    /**
     * While true, box edits come from code and must not switch the difficulty to CUSTOM.
     */
    private boolean updatingBalanceFields;
    /**
     * While true, a change of the difficulty button comes from code and must not apply a preset.
     */
    private boolean updatingDifficultyButton;

    public BalancedSkeletonsConfigScreen(Screen parentScreen) {
        super(Component.m_237115_("balancedskeletons.config_screen.title"));
        this.parentScreen = parentScreen;
        this.enabled = BalancedSkeletonsConfig.enabled();
        this.affectStrays = BalancedSkeletonsConfig.affectStrays();
        this.affectWitherSkeletons = BalancedSkeletonsConfig.affectWitherSkeletons();
        this.debugLogging = BalancedSkeletonsConfig.debugLogging();
        this.skeletonDifficulty = BalancedSkeletonsConfig.skeletonDifficulty();
    }

    /**
     * Builds the rows top to bottom, moving y down by ROW_SPACING after each row.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();

        int left = this.f_96543_ / 2 - CONTENT_WIDTH / 2;
        int fieldX = left + LABEL_WIDTH;
        int totalHeight = 236;
        // Centers the content vertically but never starts above 24, which keeps it below the title
        // drawn at y 12. For example, a height of 200 gives max(24, -18) = 24.
        int y = Math.max(24, (this.f_96544_ - totalHeight) / 2);
        this.labelX = left;

        this.m_142416_(CycleButton.m_168916_(this.enabled)
            .m_168936_(left, y, CONTENT_WIDTH, ROW_HEIGHT, Component.m_237115_("balancedskeletons.config.enabled"), (button, value) -> this.enabled = value));
        y += ROW_SPACING;
        this.m_142416_(CycleButton.m_168916_(this.affectStrays)
            .m_168936_(left, y, CONTENT_WIDTH, ROW_HEIGHT, Component.m_237115_("balancedskeletons.config.affect_strays"), (button, value) -> this.affectStrays = value));
        y += ROW_SPACING;
        this.m_142416_(CycleButton.m_168916_(this.affectWitherSkeletons)
            .m_168936_(left, y, CONTENT_WIDTH, ROW_HEIGHT, Component.m_237115_("balancedskeletons.config.affect_wither_skeletons"), (button, value) -> this.affectWitherSkeletons = value));
        y += ROW_SPACING;
        this.m_142416_(CycleButton.m_168916_(this.debugLogging)
            .m_168936_(left, y, CONTENT_WIDTH, ROW_HEIGHT, Component.m_237115_("balancedskeletons.config.debug_logging"), (button, value) -> this.debugLogging = value));
        y += ROW_SPACING;
        // The button is kept in a field so setSelectedDifficulty can move it to CUSTOM when a box
        // is edited.
        this.skeletonDifficultyButton = this.m_142416_(CycleButton.<BalancedSkeletonsConfig.SkeletonDifficulty>m_168894_(BalancedSkeletonsConfigScreen::difficultyLabel)
            .m_168961_(BalancedSkeletonsConfig.SkeletonDifficulty.values())
            .m_168948_(this.skeletonDifficulty)
            .m_168936_(left, y, CONTENT_WIDTH, ROW_HEIGHT, Component.m_237115_("balancedskeletons.config.skeleton_difficulty"), (button, value) -> this.onDifficultyChanged(value)));
        y += ROW_SPACING;
        // Three help-line heights (30 pixels) are reserved, and render draws the two help lines in
        // that gap.
        this.difficultyHelpY = y;
        y += HELP_LINE_SPACING * 3;

        this.damageMultiplierBox = this.createNumberBox(fieldX, y, Double.toString(BalancedSkeletonsConfig.damageMultiplier()));
        y += ROW_SPACING;
        this.attackDelayTicksBox = this.createNumberBox(fieldX, y, Integer.toString(BalancedSkeletonsConfig.attackDelayTicks()));
        y += ROW_SPACING;
        this.attackRangeBox = this.createNumberBox(fieldX, y, Double.toString(BalancedSkeletonsConfig.attackRange()));
        y += ROW_SPACING;
        this.inaccuracyMultiplierBox = this.createNumberBox(fieldX, y, Double.toString(BalancedSkeletonsConfig.inaccuracyMultiplier()));
        // Adds 4 extra pixels of space above the Save and Cancel buttons.
        y += ROW_SPACING + 4;

        int buttonWidth = 100;
        // Each of the two 100-wide buttons sits 4 pixels from the screen center, leaving an
        // 8-pixel gap between them.
        this.m_142416_(Button.m_253074_(Component.m_237115_("balancedskeletons.config_screen.save"), button -> this.saveAndClose())
            .m_252987_(this.f_96543_ / 2 - buttonWidth - 4, y, buttonWidth, ROW_HEIGHT)
            .m_253136_());
        // Cancel closes the screen without writing anything, so all edits are discarded.
        this.m_142416_(Button.m_253074_(CommonComponents.f_130656_, button -> this.m_7379_())
            .m_252987_(this.f_96543_ / 2 + 4, y, buttonWidth, ROW_HEIGHT)
            .m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Draws the background, then the widgets, then the title, help text and field labels on
        // top of them.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 12, 0xFFFFFF);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("balancedskeletons.config_screen.difficulty_help_1"), this.labelX, this.difficultyHelpY, 0xA0A0A0, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("balancedskeletons.config_screen.difficulty_help_2"), this.labelX, this.difficultyHelpY + HELP_LINE_SPACING, 0xA0A0A0, false);
        this.drawFieldLabel(guiGraphics, Component.m_237115_("balancedskeletons.config.damage_multiplier"), this.damageMultiplierBox);
        this.drawFieldLabel(guiGraphics, Component.m_237115_("balancedskeletons.config.attack_delay_ticks"), this.attackDelayTicksBox);
        this.drawFieldLabel(guiGraphics, Component.m_237115_("balancedskeletons.config.attack_range"), this.attackRangeBox);
        this.drawFieldLabel(guiGraphics, Component.m_237115_("balancedskeletons.config.inaccuracy_multiplier"), this.inaccuracyMultiplierBox);

        if (!CommonComponents.f_237098_.equals(this.statusMessage)) {
            guiGraphics.m_280653_(this.f_96547_, this.statusMessage, this.f_96543_ / 2, this.f_96544_ - 18, 0xFF5555);
        }
    }

    @Override
    public void m_7379_() {
        // Returns to the screen that opened this one, but only when f_96541_ is set.
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(this.parentScreen);
        }
    }

    /**
     * The responder is attached before the first value is set, so setBoxValue's guard is what
     * stops that first fill from counting as a manual edit.
     */
    private EditBox createNumberBox(int x, int y, String initialValue) {
        EditBox box = new EditBox(this.f_96547_, x, y, FIELD_WIDTH, ROW_HEIGHT, CommonComponents.f_237098_);
        box.m_94151_(value -> this.onManualBalanceValueEdited());
        this.setBoxValue(box, initialValue);
        this.m_142416_(box);
        return box;
    }

    private void drawFieldLabel(GuiGraphics guiGraphics, Component label, EditBox box) {
        // The 6-pixel offset lowers the label text into the 20-pixel row of its box.
        guiGraphics.m_280614_(this.f_96547_, label, this.labelX, box.m_252907_() + 6, 0xFFFFFF, false);
    }

    /**
     * Returns early while setSelectedDifficulty is moving the button itself. A difficulty whose
     * appliesPresetValues is false keeps the current box text.
     */
    private void onDifficultyChanged(BalancedSkeletonsConfig.SkeletonDifficulty value) {
        if (this.updatingDifficultyButton) {
            return;
        }
        this.statusMessage = CommonComponents.f_237098_;
        this.skeletonDifficulty = value;
        if (value.appliesPresetValues()) {
            this.applyPresetValues(value);
        }
    }

    /**
     * Any typed change turns the selection into CUSTOM without touching the box values.
     */
    private void onManualBalanceValueEdited() {
        if (this.updatingBalanceFields) {
            return;
        }
        this.statusMessage = CommonComponents.f_237098_;
        this.setSelectedDifficulty(BalancedSkeletonsConfig.SkeletonDifficulty.CUSTOM, false);
    }

    /**
     * Updates the button only when it exists and shows a different value. If setting its value
     * fires the button's callback, the guard makes onDifficultyChanged return at once.
     */
    private void setSelectedDifficulty(BalancedSkeletonsConfig.SkeletonDifficulty difficulty, boolean applyPresetValues) {
        this.skeletonDifficulty = difficulty;
        if (this.skeletonDifficultyButton != null && this.skeletonDifficultyButton.m_168883_() != difficulty) {
            this.updatingDifficultyButton = true;
            this.skeletonDifficultyButton.m_168892_(difficulty);
            this.updatingDifficultyButton = false;
        }
        if (applyPresetValues && difficulty.appliesPresetValues()) {
            this.applyPresetValues(difficulty);
        }
    }

    /**
     * The flag stays set across all four writes, so none of them marks the selection as CUSTOM.
     */
    private void applyPresetValues(BalancedSkeletonsConfig.SkeletonDifficulty difficulty) {
        this.updatingBalanceFields = true;
        this.setBoxValue(this.damageMultiplierBox, Double.toString(difficulty.damageMultiplier()));
        this.setBoxValue(this.attackDelayTicksBox, Integer.toString(difficulty.attackDelayTicks()));
        this.setBoxValue(this.attackRangeBox, Double.toString(difficulty.attackRange()));
        this.setBoxValue(this.inaccuracyMultiplierBox, Double.toString(difficulty.inaccuracyMultiplier()));
        this.updatingBalanceFields = false;
    }

    // Programmatic edits must not switch the difficulty to CUSTOM via the box responder.
    private void setBoxValue(EditBox box, String value) {
        // Restores the previous flag value rather than false, so a call nested inside
        // applyPresetValues does not clear the outer guard early.
        boolean wasUpdatingBalanceFields = this.updatingBalanceFields;
        this.updatingBalanceFields = true;
        box.m_94144_(value);
        this.updatingBalanceFields = wasUpdatingBalanceFields;
    }

    private static Component difficultyLabel(BalancedSkeletonsConfig.SkeletonDifficulty difficulty) {
        return Component.m_237115_(difficulty.translationKey());
    }

    /**
     * All four boxes are parsed before any setter runs. Trimming accepts " 1.5 " as 1.5, but
     * "20.0" in the delay box fails integer parsing. On any parse failure nothing is saved and the
     * screen stays open.
     */
    private void saveAndClose() {
        try {
            double damageMultiplier = Double.parseDouble(this.damageMultiplierBox.m_94155_().trim());
            int attackDelayTicks = Integer.parseInt(this.attackDelayTicksBox.m_94155_().trim());
            double attackRange = Double.parseDouble(this.attackRangeBox.m_94155_().trim());
            double inaccuracyMultiplier = Double.parseDouble(this.inaccuracyMultiplierBox.m_94155_().trim());

            BalancedSkeletonsConfig.setEnabled(this.enabled);
            BalancedSkeletonsConfig.setSkeletonDifficulty(this.skeletonDifficulty);
            BalancedSkeletonsConfig.setAffectStrays(this.affectStrays);
            BalancedSkeletonsConfig.setAffectWitherSkeletons(this.affectWitherSkeletons);
            BalancedSkeletonsConfig.setDebugLogging(this.debugLogging);
            BalancedSkeletonsConfig.setDamageMultiplier(damageMultiplier);
            BalancedSkeletonsConfig.setAttackDelayTicks(attackDelayTicks);
            BalancedSkeletonsConfig.setAttackRange(attackRange);
            BalancedSkeletonsConfig.setInaccuracyMultiplier(inaccuracyMultiplier);
            BalancedSkeletonsConfig.save();
            this.m_7379_();
        } catch (NumberFormatException exception) {
            // The message stays in place until the difficulty changes or a box is edited.
            this.statusMessage = Component.m_237115_("balancedskeletons.config_screen.invalid_value");
        }
    }
}
