// Stand-in for the Bukkit API: a world and the spawn point it keeps.
package org.bukkit;

public class World {
    private final String name;
    /**
     * This is a fixed start point, unlike a real world's generated spawn.
     */
    private Location spawn = new Location(this, 0, 64, 0, 0, 0);

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Location getSpawnLocation() {
        return spawn.clone();
    }

    public boolean setSpawnLocation(int x, int y, int z) {
        spawn = new Location(this, x, y, z, 0, 0);
        return true;
    }
}
