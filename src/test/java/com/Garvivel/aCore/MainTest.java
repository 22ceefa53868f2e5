package com.Garvivel.aCore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    @TempDir
    File folder;

    static String msg(String key) {
        return Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.messages.getString("Messages." + key));
    }

    static String last(Player player) {
        return player.received.get(player.received.size() - 1);
    }

    @Test
    void startsFromPluginYmlAndRunsCommandsAndJoins() throws Exception {
        Server server = new Server(folder);
        Player steve = server.join("Steve", false, "aCore.Gamemode");
        assertEquals(Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + Main.config.getString("Settings.New_Player_Broadcast").replace("%New_Player%", "Steve")), last(steve));
        server.dispatch(steve, "/gamemode c");
        assertEquals(GameMode.CREATIVE, steve.getGameMode());
        assertEquals(msg("Gamemode_Creative"), last(steve));
    }
}
