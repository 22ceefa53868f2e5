/*
 * Records the running player's current position as the server spawn. The world name, block
 * coordinates, yaw and pitch are written under SpawnLocation in Main.worldData and saved to
 * Main.wdFile, and then the world's own spawn is moved to the same block. spawnCMD reads the same
 * keys back, so key names in both files must match. Only players with the Spawn.Set permission or
 * operators may run it.
 */
package com.Garvivel.aCore.Commands;

import com.Garvivel.aCore.Main;
import com.Garvivel.aCore.Utility;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setspawnCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("aCore.Spawn.Set") || player.isOp()) {
                // The int cast truncates toward zero rather than flooring, so x = 12.8 stores 12
                // and x = -3.7 stores -3.
                int x = (int)player.getLocation().getX();
                int y = (int)player.getLocation().getY();
                int z = (int)player.getLocation().getZ();
                // Yaw and pitch lose their fraction as well; for example, a yaw of 179.6 is stored
                // as 179.
                int yaw = (int)player.getLocation().getYaw();
                int pitch = (int)player.getLocation().getPitch();
                String wname = player.getLocation().getWorld().getName();

                Main.worldData.set("SpawnLocation.World_Name",wname);
                Main.worldData.set("SpawnLocation.X", x);
                Main.worldData.set("SpawnLocation.Y", y);
                Main.worldData.set("SpawnLocation.Z", z);
                Main.worldData.set("SpawnLocation.Yaw", yaw);
                Main.worldData.set("SpawnLocation.Pitch", pitch);
                try {
                    // Saving comes first. If writing the file throws IOException, the world spawn
                    // stays unchanged and the player gets Spawn_Set_Error, but the values set
                    // above remain in Main.worldData in memory.
                    Main.worldData.save(Main.wdFile);
                    Bukkit.getWorld(wname).setSpawnLocation(x,y,z);
                    sender.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.messages.getString("Messages.Spawn_Set_Confirmation")));
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                    sender.sendMessage(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.messages.getString("Messages.Spawn_Set_Error")));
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
