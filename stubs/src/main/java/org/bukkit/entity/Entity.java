// Stand-in for the Bukkit API (not the real one): anything in the world with a type and a place.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
    EntityType getType();

    Location getLocation();
}
