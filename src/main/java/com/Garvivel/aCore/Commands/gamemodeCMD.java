/*
 * Switches the running player's own game mode from the first argument, which can be a full name, a
 * number or a short alias for each of the four modes. Each mode branch first compares the current
 * mode. A player already in the requested mode gets an "already" message and nothing changes.
 * Missing or unknown arguments, a missing permission and a non-player sender each get their own
 * configured message, and the method always returns true.
 */
package com.Garvivel.aCore.Commands;

import com.Garvivel.aCore.Main;
import com.Garvivel.aCore.Utility;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class gamemodeCMD implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("aCore.Gamemode")) {
                // The empty case is handled first because reading args[0] with no arguments would
                // throw ArrayIndexOutOfBoundsException. It reuses the Not_Gamemode message.
                if (args.length == 0) {
                    p.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix")+Main.messages.getString("Messages.Not_Gamemode")));
                }else if (args[0].equalsIgnoreCase("creative") || args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("c")) {
                    if (p.getGameMode() != GameMode.CREATIVE) {
                        p.setGameMode(GameMode.CREATIVE);
                        p.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix")+Main.messages.getString("Messages.Gamemode_Creative")));
                    }else {
                        p.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix")+Main.messages.getString("Messages.Already_Creative")));
                    }
                }else if (args[0].equalsIgnoreCase("adventure") || args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("a")) {
                    if (p.getGameMode() != GameMode.ADVENTURE) {
                        p.setGameMode(GameMode.ADVENTURE);
                        p.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix")+Main.messages.getString("Messages.Gamemode_Adventure")));
                    }else {
                        p.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix")+Main.messages.getString("Messages.Already_Adventure")));
                    }
                }else if (args[0].equalsIgnoreCase("survival") || args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("s")) {
                    if (p.getGameMode() != GameMode.SURVIVAL) {
                        p.setGameMode(GameMode.SURVIVAL);
                        p.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix")+Main.messages.getString("Messages.Gamemode_Survival")));
                    }else {
                        p.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix")+Main.messages.getString("Messages.Already_Survival")));
                    }
                }else if (args[0].equalsIgnoreCase("spectator") || args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spec")) {
                    if (p.getGameMode() != GameMode.SPECTATOR) {
                        p.setGameMode(GameMode.SPECTATOR);
                        p.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix")+Main.messages.getString("Messages.Gamemode_Spectator")));
                    }else {
                        p.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix")+Main.messages.getString("Messages.Already_Spectator")));
                    }
                }else {
                    // Anything else, such as "4" or "hard", falls through to Not_Gamemode.
                    // Arguments after the first are never read.
                    p.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix")+Main.messages.getString("Messages.Not_Gamemode")));
                }
            }else {
                p.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix")+Main.messages.getString("Messages.No_Permission")));
            }
        }else {
            sender.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix")+Main.messages.getString("Messages.Non_Player_Command")));
        }
        return true;
    }
}
