/*
 * Follows the path the loader takes. It reads fabric.mod.json from the test classpath, checks the
 * mod id and creates the first "modmenu" entrypoint by reflection. It then asks that entrypoint's
 * factory for a screen, which must keep the given parent and carry the mod's title key.
 */
package com.ixravia.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import dev.isxander.yacl3.gui.ConfigScreen;
import net.minecraft.client.gui.screens.Screen;

/**
 * The start: the "modmenu" entrypoint that fabric.mod.json names, created as the loader does.
 */
class ModMenuIntegrationTest {
    
    @Test
    void entrypointFromModJsonOpensConfigScreen() throws Exception {
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(
            getClass().getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("errrw", mod.get("id").getAsString());
        String entrypoint = mod.getAsJsonObject("entrypoints").getAsJsonArray("modmenu").get(0).getAsString();
        // This line throws, failing the test, if the named class is missing, has no accessible
        // no-argument constructor or is not a ModMenuApi.
        ModMenuApi modMenu = (ModMenuApi) Class.forName(entrypoint).getDeclaredConstructor().newInstance();
        
        Screen parent = new Screen();
        ConfigScreen screen = (ConfigScreen) modMenu.getModConfigScreenFactory().create(parent);
        assertSame(parent, screen.parent());
        assertEquals("config.errrw.title", screen.config().title().getString());
    }
}
