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
        e.setJoinMessage(null);
        if(Main.config.contains("Settings.New_Player_Broadcast") || Main.config.contains("Settings.Player_Join")) {
            Player p = e.getPlayer();
            if(p.hasPlayedBefore() && !p.hasPermission("aCore.PlayerJoin.SilentJoin") && Main.config.contains("Settings.Player_Join")) {
                String player = p.getName();
                Bukkit.broadcastMessage(Utility.ColorMsg(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.config.getString("Settings.Player_Join").replace("%Join_Player%", player))));
            } else if(!p.hasPlayedBefore() && !p.hasPermission("aCore.PlayerJoin.SilentJoin")) {
                if(Main.config.contains("Settings.New_Player_Broadcast")) {
                    String player = p.getName();
                    Bukkit.broadcastMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.config.getString("Settings.New_Player_Broadcast").replace("%New_Player%", player)));
                }
            }
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        e.setQuitMessage(null);
        Player p = e.getPlayer();
        if(Main.config.contains("Settings.Player_Quit") && !p.hasPermission("aCore.PlayerJoin.SilentQuit")) {
            String player = p.getName();
            Bukkit.broadcastMessage(Utility.ColorMsg(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.config.getString("Settings.Player_Quit").replace("%Quit_Player%", player))));
        }
    }

}
