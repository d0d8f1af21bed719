/*
 * Keeps a tab's name, tooltip and the groups added to its builder, copied into an unmodifiable
 * list at build time.
 */
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/**
 * Stand-in for YACL's tab: a name, a tooltip and its groups in order.
 */
public class ConfigCategory {
    
    private final Component name;
    private final Component tooltip;
    private final List<OptionGroup> groups;
    
    private ConfigCategory(Builder builder) {
        this.name = builder.name;
        this.tooltip = builder.tooltip;
        this.groups = List.copyOf(builder.groups);
    }
    
    public static Builder createBuilder() {
        return new Builder();
    }
    
    public Component name() {
        return name;
    }
    
    public Component tooltip() {
        return tooltip;
    }
    
    public List<OptionGroup> groups() {
        return groups;
    }
    
    public static class Builder {
        
        private Component name;
        private Component tooltip;
        private final List<OptionGroup> groups = new ArrayList<>();
        
        public Builder name(Component name) {
            this.name = name;
            return this;
        }
        
        public Builder tooltip(Component tooltip) {
            this.tooltip = tooltip;
            return this;
        }
        
        public Builder group(OptionGroup group) {
            groups.add(group);
            return this;
        }
        
        public ConfigCategory build() {
            return new ConfigCategory(this);
        }
    }
}
