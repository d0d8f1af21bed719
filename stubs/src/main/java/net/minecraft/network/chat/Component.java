package net.minecraft.network.chat;

/**
 * Stand-in for the game's text component. It keeps its translation key; turning the key into
 * text is the game's job, which the example does from the mod's en_us.json.
 */
public class Component {
    
    private final String key;
    
    private Component(String key) {
        this.key = key;
    }
    
    public static Component translatable(String key) {
        return new Component(key);
    }
    
    // The translation key, as the game shows it when no text is found
    public String getString() {
        return key;
    }
}
