/*
 * Alerts a player targeted by a silverfish. Each EntityTargetEvent from a silverfish aimed at a
 * player is checked against Silverfish.Enable in the plugin's current config, then an anvil sound
 * plays, louder and with the colour-translated Silverfish.Message when the player is within the
 * cube around the mob.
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

public class Silverfish implements Listener {
    private MA plugin;

    public Silverfish(MA plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onTargetEvent(EntityTargetEvent event) {
        FileConfiguration config = plugin.getConfig();
        // A null target would make the getType() call below throw, so this returns early.
        if (event.getTarget() == null) return;

        if ((event.getEntity().getType() == EntityType.SILVERFISH) && (event.getTarget().getType() == EntityType.PLAYER)) {
            Player player = (Player) event.getTarget();
            // The alert is off when the value contains "false", even next to "true", and off when
            // it contains neither word.
            if (config.getString("Silverfish.Enable").contains("false")) return;
            if (!(config.getString("Silverfish.Enable").contains("true"))) return;
            // Bounds are exclusive: a mob at X=10 accepts player X -9 through 29; X=30 lands in
            // the else branch.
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
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Silverfish.Message")));
            } else {
                // Distant players get only a volume 1 sound, without text.
                player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_LAND, 1, 1);
            }
        }
    }
}
