/*
 * When a player with the FakeLeave permission runs the command, a configured fake quit line is
 * broadcast to every player on the server. Console senders and players without the permission get
 * an error message instead.
 */
package com.Garvivel.aCore.Commands;

import com.Garvivel.aCore.Main;
import com.Garvivel.aCore.Utility;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class fakeleaveCMD implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("aCore.Admin.FakeLeave")) {
                // The broadcast text comes from Main.config under Settings.Fake_Quit, not from the
                // messages file, but it still gets the messages prefix and colour translation.
                Bukkit.broadcastMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix")+Main.config.getString("Settings.Fake_Quit")));
            } else {
                sender.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.messages.getString("Messages.No_Permission")));
                return true;
            }
        }else {
            sender.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix")+Main.messages.getString("Messages.Non_Player_Command")));
            return true;
        }
        return true;
    }
}
