/*
 * Alerts a player targeted by a creeper. On every EntityTargetEvent from a creeper aimed at a
 * player, it checks Creeper.Enable in the live plugin config, plays an anvil sound, and, when the
 * player stands inside the cube around the mob, plays it louder and sends the colour-translated
 * Creeper.Message.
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

public class Creeper implements Listener {
    private MA plugin;

    public Creeper(MA plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onTargetEvent(EntityTargetEvent event) {
        FileConfiguration config = plugin.getConfig();
        // A null target would make the getType() call below throw, so the event is dropped first.
        if (event.getTarget() == null) return;

        if ((event.getEntity().getType() == EntityType.CREEPER) && (event.getTarget().getType() == EntityType.PLAYER)) {
            Player player = (Player) event.getTarget();
            // Containing "false" anywhere turns the alert off even alongside "true"; a value with
            // neither word also turns it off.
            if (config.getString("Creeper.Enable").contains("false")) return;
            if (!(config.getString("Creeper.Enable").contains("true"))) return;
            // Comparisons are strict, so the reach is 19 blocks per axis: mob Y=64 accepts player
            // Y 45 through 83, and Y=84 fails.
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
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Creeper.Message")));
            } else {
                // Farther away, the player hears a volume 1 sound and gets no text.
                player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_LAND, 1, 1);
            }
        }
    }
}
