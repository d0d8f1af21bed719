/*
 * Each test works on the real file path, relative to the working directory. It calls
 * ModConfig.load directly, which reads the file afresh instead of returning the instance that
 * getInstance caches. The first test saves through the screen; the second writes the file by hand
 * in three states.
 */
package com.ixravia.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import dev.isxander.yacl3.gui.ConfigScreen;

/**
 * Saving to config/errrw.json and reading it back. Runs in target/test-run, as set in pom.xml.
 */
class ModConfigTest {
    
    private static final Path FILE = Path.of("config", "errrw.json");
    
    @Test
    void savedChangesComeBackFromFile() {
        ConfigScreen screen = YACLTest.open("none");
        YACLTest.<Double>option(screen, "pull.amount").requestSet(0.65);
        YACLTest.<Double>option(screen, "pull.grid.3x3").requestSet(1.2);
        YACLTest.<Integer>option(screen, "rocket.gracePeriod").requestSet(40);
        YACLTest.<Boolean>option(screen, "debug.enable").requestSet(true);
        screen.save();
        
        // The test uses load, not getInstance, so these values must come from the file that the
        // screen's save left behind.
        ModConfig read = ModConfig.load();
        assertEquals(0.65, read.pullConfig.pullAmount);
        // The 3x3 slider shows 1.0 plus the stored offset, so the shown 1.2 comes back as 0.2,
        // within floating-point error.
        assertEquals(0.2, read.pullConfig.gridThreeByThree, 1e-9);
        assertEquals(40, read.rocketConfig.gracePeriodTicks);
        assertTrue(read.debugMode.enableDebug);
    }
    
    @Test
    void missingBrokenOrPartialFileGivesDefaults() throws IOException {
        Files.deleteIfExists(FILE);
        assertEquals(0.3, ModConfig.load().boostConfig.boostAmount);
        
        Files.createDirectories(FILE.getParent());
        // load catches unparsable text and falls back to a whole default config.
        Files.writeString(FILE, "{ not json");
        ModConfig broken = ModConfig.load();
        assertEquals(0.3, broken.boostConfig.boostAmount);
        assertEquals(0.25, broken.boostConfig.gridTwoByTwo);
        
        // Gson sets only boostAmount, so the rest of boostConfig, the absent dragConfig and the
        // empty debugMode all keep their field initialisers.
        Files.writeString(FILE, "{\"boostConfig\": {\"boostAmount\": 0.7}, \"debugMode\": {}}");
        ModConfig partial = ModConfig.load();
        assertEquals(0.7, partial.boostConfig.boostAmount);
        assertEquals(10, partial.boostConfig.detectionHeight);
        assertEquals(0.92, partial.dragConfig.dragAmount);
        assertFalse(partial.debugMode.enableDebug);
    }
}
