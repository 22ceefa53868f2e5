/*
 * Toggles a vanish state for the running player through game mode alone. A player not in spectator
 * is switched to spectator, and a player already in spectator is switched back to survival, each
 * with its own message. Permission is the Admin.Vanish node or operator status.
 */
package com.Garvivel.aCore.Commands;

import com.Garvivel.aCore.Main;
import com.Garvivel.aCore.Utility;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class vanishCMD implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (sender.hasPermission("aCore.Admin.Vanish") || sender.isOp()) {
                // The state is judged only by the current game mode. A player who entered
                // spectator by other means counts as vanished and is sent to survival, not back to
                // their earlier mode.
                if (player.getGameMode() != GameMode.SPECTATOR) {
                    player.setGameMode(GameMode.SPECTATOR);
                    player.hidePlayer(player);
                    sender.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.messages.getString("Messages.Vanish_Enter")));
                    return true;
                }else {
                    player.setGameMode(GameMode.SURVIVAL);
                    player.showPlayer(player);
                    sender.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.messages.getString("Messages.Vanish_Leave")));
                    return true;
                }
            }else {
                sender.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix")+Main.messages.getString("Messages.No_Permission")));
                return true;
            }
        }else {
            sender.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix")+Main.messages.getString("Messages.Non_Player_Command")));
            return true;
        }
    }
}
