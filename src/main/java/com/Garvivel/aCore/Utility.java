/*
 * Converts '&' colour codes in a message into Minecraft chat colour codes.
 */
package com.Garvivel.aCore;

import org.bukkit.ChatColor;

public class Utility {
    public static String ColorMsg(String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }
}
