/*
 * Keeps a group's name and its options, copied into an unmodifiable list when built.
 */
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/**
 * Stand-in for YACL's group of options inside a tab: a name and its options in order.
 */
public class OptionGroup {
    
    private final Component name;
    private final List<Option<?>> options;
    
    private OptionGroup(Builder builder) {
        this.name = builder.name;
        this.options = List.copyOf(builder.options);
    }
    
    public static Builder createBuilder() {
        return new Builder();
    }
    
    public Component name() {
        return name;
    }
    
    public List<Option<?>> options() {
        return options;
    }
    
    public static class Builder {
        
        private Component name;
        private final List<Option<?>> options = new ArrayList<>();
        
        public Builder name(Component name) {
            this.name = name;
            return this;
        }
        
        public Builder option(Option<?> option) {
            options.add(option);
            return this;
        }
        
        public OptionGroup build() {
            return new OptionGroup(this);
        }
    }
}
