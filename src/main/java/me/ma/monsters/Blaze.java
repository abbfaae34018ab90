/*
 * Alerts a player targeted by a blaze. For each EntityTargetEvent with a blaze source and a player
 * target, it reads Blaze.Enable and Blaze.Message from the plugin's current config and plays an
 * anvil sound, louder and with the message when the player is near the mob.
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

public class Blaze implements Listener {
    private MA plugin;

    public Blaze(MA plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onTargetEvent(EntityTargetEvent event) {
        FileConfiguration config = plugin.getConfig();
        // getTarget() can be null, and the getType() call below would throw on it, so return
        // first.
        if(event.getTarget() == null) return;

        if ((event.getEntity().getType() == EntityType.BLAZE) && (event.getTarget().getType() == EntityType.PLAYER)) {
            Player player = (Player) event.getTarget();
            // A value containing "false" skips the alert even if it also contains "true"; one
            // containing neither skips it as well.
            if (config.getString("Blaze.Enable").contains("false")) return;
            if (!(config.getString("Blaze.Enable").contains("true"))) return;
            // With dist 20 and strict comparisons, a mob at X=100 accepts player X from 81 to 119;
            // X=120 is outside.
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
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Blaze.Message")));
            } else {
                // Outside the cube only a volume 1 sound plays, with no message.
                player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_LAND, 1, 1);
            }
        }
    }
}
