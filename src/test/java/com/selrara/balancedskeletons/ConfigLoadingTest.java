/*
 * Checks two things about the config file. Loading keeps valid entries but resets an out-of-range
 * one. A setter changes only the in-memory value until save writes it, held at its bound.
 */
package com.selrara.balancedskeletons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selrara.balancedskeletons.config.BalancedSkeletonsConfig;
import com.selrara.balancedskeletons.config.BalancedSkeletonsConfig.SkeletonDifficulty;

import example.GameExample;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigLoadingTest {
    @Test
    void loadingResetsOutOfRangeValuesAndSaveWritesPinnedValues(@TempDir Path game) throws Exception {
        Path file = Files.createDirectories(game.resolve("config")).resolve("balancedskeletons-common.toml");
        // The file is written before the mod loads, so loadMod reads these entries.
        Files.writeString(file, "[skeletons]\nattackRange = 100.0\nskeletonDifficulty = \"CUSTOM\"\nattackDelayTicks = 40\n");

        GameExample.loadMod(game);

        // 100.0 is out of range for the attack range, so loading gives 14.0 instead, while the two
        // valid entries are kept as written.
        assertEquals(14.0, BalancedSkeletonsConfig.attackRange());
        assertEquals(SkeletonDifficulty.CUSTOM, BalancedSkeletonsConfig.skeletonDifficulty());
        assertEquals(40, BalancedSkeletonsConfig.attackDelayTicks());
        // 500 is above the allowed delay: the file still reads 40 until save, which writes it at
        // its upper bound of 200.
        BalancedSkeletonsConfig.setAttackDelayTicks(500);
        assertTrue(Files.readString(file).contains("attackDelayTicks = 40"));
        BalancedSkeletonsConfig.save();
        assertTrue(Files.readString(file).contains("attackDelayTicks = 200"));
    }
}
