package net.minecraft.client.multiplayer;

/**
 * Stand-in for the game's connection to a server. Only whether there is one matters here.
 */
public class ClientPacketListener {
}
