// Stand-in for the Bukkit API: the static door to the running server.
package org.bukkit;

import org.bukkit.entity.Player;

public class Bukkit {
    static Server server;

    public static Player getPlayer(String name) {
        // Only an exact name matches here; Bukkit also matches a name prefix.
        return server.getPlayer(name);
    }

    public static int broadcastMessage(String message) {
        return server.broadcastMessage(message);
    }

    public static World getWorld(String name) {
        return server.getWorld(name);
    }
}
