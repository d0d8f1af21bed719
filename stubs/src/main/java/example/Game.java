package example;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.gui.ConfigScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * The example: plays the game's part for the mod on the classpath. It creates the mod's "modmenu"
 * entrypoint as the loader does, opens the config screen with the given connection, prints it,
 * makes the requested changes as a user would, and saves.
 *
 * Arguments: none|local|remote, then KEY=VALUE, where KEY is an option's translation key less
 * "config.errrw." and VALUE a number, true/false or default.
 */
public class Game {
    
    private static JsonObject lang;
    
    public static void main(String[] args) throws Exception {
        JsonObject mod = read("fabric.mod.json");
        String entrypoint = mod.getAsJsonObject("entrypoints").getAsJsonArray("modmenu").get(0).getAsString();
        ModMenuApi modMenu = (ModMenuApi) Class.forName(entrypoint).getDeclaredConstructor().newInstance();
        lang = read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
        
        Minecraft client = new Minecraft();
        client.setConnection(args.length > 0 ? args[0] : "none");
        Minecraft.setInstance(client);
        ConfigScreen screen = (ConfigScreen) modMenu.getModConfigScreenFactory().create(new Screen());
        
        // The screen as text, keeping each option under its key for the changes below
        Map<String, Option<?>> options = new LinkedHashMap<>();
        System.out.println(text(screen.config().title()));
        for (ConfigCategory category : screen.config().categories()) {
            System.out.println("[" + text(category.name()) + "]");
            for (OptionGroup group : category.groups()) {
                System.out.println("  " + text(group.name()));
                for (Option<?> option : group.options()) {
                    System.out.println("    " + text(option.name()) + ": " + option.pendingValue()
                        + (option.available() ? "" : " (locked)"));
                    options.put(option.name().getString().replace("config.errrw.", ""), option);
                }
            }
        }
        
        System.out.println();
        for (int i = 1; i < args.length; i++) {
            String[] change = args[i].split("=", 2);
            Option<?> option = options.get(change[0]);
            if (option == null || change.length < 2) {
                System.out.println(args[i] + ": no option has the key " + change[0]);
            } else if (!request(option, change[1])) {
                System.out.println(args[i] + ": refused, " + text(option.name()) + " is locked");
            } else {
                System.out.println(args[i] + ": " + text(option.name()) + " is now " + option.pendingValue());
            }
        }
        
        screen.save();
        Path file = Path.of("config", "errrw.json");
        System.out.println();
        System.out.println("Saved " + file + ":");
        System.out.println(Files.readString(file));
    }
    
    // Sets the value as the option's own type, or resets it on "default"
    @SuppressWarnings("unchecked")
    private static <T> boolean request(Option<T> option, String value) {
        if (value.equals("default")) return option.requestSetDefault();
        T current = option.pendingValue();
        Object parsed;
        if (current instanceof Boolean) parsed = Boolean.valueOf(value);
        else if (current instanceof Integer) parsed = Integer.valueOf(value);
        else parsed = Double.valueOf(value);
        return option.requestSet((T) parsed);
    }
    
    // The English text of a key, or the key itself where the mod has none, as the game shows it
    private static String text(Component component) {
        String key = component.getString();
        return lang.has(key) ? lang.get(key).getAsString() : key;
    }
    
    private static JsonObject read(String resource) throws Exception {
        try (InputStream in = Game.class.getClassLoader().getResourceAsStream(resource)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
