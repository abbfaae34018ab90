// Stand-in for the Bukkit API (not the real one): a player, both an entity and a command sender.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends Entity, CommandSender {
    boolean isOp();

    String getName();

    void playSound(Location location, Sound sound, float volume, float pitch);

    // The other entities within x, y and z of this player on each axis.
    List<Entity> getNearbyEntities(double x, double y, double z);
}
