// Stand-in for the Bukkit API: a kind of potion effect.
package org.bukkit.potion;

public class PotionEffectType {
    /**
     * Only night vision exists here, unlike Bukkit.
     */
    public static final PotionEffectType NIGHT_VISION = new PotionEffectType("NIGHT_VISION");

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
