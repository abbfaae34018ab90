/*
 * Alerts a player targeted by a spider. For each EntityTargetEvent with a spider source and a
 * player target, it reads Spider.Enable and Spider.Message from the live plugin config and plays
 * an anvil sound, louder and with the message when the player is close to the mob.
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

public class Spider implements Listener {
    private MA plugin;

    public Spider(MA plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onTargetEvent(EntityTargetEvent event) {
        FileConfiguration config = plugin.getConfig();
        // Returns on a null target, since the getType() call below would throw on it.
        if (event.getTarget() == null) return;

        if ((event.getEntity().getType() == EntityType.SPIDER) && (event.getTarget().getType() == EntityType.PLAYER)) {
            Player player = (Player) event.getTarget();
            // "false" anywhere in the value disables alerts even with "true" present; a value with
            // neither disables them too.
            if (config.getString("Spider.Enable").contains("false")) return;
            if (!(config.getString("Spider.Enable").contains("true"))) return;
            // Exclusive bounds: a mob at Z=50 accepts player Z 31 to 69, while Z=70 falls outside.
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
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Spider.Message")));
            } else {
                // Farther players hear a volume 1 sound and get no message.
                player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_LAND, 1, 1);
            }
        }
    }
}
