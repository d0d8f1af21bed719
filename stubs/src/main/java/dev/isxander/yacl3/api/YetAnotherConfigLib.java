package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import dev.isxander.yacl3.gui.ConfigScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for YetAnotherConfigLib 3, which is not served by any registry here. A config is a
 * title, its tabs in order and the callback that runs when the screen is saved.
 */
public class YetAnotherConfigLib {
    
    private final Component title;
    private final List<ConfigCategory> categories;
    private final Runnable saveFunction;
    
    private YetAnotherConfigLib(Builder builder) {
        this.title = builder.title;
        this.categories = List.copyOf(builder.categories);
        this.saveFunction = builder.saveFunction;
    }
    
    public static Builder createBuilder() {
        return new Builder();
    }
    
    public Component title() {
        return title;
    }
    
    public List<ConfigCategory> categories() {
        return categories;
    }
    
    public Runnable saveFunction() {
        return saveFunction;
    }
    
    /**
     * Builds the screen for this config. The parent is the screen to go back to.
     */
    public Screen generateScreen(Screen parent) {
        return new ConfigScreen(this, parent);
    }
    
    public static class Builder {
        
        private Component title;
        private final List<ConfigCategory> categories = new ArrayList<>();
        private Runnable saveFunction = () -> {};
        
        public Builder title(Component title) {
            this.title = title;
            return this;
        }
        
        // Tabs show in the order they are added
        public Builder category(ConfigCategory category) {
            categories.add(category);
            return this;
        }
        
        public Builder save(Runnable saveFunction) {
            this.saveFunction = saveFunction;
            return this;
        }
        
        public YetAnotherConfigLib build() {
            return new YetAnotherConfigLib(this);
        }
    }
}
