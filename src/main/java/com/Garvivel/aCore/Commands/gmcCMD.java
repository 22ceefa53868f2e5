/*
 * Puts the running player into creative mode, or tells them they are already in it. Permission
 * comes either from holding both the general gamemode command node and the creative node, or from
 * holding the aCore.gamemode.* node on its own. Console senders are refused.
 */
package com.Garvivel.aCore.Commands;

import com.Garvivel.aCore.Main;
import com.Garvivel.aCore.Utility;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class gmcCMD implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // A player holding aCore.gamemode.Command without aCore.gamemode.Creative is refused
            // unless they also have aCore.gamemode.*.
            if ((player.hasPermission("aCore.gamemode.Command") && player.hasPermission("aCore.gamemode.Creative")) || player.hasPermission("aCore.gamemode.*")) {
                // The mode is compared first, so a player already in creative gets
                // Already_Creative and the mode is not set again.
                if (player.getGameMode() != GameMode.CREATIVE) {
                    player.setGameMode(GameMode.CREATIVE);
                    player.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.messages.getString("Messages.Gamemode_Creative")));
                }else {
                    player.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.messages.getString("Messages.Already_Creative")));
                }
            }else {
                player.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix")) + Utility.ColorMsg(Main.messages.getString("Messages.No_Permission")));
            }
        }else {
            sender.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.messages.getString("Messages.Non_Player_Command")));
        }
        return true;
    }
}
