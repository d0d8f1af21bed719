package com.terraformersmc.modmenu.api;

/**
 * Stand-in for Mod Menu's entrypoint type. A mod names its implementation under "modmenu" in
 * fabric.mod.json, and the mod menu asks it for the factory of the mod's config screen.
 */
public interface ModMenuApi {
    
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
