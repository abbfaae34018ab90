/*
 * Alerts a player targeted by a zombie. For each EntityTargetEvent whose source is a zombie and
 * whose target is a player, it checks Zombie.Enable in the config fetched per event and plays an
 * anvil sound, at higher volume with Zombie.Message when the player is near the mob.
 */
package me.ma.monsters;

import me.evrinix.MA;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityTargetEvent;

public class Zombie implements Listener {
    private MA plugin;

    public Zombie(MA plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onTargetEvent(EntityTargetEvent event) {
        FileConfiguration config = plugin.getConfig();
        // A null target would make the getType() call below throw, so the event is dropped.
        if (event.getTarget() == null) return;

        if ((event.getEntity().getType() == EntityType.ZOMBIE) && (event.getTarget().getType() == EntityType.PLAYER)) {
            Player player = (Player) event.getTarget();
            // Containing "false" disables the alert even if "true" also appears; a value with
            // neither word disables it too.
            if (config.getString("Zombie.Enable").contains("false")) return;
            if (!(config.getString("Zombie.Enable").contains("true"))) return;
            // Exclusive bounds give 19 blocks per axis: mob X=200 accepts player X 181 to 219;
            // X=220 does not.
            int dist = 20;
            int mobLocX = event.getEntity().getLocation().getBlockX();
            int mobLocY = event.getEntity().getLocation().getBlockY();
            int mobLocZ = event.getEntity().getLocation().getBlockZ();
            int playerLocX = event.getTarget().getLocation().getBlockX();
            int playerLocY = event.getTarget().getLocation().getBlockY();
            int playerLocZ = event.getTarget().getLocation().getBlockZ();
            // player inside the cube of half-width dist around the mob
            if (mobLocX + dist > playerLocX && mobLocX - dist < playerLocX && mobLocY + dist > playerLocY && mobLocY - dist < playerLocY && mobLocZ + dist > playerLocZ && mobLocZ - dist < playerLocZ) {
                player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_LAND, 2, 1);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Zombie.Message")));
            } else {
                // Out of range, the player gets only a volume 1 sound and no text.
                player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_LAND, 1, 1);
            }
        }
    }
}
