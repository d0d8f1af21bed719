package net.minecraft.client.gui.screens;

/**
 * Stand-in for the game's screen base class. Nothing is drawn; a screen is only handed on.
 */
public class Screen {
}
