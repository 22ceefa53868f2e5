/*
 * Runs the plug-in end to end against the Server stub: each test builds a server in a fresh
 * temporary folder, joins players with chosen permissions, dispatches command lines and checks
 * both game state and the messages each sender received. Expected texts are built from the loaded
 * config.yml and messages.yml, so they follow the yml wording rather than fixed strings.
 */
package com.Garvivel.aCore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts aCore through the server stand-in from plugin.yml, as a server does, then joins players and types commands. */
class MainTest {
    /**
     * A new folder per test means saveResource copies fresh defaults and no worldData.yml exists
     * yet, so a spawn saved in one test cannot leak into another.
     */
    @TempDir
    File folder;
    Server server;

    /**
     * Constructing the Server already runs Main.onEnable, so Main's static configs are loaded
     * before any test body reads them.
     */
    @BeforeEach
    void start() throws Exception {
        server = new Server(folder);
    }

    /**
     * Expected replies are the prefix followed by the text, coloured as one string through
     * Utility.ColorMsg.
     */
    static String prefixed(String text) {
        return Utility.ColorMsg(Main.messages.getString("Messages.Prefix") + text);
    }

    static String msg(String key) {
        return prefixed(Main.messages.getString("Messages." + key));
    }

    /**
     * Example: broadcast("Player_Quit", "%Quit_Player%", "Steve") reads Settings.Player_Quit and
     * puts Steve where the placeholder stood.
     */
    static String broadcast(String setting, String placeholder, String name) {
        return prefixed(Main.config.getString("Settings." + setting).replace(placeholder, name));
    }

    /**
     * Throws IndexOutOfBoundsException when the sender has received nothing.
     */
    static String last(CommandSender sender) {
        return sender.received.get(sender.received.size() - 1);
    }

    @Test
    void startsFromPluginYmlThenJoinReachesJoinEvAndCommandReachesItsExecutor() {
        // Steve's first line is the first-join broadcast: a broadcast reaches every player in the
        // server's map, and Steve is added there before the join event runs.
        Player steve = server.join("Steve", false, "aCore.Gamemode");
        server.dispatch(steve, "/gamemode c");
        assertEquals(GameMode.CREATIVE, steve.getGameMode());
        assertEquals(List.of(broadcast("New_Player_Broadcast", "%New_Player%", "Steve"), msg("Gamemode_Creative")), steve.received);
    }

    @Test
    void gamemodeRefusesTheModeItHasAndUnknownModes() {
        Player steve = server.join("Steve", false, "aCore.Gamemode");
        // Starting in creative makes /gamemode creative hit the already-in-that-mode reply.
        steve.setGameMode(GameMode.CREATIVE);
        server.dispatch(steve, "/gamemode creative");
        assertEquals(msg("Already_Creative"), last(steve));
        // Both an unknown word and no argument must give Not_Gamemode alone, with no second
        // message; clearing first lets the whole list be compared.
        for (String line : List.of("/gamemode fly", "/gamemode")) {
            steve.received.clear();
            server.dispatch(steve, line);
            assertEquals(List.of(msg("Not_Gamemode")), steve.received);
        }
        assertEquals(GameMode.CREATIVE, steve.getGameMode());
    }

    @Test
    void gmCommandsNeedTheirModePermissionOrTheWildcard() {
        Player each = server.join("Each", false, "aCore.gamemode.Command", "aCore.gamemode.Creative", "aCore.gamemode.Adventure", "aCore.gamemode.Survival");
        Player wildcard = server.join("Wildcard", false, "aCore.gamemode.*");
        Player commandOnly = server.join("CommandOnly", false, "aCore.gamemode.Command");
        // Spectator is the one mode none of /gma, /gmc or /gms sets, so any refused command that
        // still changed the mode would show; from survival, a /gms that ran would look refused.
        commandOnly.setGameMode(GameMode.SPECTATOR);
        for (GameMode mode : List.of(GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SURVIVAL)) {
            // CREATIVE gives "/gmc", ADVENTURE "/gma", SURVIVAL "/gms".
            String command = "/gm" + mode.name().toLowerCase().charAt(0);
            // CREATIVE becomes "Creative", so the expected key is Gamemode_Creative.
            String name = mode.name().charAt(0) + mode.name().substring(1).toLowerCase();
            for (Player player : List.of(each, wildcard)) {
                server.dispatch(player, command);
                assertEquals(mode, player.getGameMode());
                assertEquals(msg("Gamemode_" + name), last(player));
            }
            server.dispatch(commandOnly, command);
            assertEquals(GameMode.SPECTATOR, commandOnly.getGameMode());
            assertEquals(msg("No_Permission"), last(commandOnly));
        }
    }

