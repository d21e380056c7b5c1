// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    GOLD, GRAY, GREEN, DARK_GRAY
}
