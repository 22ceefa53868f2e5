/*
 * Handles an experience command that lets a permitted player add to, set, or set the level of
 * another online player's experience, with the player named in args[1] and the amount in args[2].
 * The checks run in a fixed order: the sender must be a player, exactly three arguments must be
 * given, then permission is checked, then the subcommand in args[0] is matched case-insensitively.
 * Every branch replies with the configured prefix plus a message from Main.messages. Every path
 * returns true, so the server never prints its own usage text.
 */
package com.Garvivel.aCore.Commands;

import com.Garvivel.aCore.Main;
import com.Garvivel.aCore.Utility;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class experienceCMD implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // The argument count is checked before permission, so a sender without permission who
            // gives the wrong number of arguments sees the usage line and not the permission
            // message.
            if (args.length == 3) {
                if (player.hasPermission("aCore.Experience")) {
                    if (args[0].equalsIgnoreCase("give")) {
                        Player target = Bukkit.getPlayer(args[1]);
                        // Bukkit.getPlayer returns null when no online player matches the name,
                        // and that null case is what leads to the Target_Offline message.
                        if (target != null && target.isOnline()) {
                            int actualxp = target.getTotalExperience();
                            // The amount must be a base-10 integer. Text such as "ten" makes
                            // parseInt throw NumberFormatException out of onCommand. A negative
                            // value is accepted and lowers the total.
                            int givenxp = Integer.parseInt(args[2]);
                            // Give adds to the current total: a target with 100 total experience
                            // who is given "50" ends at 150.
                            target.setTotalExperience(actualxp + givenxp);
                            sender.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.messages.getString("Messages.Give_Player_Experience").replace("%target_Player%", target.getName()).replace("%amount_given%", args[2])));
                            return true;
                        } else {
                            sender.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.messages.getString("Messages.Target_Offline")));
                            return true;
                        }
                    } else if (args[0].equalsIgnoreCase("set")) {
                        Player target = Bukkit.getPlayer(args[1]);
                        if (target != null && target.isOnline()) {
                            // Set replaces the total outright, whatever the current value is.
                            target.setTotalExperience(Integer.parseInt(args[2]));
                            sender.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.messages.getString("Messages.Set_Player_Experience").replace("%target_Player%", target.getName()).replace("%amount_given%", args[2])));
                            return true;
                        } else {
                            sender.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.messages.getString("Messages.Target_Offline")));
                            return true;
                        }
                    } else if (args[0].equalsIgnoreCase("level")) {
                        Player target = Bukkit.getPlayer(args[1]);
                        if (target != null && target.isOnline()) {
                            // Level changes only the level number and does not touch the total
                            // experience value read by the give branch.
                            target.setLevel(Integer.parseInt(args[2]));
                            sender.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.messages.getString("Messages.Set_Player_Experience").replace("%target_Player%", target.getName()).replace("%amount_given%", args[2])));
                            return true;
                        } else {
                            sender.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.messages.getString("Messages.Target_Offline")));
                            return true;
                        }
                    } else {
                        sender.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + "&cWrong argument! use: give | set | level"));
                        return true;
                    }
                } else {
                    sender.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.messages.getString("Messages.No_Permission")));
                    return true;
                }
            } else {
                sender.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + "&cWrong use of command! Use: /experience [give | set | level] [player] [amount]"));
                return true;
            }
        } else {
            sender.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.messages.getString("Messages.Non_Player_Command")));
            return true;
        }
    }
}
