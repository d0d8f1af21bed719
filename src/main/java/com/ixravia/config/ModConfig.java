package com.ixravia.config;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

/**
 * The mod's settings, one section per tab. Every field starts at the default its binding in YACL
 * gives, in stored units, so the grid offsets start at 0.25 and 0.5 rather than the shown 1.25 and
 * 1.5. The settings live in config/errrw.json under the game folder.
 */
public class ModConfig {
    
    private static final Path CONFIG_FILE = Path.of("config", "errrw.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    
    private static ModConfig instance;
    
    public BoostConfig boostConfig = new BoostConfig();
    public PullConfig pullConfig = new PullConfig();
    public DragConfig dragConfig = new DragConfig();
    public RocketConfig rocketConfig = new RocketConfig();
    public ElytraConfig elytraConfig = new ElytraConfig();
    public VisualConfig visualConfig = new VisualConfig();
    public SoundConfig soundConfig = new SoundConfig();
    public DebugMode debugMode = new DebugMode();
    
    /**
     * The one instance the whole mod shares. The file is read the first time this is called.
     */
    public static ModConfig getInstance() {
        if (instance == null) instance = load();
        return instance;
    }
    
    // A missing file gives the defaults, and so does one that can't be read, so the game goes on.
    // Gson fills in only the fields the file has; the others keep their defaults.
    static ModConfig load() {
        if (!Files.exists(CONFIG_FILE)) return new ModConfig();
        try (Reader reader = Files.newBufferedReader(CONFIG_FILE)) {
            ModConfig config = GSON.fromJson(reader, ModConfig.class);
            return config != null ? config : new ModConfig();
        } catch (IOException | JsonParseException e) {
            System.err.println("Could not read " + CONFIG_FILE + ", using the defaults: " + e);
            return new ModConfig();
        }
    }
    
    /**
     * Writes the shared instance to the file, making the config folder where it is missing. Run
     * by the config screen when the user saves.
     */
    public static void save() {
        try {
            Files.createDirectories(CONFIG_FILE.getParent());
            Files.writeString(CONFIG_FILE, GSON.toJson(getInstance()));
        } catch (IOException e) {
            System.err.println("Could not write " + CONFIG_FILE + ": " + e);
        }
    }
    
    public static class BoostConfig {
        public boolean enableBoost = true;
        public double boostAmount = 0.3;
        public int detectionHeight = 10;
        public int boostCooldownTicks = 2;
        public boolean enableHayBoost = true;
        public double hayBoostAmount = 0.5;
        public int hayDetectionHeight = 25;
        public boolean enableGridBoost = true;
        // Stored as the offset from 1.0; the screen shows 1.0 plus this
        public double gridTwoByTwo = 0.25;
        public double gridThreeByThree = 0.5;
        public boolean exponentialBoost = true;
    }
    
    public static class PullConfig {
        public boolean enablePull = true;
        public double pullAmount = 0.3;
        public int detectionHeight = 10;
        public int pullCooldownTicks = 2;
        public boolean enableHayPull = true;
        public double hayPullAmount = 0.5;
        public int hayDetectionHeight = 25;
        public boolean enableGridPull = true;
        // Stored as the offset from 1.0; the screen shows 1.0 plus this
        public double gridTwoByTwo = 0.25;
        public double gridThreeByThree = 0.5;
        public boolean exponentialPull = true;
    }
    
    public static class DragConfig {
        public boolean enableControllableDrag = true;
        public double dragAmount = 0.92;
        public boolean enableAirDrag = false;
        public double airDragAmount = 0.95;
    }
    
    public static class RocketConfig {
        public boolean DisableRockets = true;
        public boolean rocketFlair = true;
        public boolean initialBoost = false;
        public int gracePeriodTicks = 20;
        public boolean midflightBoost = false;
        public double midflightBoostAmount = 1.0;
    }
    
    public static class ElytraConfig {
        public boolean enableMod = true;
        public boolean enableBounce = true;
        public boolean riptideNerf = true;
        public int riptideCooldown = 600;
    }
    
    public static class VisualConfig {
        public boolean BoostParticles = true;
        public boolean PullParticles = true;
        public boolean DragParticles = true;
        public boolean RocketParticles = true;
        public boolean AirDragParticles = true;
        public boolean ColoredParticles = true;
    }
    
    public static class SoundConfig {
        public boolean boostSound = true;
        public boolean pullSound = true;
        public boolean dragSound = true;
        public boolean rocketSound = true;
    }
    
    public static class DebugMode {
        public boolean enableDebug = false;
        public boolean enableDebugCommands = false;
        public boolean boostDebug = false;
        public boolean pullDebug = false;
        public boolean dragDebug = false;
        public boolean rocketDebug = false;
        public boolean elytraDebug = false;
        public boolean visualDebug = false;
    }
}
