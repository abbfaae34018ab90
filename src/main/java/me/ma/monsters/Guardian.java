/*
 * Alerts a player targeted by a guardian. For each EntityTargetEvent whose source is a guardian
 * and whose target is a player, it reads Guardian.Enable and Guardian.Message from the config
 * fetched fresh per event, then plays an anvil sound whose volume and accompanying message depend
 * on distance.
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

public class Guardian implements Listener {
    private MA plugin;

    public Guardian(MA plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onTargetEvent(EntityTargetEvent event) {
        FileConfiguration config = plugin.getConfig();
        // Guards the getType() call below, which would throw on a null target.
        if (event.getTarget() == null) return;

        if ((event.getEntity().getType() == EntityType.GUARDIAN) && (event.getTarget().getType() == EntityType.PLAYER)) {
            Player player = (Player) event.getTarget();
            // "false" inside the value wins over "true"; a value containing neither word also
            // stops the alert.
            if (config.getString("Guardian.Enable").contains("false")) return;
            if (!(config.getString("Guardian.Enable").contains("true"))) return;
            // Strict bounds make the cube 39 blocks wide: mob Z=0 accepts player Z from -19 to 19,
            // not -20 or 20.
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
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Guardian.Message")));
            } else {
                // Beyond the cube the sound drops to volume 1 and Guardian.Message is not sent.
                player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_LAND, 1, 1);
            }
        }
    }
}
