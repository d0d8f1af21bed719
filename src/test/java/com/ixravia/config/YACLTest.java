/*
 * Each test sets Minecraft's shared client and connection, builds a fresh screen through
 * YACL.getConfigScreen, and finds options by their translation key. It then drives those options
 * with requestSet, requestSetDefault and save. The connection must be set before opening, because
 * availability and pending values are fixed when the options are built. Saving writes into
 * ModConfig's single shared instance, which outlives each test. So the tests that check stored
 * values either set the values first or compare them with binding defaults.
 */
package com.ixravia.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.ConfigScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Opens the config screen as the game does and works it as a user would.
 */
class YACLTest {
    
    private static final Screen PARENT = new Screen();
    
    // Opens the screen with the given connection, or with no client at all for null
    static ConfigScreen open(String connection) {
        // With a null connection no client is made, and the shared instance is cleared to null.
        Minecraft client = null;
        if (connection != null) {
            client = new Minecraft();
            client.setConnection(connection);
        }
        Minecraft.setInstance(client);
        return (ConfigScreen) YACL.getConfigScreen(PARENT);
    }
    
    /**
     * Walks tabs, then groups, then options, in screen order.
     */
    static Stream<Option<?>> options(ConfigScreen screen) {
        return screen.config().categories().stream()
            .flatMap(category -> category.groups().stream())
            .flatMap(group -> group.options().stream());
    }
    
    @SuppressWarnings("unchecked")
    static <T> Option<T> option(ConfigScreen screen, String key) {
        // orElseThrow fails the test at once on an unknown key. The cast is unchecked, so asking
        // for the wrong type only fails later, when a value is unboxed.
        return (Option<T>) options(screen)
            .filter(option -> option.name().getString().equals("config.errrw." + key))
            .findFirst().orElseThrow();
    }
    
    @Test
    void opensTabsInOrderAndKeepsParent() {
        ConfigScreen screen = open("none");
        assertSame(PARENT, screen.parent());
        assertEquals("config.errrw.title", screen.config().title().getString());
        // This is the screen's order, not ModConfig's field order: debug comes before visual, and
        // there is no sound tab among the seven.
        assertEquals(List.of("boost", "pull", "drag", "rocket", "elytra", "debug", "visual"),
            screen.config().categories().stream()
                .map(category -> category.name().getString().replace("config.errrw.category.", ""))
                .toList());
    }
    
    @Test
    void savedChangeLandsInSharedInstanceAndSlidersKeepRangeAndStep() {
        ConfigScreen screen = open("none");
        Option<Double> amount = option(screen, "boost.amount");
        Option<Integer> cooldown = option(screen, "elytra.riptideCooldown");
        Option<Boolean> disable = option(screen, "rocket.disable");
        amount.requestSet(1.7);
        // 1.7 is above the slider's range, so it is clamped to the top, 1.0.
        assertEquals(1.0, amount.pendingValue());
        // 0.33 lies between steps and is snapped to the nearest, 0.35, as the assertion below
        // checks.
        amount.requestSet(0.33);
        // -40 is below the riptide slider's range and is clamped to its lower end, 0.
        cooldown.requestSet(-40);
        disable.requestSet(false);
        screen.save();
        
        ModConfig config = ModConfig.getInstance();
        assertEquals(0.35, config.boostConfig.boostAmount);
        assertEquals(0, config.elytraConfig.riptideCooldown);
        assertFalse(config.rocketConfig.DisableRockets);
    }
    
