// Stand-in for the Bukkit API (not the real one): the entity types the plug-in names.
package org.bukkit.entity;

public enum EntityType {
    BLAZE, CREEPER, GUARDIAN, SILVERFISH, SKELETON, SPIDER, CAVE_SPIDER, WITCH, ZOMBIE, PLAYER
}
