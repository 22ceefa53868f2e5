/*
 * Replaces the server's default join and quit messages with broadcasts built from config
 * templates, each preceded by the prefix from the messages file and with the player's name
 * substituted. First-time and returning players use different templates, and players holding the
 * silent permissions trigger no broadcast.
 */
package com.Garvivel.aCore.Events;

import com.Garvivel.aCore.Main;
import com.Garvivel.aCore.Utility;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinEv implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        // Clearing the default first means nobody sees a join message when neither setting exists.
        e.setJoinMessage(null);
        if(Main.config.contains("Settings.New_Player_Broadcast") || Main.config.contains("Settings.Player_Join")) {
            Player p = e.getPlayer();
            // The Player_Join check is repeated because the outer test also passes when only
            // New_Player_Broadcast is configured.
            if(p.hasPlayedBefore() && !p.hasPermission("aCore.PlayerJoin.SilentJoin") && Main.config.contains("Settings.Player_Join")) {
                Bukkit.broadcastMessage(Utility.ColorMsg(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.config.getString("Settings.Player_Join").replace("%Join_Player%", p.getName()))));
            } else if(!p.hasPlayedBefore() && !p.hasPermission("aCore.PlayerJoin.SilentJoin")) {
                // A first join without this key broadcasts nothing.
                if(Main.config.contains("Settings.New_Player_Broadcast")) {
                    Bukkit.broadcastMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.config.getString("Settings.New_Player_Broadcast").replace("%New_Player%", p.getName())));
                }
            }
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        // The default quit message is removed even when no Player_Quit template exists.
        e.setQuitMessage(null);
        Player p = e.getPlayer();
        if(Main.config.contains("Settings.Player_Quit") && !p.hasPermission("aCore.PlayerJoin.SilentQuit")) {
            Bukkit.broadcastMessage(Utility.ColorMsg(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.config.getString("Settings.Player_Quit").replace("%Quit_Player%", p.getName()))));
        }
    }

}
