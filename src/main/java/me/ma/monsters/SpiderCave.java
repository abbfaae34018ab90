/*
 * Alerts a player targeted by a cave spider. Each EntityTargetEvent from a cave spider aimed at a
 * player reads CaveSpider.Enable and CaveSpider.Message, not the Spider keys, from the config
 * fetched per event, then plays an anvil sound whose volume and message depend on distance.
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

public class SpiderCave implements Listener {
    private MA plugin;

    public SpiderCave(MA plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onTargetEvent(EntityTargetEvent event) {
        FileConfiguration config = plugin.getConfig();
        // The null check must precede the getType() call below, which would throw on a null
        // target.
        if (event.getTarget() == null) return;

        if ((event.getEntity().getType() == EntityType.CAVE_SPIDER) && (event.getTarget().getType() == EntityType.PLAYER)) {
            Player player = (Player) event.getTarget();
            // A value containing "false" disables this even beside "true"; one containing neither
            // also disables it.
            if (config.getString("CaveSpider.Enable").contains("false")) return;
            if (!(config.getString("CaveSpider.Enable").contains("true"))) return;
            // Strict bounds: mob X=-5 accepts player X -24 through 14; X=15 takes the quiet
            // branch.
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
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("CaveSpider.Message")));
            } else {
                // Outside the cube the sound is at volume 1 with no message.
                player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_LAND, 1, 1);
            }
        }
    }
}
