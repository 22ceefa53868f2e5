/*
 * Starts the plug-in: onEnable loads three YAML files into public static fields, then binds each
 * of ten command names to its executor and registers JoinEv for player events. config.yml and
 * messages.yml are copied from the jar when they are missing, while worldData.yml is read only if
 * it already exists.
 */
package com.Garvivel.aCore;

import com.Garvivel.aCore.Commands.experienceCMD;
import com.Garvivel.aCore.Commands.fakeleaveCMD;
import com.Garvivel.aCore.Commands.gamemodeCMD;
import com.Garvivel.aCore.Commands.gmaCMD;
import com.Garvivel.aCore.Commands.gmcCMD;
import com.Garvivel.aCore.Commands.gmsCMD;
import com.Garvivel.aCore.Commands.nightvisionCMD;
import com.Garvivel.aCore.Commands.setspawnCMD;
import com.Garvivel.aCore.Commands.spawnCMD;
import com.Garvivel.aCore.Commands.vanishCMD;
import com.Garvivel.aCore.Events.JoinEv;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    public static FileConfiguration config;
    public static FileConfiguration messages;
    public static FileConfiguration worldData;
    public static File wdFile;

    @Override
    public void onEnable() {
        config = loadYml("config.yml");
        messages = loadYml("messages.yml");
        // worldData keeps no file of its own, so wdFile is the file a later save(File) needs; no
        // default is copied, so a first run starts with empty data.
        wdFile = new File(getDataFolder(), "worldData.yml");
        worldData = YamlConfiguration.loadConfiguration(wdFile);

        // Each of these names must be declared under commands in plugin.yml, otherwise getCommand
        // gives null and enabling fails at that line.
        getCommand("experience").setExecutor(new experienceCMD());
        getCommand("fakeleave").setExecutor(new fakeleaveCMD());
        getCommand("gamemode").setExecutor(new gamemodeCMD());
        getCommand("gma").setExecutor(new gmaCMD());
        getCommand("gmc").setExecutor(new gmcCMD());
        getCommand("gms").setExecutor(new gmsCMD());
        getCommand("nightvision").setExecutor(new nightvisionCMD());
        getCommand("setspawn").setExecutor(new setspawnCMD());
        getCommand("spawn").setExecutor(new spawnCMD());
        getCommand("vanish").setExecutor(new vanishCMD());
        getServer().getPluginManager().registerEvents(new JoinEv(), this);
    }

    /**
     * saveResource with replace false copies the jar's file only when none exists yet, so a server
     * owner's edits survive restarts before the file is read.
     */
    private FileConfiguration loadYml(String name) {
        saveResource(name, false);
        return YamlConfiguration.loadConfiguration(new File(getDataFolder(), name));
    }
}
