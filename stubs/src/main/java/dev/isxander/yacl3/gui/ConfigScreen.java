package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import net.minecraft.client.gui.screens.Screen;

/**
 * Stand-in for the screen that YACL generates. Nothing is drawn: it keeps the config and the
 * screen to go back to, and its save button writes the options and runs the save callback.
 */
public class ConfigScreen extends Screen {
    
    private final YetAnotherConfigLib config;
    private final Screen parent;
    
    public ConfigScreen(YetAnotherConfigLib config, Screen parent) {
        this.config = config;
        this.parent = parent;
    }
    
    public YetAnotherConfigLib config() {
        return config;
    }
    
    public Screen parent() {
        return parent;
    }
    
    /**
     * The save button. Every changed option is written through its setter first, then the
     * config's save callback runs once.
     */
    public void save() {
        config.categories().forEach(category -> category.groups().forEach(group ->
            group.options().forEach(Option::applyValue)));
        config.saveFunction().run();
    }
}
