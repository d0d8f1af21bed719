package com.ixravia.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * The "modmenu" entrypoint named in fabric.mod.json. The mod menu's config button opens the YACL
 * screen, with the mod menu as the screen to go back to.
 */
public class ModMenuIntegration implements ModMenuApi {
    
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return YACL::getConfigScreen;
    }
}
