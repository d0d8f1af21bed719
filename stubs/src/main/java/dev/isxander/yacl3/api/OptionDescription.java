package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

/**
 * Stand-in for YACL's option description, the text shown beside an option.
 */
public class OptionDescription {
    
    private final Component text;
    
    private OptionDescription(Component text) {
        this.text = text;
    }
    
    public static OptionDescription of(Component text) {
        return new OptionDescription(text);
    }
    
    public Component text() {
        return text;
    }
}
