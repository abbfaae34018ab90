// Stand-in for the Bukkit API (not the real one): a mob takes a target, or clears it (null).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Bukkit's event also carries a reason and can be cancelled.
 */
public class EntityTargetEvent {
    private final Entity entity;
    private final Entity target;

    public EntityTargetEvent(Entity entity, Entity target) {
        this.entity = entity;
        this.target = target;
    }

    public Entity getEntity() {
        return entity;
    }

    public Entity getTarget() {
        return target;
    }
}