    @Test
    void experienceGivesSetsAndLevelsOnlineTargets() {
        Player admin = server.join("Admin", false, "aCore.Experience");
        Player alex = server.join("Alex", false);
        server.dispatch(admin, "/experience give Alex 30");
        server.dispatch(admin, "/experience give Alex 20");
        // give adds: 30 then 20 makes 50, and the reply names only the latest amount, 20.
        assertEquals(50, alex.getTotalExperience());
        assertEquals(msg("Give_Player_Experience").replace("%target_Player%", "Alex").replace("%amount_given%", "20"), last(admin));
        server.dispatch(admin, "/experience set Alex 7");
        // set replaces the total instead of adding to it.
        assertEquals(7, alex.getTotalExperience());
        assertEquals(msg("Set_Player_Experience").replace("%target_Player%", "Alex").replace("%amount_given%", "7"), last(admin));
        server.dispatch(admin, "/experience level Alex 3");
        assertEquals(3, alex.getLevel());
        // level reuses the Set_Player_Experience text, with the level as the amount.
        assertEquals(msg("Set_Player_Experience").replace("%target_Player%", "Alex").replace("%amount_given%", "3"), last(admin));
        // An offline name is refused by each of the three sub-commands.
        for (String sub : List.of("give", "set", "level")) {
            server.dispatch(admin, "/experience " + sub + " Nobody 5");
            assertEquals(msg("Target_Offline"), last(admin));
        }
        server.dispatch(admin, "/experience take Alex 5");
        // The test expects these two usage texts word for word, so changing them in the command
        // means changing them here.
        assertEquals(prefixed("&cWrong argument! use: give | set | level"), last(admin));
        server.dispatch(admin, "/experience give Alex");
        assertEquals(prefixed("&cWrong use of command! Use: /experience [give | set | level] [player] [amount]"), last(admin));
        // The refused take and the give missing its amount leave the total at the 7 set earlier.
        assertEquals(7, alex.getTotalExperience());
    }

    @Test
    void nightvisionTogglesNightVision() {
        Player steve = server.join("Steve", false, "aCore.NightVision");
        server.dispatch(steve, "/nightvision");
        assertTrue(steve.hasPotionEffect(PotionEffectType.NIGHT_VISION));
        assertEquals(msg("Night_Vision_On"), last(steve));
        // A second /nightvision removes the effect rather than applying it again.
        server.dispatch(steve, "/nightvision");
        assertFalse(steve.hasPotionEffect(PotionEffectType.NIGHT_VISION));
        assertEquals(msg("Night_Vision_Off"), last(steve));
    }

    @Test
    void setspawnIsSavedAndSpawnTeleportsThereAfterARestart() throws Exception {
        Player steve = server.join("Steve", false, "aCore.Spawn.Set", "aCore.Spawn.Use");
        World nether = server.getWorld("world_nether");
        // An off-block position (x 10.5) with a yaw and pitch shows what /setspawn keeps and what
        // it drops.
        steve.teleport(new Location(nether, 10.5, 70, -3, 90, 10));
        server.dispatch(steve, "/spawn");
        // Before any /setspawn, /spawn lands on the default spawn point of the nether, the world
        // Steve is standing in.
        assertEquals(nether.getSpawnLocation().toString(), steve.getLocation().toString());
        steve.teleport(new Location(nether, 10.5, 70, -3, 90, 10));
        server.dispatch(steve, "/setspawn");
        assertEquals(msg("Spawn_Set_Confirmation"), last(steve));
        // World spawn points take whole block numbers, so 10.5 is cut to 10, and they hold no
        // facing, so yaw and pitch read 0.
        assertEquals("world_nether 10.0 70.0 -3.0 0.0 0.0", nether.getSpawnLocation().toString());
        steve.teleport(server.getWorld("world").getSpawnLocation());
        server.dispatch(steve, "/spawn");
        // /spawn now restores the yaw 90 and pitch 10 that the world's spawn point dropped, while
        // x stays the block value 10.0.
        assertEquals("world_nether 10.0 70.0 -3.0 90.0 10.0", steve.getLocation().toString());
        assertEquals(msg("Teleport_Complete"), last(steve));

        // A second Server on the same folder re-runs onEnable with fresh worlds whose spawns are
        // back at 0 64 0, so the nether target below can only come from what the first server left
        // in the folder.
        server = new Server(folder);
        // Only the Use permission is granted now, so /spawn works without Set.
        steve = server.join("Steve", false, "aCore.Spawn.Use");
        server.dispatch(steve, "/spawn");
        assertEquals("world_nether 10.0 70.0 -3.0 90.0 10.0", steve.getLocation().toString());
    }

