package net.minecraft.client;

import java.util.List;

import net.minecraft.client.multiplayer.ClientPacketListener;

/**
 * Stand-in for the game's client. It only holds the connection state, which whoever plays the
 * game (the example or a test) sets, so that the config screen can ask whether it is on a server.
 */
public class Minecraft {
    
    private static Minecraft instance;
    
    private ClientPacketListener connection;
    private boolean localServer;
    
    /**
     * The running client, or null before one is made.
     */
    public static Minecraft getInstance() {
        return instance;
    }
    
    /**
     * Makes the given client the running one, or none with null.
     */
    public static void setInstance(Minecraft client) {
        instance = client;
    }
    
    // Null while not in a world
    public ClientPacketListener getConnection() {
        return connection;
    }
    
    // True while playing on the integrated server of a singleplayer or self-hosted world
    public boolean isLocalServer() {
        return localServer;
    }
    
    /**
     * Sets the connection: "none" (not in a world), "local" (the integrated server) or "remote"
     * (any other server).
     */
    public void setConnection(String state) {
        if (!List.of("none", "local", "remote").contains(state)) {
            throw new IllegalArgumentException("connection must be none, local or remote: " + state);
        }
        connection = state.equals("none") ? null : new ClientPacketListener();
        localServer = state.equals("local");
    }
}
