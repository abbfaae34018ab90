/*
 * Alerts a player targeted by a witch. On each EntityTargetEvent from a witch toward a player, it
 * reads Witch.Enable and Witch.Message from the current plugin config and plays an anvil sound,
 * louder and with the colour-translated message when the player is inside the cube around the mob.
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

public class Witch implements Listener {
    private MA plugin;

    public Witch(MA plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onTargetEvent(EntityTargetEvent event) {
        FileConfiguration config = plugin.getConfig();
        // Without this return, the getType() call below would throw on a null target.
        if (event.getTarget() == null) return;

        if ((event.getEntity().getType() == EntityType.WITCH) && (event.getTarget().getType() == EntityType.PLAYER)) {
            Player player = (Player) event.getTarget();
            // "false" in the value turns alerts off even alongside "true"; a value with neither
            // word turns them off as well.
            if (config.getString("Witch.Enable").contains("false")) return;
            if (!(config.getString("Witch.Enable").contains("true"))) return;
            // Comparisons are strict, so mob Y=20 accepts player Y 1 to 39; Y=40 is outside.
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
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Witch.Message")));
            } else {
                // Beyond the cube only the volume 1 sound plays.
                player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_LAND, 1, 1);
            }
        }
    }
}
