/*
 * Teleports the running player to the spawn stored by setspawnCMD in Main.worldData. When no
 * stored spawn exists, it uses the spawn point of the player's current world. Use requires the
 * Spawn.Use permission or operator status, and the player is told when the teleport is done.
 */
package com.Garvivel.aCore.Commands;

import com.Garvivel.aCore.Main;
import com.Garvivel.aCore.Utility;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class spawnCMD implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("aCore.Spawn.Use") || player.isOp()) {
                Location location = player.getLocation();

                // Only the World_Name key decides which branch runs. When it exists, the
                // coordinate keys are read with getInt, which yields 0 for any key that is
                // missing.
                if (!Main.worldData.contains("SpawnLocation.World_Name")) {
                    // The fallback uses the spawn of whichever world the player is in now, so
                    // players in different worlds are sent to different points.
                    location = location.getWorld().getSpawnLocation();
                }else {
                    location.setX(Main.worldData.getInt("SpawnLocation.X"));
                    location.setY(Main.worldData.getInt("SpawnLocation.Y"));
                    location.setZ(Main.worldData.getInt("SpawnLocation.Z"));
                    // Yaw and pitch come back as whole numbers because setspawnCMD stored them
                    // truncated.
                    location.setYaw(Main.worldData.getInt("SpawnLocation.Yaw"));
                    location.setPitch(Main.worldData.getInt("SpawnLocation.Pitch"));
                    location.setWorld(Bukkit.getWorld(Main.worldData.getString("SpawnLocation.World_Name")));
                }

                player.teleport(location);
                sender.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.messages.getString("Messages.Teleport_Complete")));
                return true;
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
