/*
 * Toggles an endless night vision effect on the running player. If they lack the effect it is
 * added, otherwise it is removed, and a matching on or off message is sent. Players with the
 * NightVision permission or operator status may use it, and console senders are refused.
 */
package com.Garvivel.aCore.Commands;

import com.Garvivel.aCore.Main;
import com.Garvivel.aCore.Utility;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class nightvisionCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("aCore.NightVision") || player.isOp()) {
                // The toggle reads the player's current effects, so night vision from any other
                // source, such as a potion, is also removed by running the command.
                if (!player.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
                    // Duration is in ticks. Integer.MAX_VALUE ticks at 20 ticks a second is more
                    // than three years. Amplifier 1 is the second effect level.
                    player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.MAX_VALUE, 1));
                    sender.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.messages.getString("Messages.Night_Vision_On")));
                }else {
                    player.removePotionEffect(PotionEffectType.NIGHT_VISION);
                    sender.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.messages.getString("Messages.Night_Vision_Off")));
                }
            }else {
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