    @Test
    void vanishEntersThenLeaves() {
        Player alex = server.join("Alex", false, "aCore.Admin.Vanish");
        server.dispatch(alex, "/vanish");
        assertEquals(GameMode.SPECTATOR, alex.getGameMode());
        // Alex is the only player online, so his own view is where the hiding shows.
        assertFalse(alex.canSee(alex));
        assertEquals(msg("Vanish_Enter"), last(alex));
        server.dispatch(alex, "/vanish");
        // Leaving returns Alex to survival and makes him visible again.
        assertEquals(GameMode.SURVIVAL, alex.getGameMode());
        assertTrue(alex.canSee(alex));
        assertEquals(msg("Vanish_Leave"), last(alex));
    }

    @Test
    void fakeleaveBroadcastsFakeQuitAndSenderStaysOnline() {
        Player admin = server.join("Admin", false, "aCore.Admin.FakeLeave");
        Player other = server.join("Other", false);
        server.dispatch(admin, "/fakeleave");
        // The fake quit goes to everyone, the sender included, as the configured
        // Settings.Fake_Quit text with the prefix.
        assertEquals(prefixed(Main.config.getString("Settings.Fake_Quit")), last(admin));
        assertEquals(prefixed(Main.config.getString("Settings.Fake_Quit")), last(other));
        // Only a message is sent; the admin stays in the server's player map.
        assertTrue(admin.isOnline());
    }

    @Test
    void joinAndQuitAreBroadcastUnlessSilenced() {
        Player watcher = server.join("Watcher", false);
        // Steve's first join is a new-player join; the quit and the second join below check the
        // ordinary messages.
        server.join("Steve", false);
        server.quit("Steve");
        assertEquals(broadcast("Player_Quit", "%Quit_Player%", "Steve"), last(watcher));
        server.join("Steve", false);
        // The second join counts as returning because the server remembers names that joined
        // before, so Player_Join rather than New_Player_Broadcast is expected.
        assertEquals(broadcast("Player_Join", "%Join_Player%", "Steve"), last(watcher));
        watcher.received.clear();
        // Two rounds cover both Quiet's first join and a returning join, and both quits; none may
        // reach the watcher.
        for (int i = 0; i < 2; i++) {
            server.join("Quiet", false, "aCore.PlayerJoin.SilentJoin", "aCore.PlayerJoin.SilentQuit");
            server.quit("Quiet");
        }
        assertEquals(List.of(), watcher.received);
    }

    @Test
    void everyCommandRefusesTheConsoleAndPlayersWithoutPermission() {
        Player nobody = server.join("Nobody", false);
        for (String line : List.of("/experience give Nobody 1", "/fakeleave", "/gamemode c", "/gma", "/gmc", "/gms", "/nightvision", "/setspawn", "/spawn", "/vanish")) {
            // The console gets Non_Player_Command for every line, even /experience with valid
            // arguments.
            server.dispatch(server.console, line);
            assertEquals(msg("Non_Player_Command"), last(server.console));
            server.dispatch(nobody, line);
            assertEquals(msg("No_Permission"), last(nobody));
        }
        // No refused command, /gmc and /gma included, changed the game mode.
        assertEquals(GameMode.SURVIVAL, nobody.getGameMode());
    }
}