    @Test
    void gridSlidersShowOnePlusStoredAndStoreShownLessOne() {
        // The offsets are written before opening, because each option reads its pending value from
        // the getter when the screen is built.
        ModConfig config = ModConfig.getInstance();
        config.boostConfig.gridTwoByTwo = 0.1;
        config.boostConfig.gridThreeByThree = 0.2;
        config.pullConfig.gridTwoByTwo = 0.3;
        config.pullConfig.gridThreeByThree = 0.4;
        ConfigScreen screen = open("none");
        List<String> keys = List.of("boost.grid.2x2", "boost.grid.3x3", "pull.grid.2x2", "pull.grid.3x3");
        for (int i = 0; i < keys.size(); i++) {
            Option<Double> grid = option(screen, keys.get(i));
            // The slider shows 1.0 plus the stored value. For example, at i = 2, pull.grid.2x2
            // stores 0.3 and shows 1.3. The tolerance absorbs the inexact sum 1.1 + i * 0.1.
            assertEquals(1.1 + i * 0.1, grid.pendingValue(), 1e-9, keys.get(i));
            // These values store the shown value less 1.0. For example, at i = 2 the shown 1.7 is
            // stored as 0.7, as the checks after save expect.
            grid.requestSet(1.5 + i * 0.1);
        }
        screen.save();
        assertEquals(0.5, config.boostConfig.gridTwoByTwo, 1e-9);
        assertEquals(0.6, config.boostConfig.gridThreeByThree, 1e-9);
        assertEquals(0.7, config.pullConfig.gridTwoByTwo, 1e-9);
        assertEquals(0.8, config.pullConfig.gridThreeByThree, 1e-9);
    }
    
    @Test
    void resetRestoresBindingDefault() {
        // A local server leaves every option editable, so the reset below is not refused.
        ConfigScreen screen = open("local");
        Option<Double> amount = option(screen, "boost.amount");
        Option<Double> grid = option(screen, "boost.grid.2x2");
        amount.requestSet(0.8);
        grid.requestSet(1.9);
        amount.requestSetDefault();
        grid.requestSetDefault();
        // The grid binding's default is in shown units, 1.25, which is saved back as the stored
        // 0.25.
        assertEquals(1.25, grid.pendingValue());
        screen.save();
        assertEquals(0.3, ModConfig.getInstance().boostConfig.boostAmount);
        assertEquals(0.25, ModConfig.getInstance().boostConfig.gridTwoByTwo, 1e-9);
    }
    
    @Test
    void remoteServerLocksEveryTabButVisual() {
        // On a remote server, every option outside the visual tab must be unavailable and every
        // visual option available.
        ConfigScreen screen = open("remote");
        for (ConfigCategory category : screen.config().categories()) {
            boolean visual = category.name().getString().equals("config.errrw.category.visual");
            category.groups().forEach(group -> group.options().forEach(option ->
                assertEquals(visual, option.available(), option.name().getString())));
        }
        Option<Double> amount = option(screen, "boost.amount");
        Double before = amount.pendingValue();
        // Both the change and the reset are refused with false and leave the pending value as it
        // was.
        assertFalse(amount.requestSet(before + 0.1));
        assertFalse(amount.requestSetDefault());
        assertEquals(before, amount.pendingValue());
        assertTrue(YACLTest.<Boolean>option(screen, "visual.boostParticles").requestSet(false));
    }
    
    @Test
    void noClientNoConnectionAndLocalServerLeaveEverythingEditable() {
        // Arrays.asList is used because List.of rejects a null element. String.valueOf names the
        // failing case, printing "null" for the no-client run.
        for (String connection : Arrays.asList(null, "none", "local")) {
            assertTrue(options(open(connection)).allMatch(Option::available), String.valueOf(connection));
        }
    }
    
    @Test
    void everyKeyOnScreenHasEnglishText() {
        JsonObject lang = JsonParser.parseReader(new InputStreamReader(
            YACLTest.class.getResourceAsStream("/assets/errrw/lang/en_us.json"), StandardCharsets.UTF_8))
            .getAsJsonObject();
        ConfigScreen screen = open("none");
        // The list gathers the title, each tab's name and tooltip, each group's name, and each
        // option's name and description.
        List<Component> texts = new ArrayList<>(List.of(screen.config().title()));
        for (ConfigCategory category : screen.config().categories()) {
            texts.add(category.name());
            texts.add(category.tooltip());
            category.groups().forEach(group -> texts.add(group.name()));
        }
        options(screen).forEach(option -> {
            texts.add(option.name());
            texts.add(option.description().text());
        });
        // Pinning the count to 141 makes an added or removed tab, group or option fail here until
        // the count is updated.
        assertEquals(141, texts.size());
        // Each text's string is its translation key, which must exist in the English lang file.
        texts.forEach(text -> assertTrue(lang.has(text.getString()), text.getString()));
    }
}
