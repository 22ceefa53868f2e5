// Stand-in for the Bukkit API: a player, keeping the state the commands change.
package org.bukkit.entity;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends CommandSender {
    private final boolean playedBefore;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private final Set<String> hidden = new LinkedHashSet<>();
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private int totalExperience;
    private int level;

    public Player(String name, boolean op, boolean playedBefore, Location location, String... permissions) {
        super(name, op, permissions);
        this.playedBefore = playedBefore;
        this.location = location;
    }

    public boolean isOnline() {
        return Bukkit.getPlayer(getName()) == this;
    }

    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    public GameMode getGameMode() { return gameMode; }
    /**
     * Sets the mode without raising PlayerGameModeChangeEvent, which Bukkit fires and lets
     * listeners cancel.
     */
    public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
    public int getTotalExperience() { return totalExperience; }
    public void setTotalExperience(int totalExperience) { this.totalExperience = totalExperience; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public Location getLocation() {
        return location.clone();
    }

    /**
     * Always succeeds and raises no PlayerTeleportEvent, unlike Bukkit, where a teleport fires
     * that event and can be cancelled.
     */
    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    public void hidePlayer(Player player) {
        hidden.add(player.getName());
    }

    public void showPlayer(Player player) {
        hidden.remove(player.getName());
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player.getName());
    }

    @Override
    public String toString() {
        return getName() + ": " + gameMode + ", experience " + totalExperience + ", level " + level
                + ", effects " + effects.keySet() + ", at " + location + ", hidden " + hidden;
    }
}
