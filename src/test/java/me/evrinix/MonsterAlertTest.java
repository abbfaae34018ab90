/*
 * Tests the alert a player gets when a mob targets them: each mob line that names a player fires
 * an EntityTargetEvent, and the expected output is a sound line, then the coloured message from
 * config.yml when the mob is near and its type enabled. Distance chooses the volume and whether
 * the message follows, a section with Enable false silences its mob, and a target that is absent
 * or no player gives nothing.
 */
package me.evrinix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityTargetEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MonsterAlertTest {
    /**
     * The sound lines as printed for player A: sound, volume 2.0 or 1.0, pitch; the louder one
     * comes with a message.
     */
    private static final String LOUD = "[A] sound BLOCK_ANVIL_LAND 2.0 1.0";
    private static final String QUIET = "[A] sound BLOCK_ANVIL_LAND 1.0 1.0";

    @TempDir
    File folder;

    /**
     * Lets a test fire an event directly, for targets a typed mob line can't make: none at all, or
     * an entity that is no player.
     */
    private record Mob(EntityType getType, Location getLocation) implements Entity {
    }

    private static String alert(String mob) {
        return "[A] §8[§fMonsterAlert§8] §7> §cA " + mob + " is targeting you!";
    }

    @Test
    void aZombieNearAPlayerGivesTheLoudSoundAndTheMessage() throws Exception {
        RunningServer run = new RunningServer(folder);

        assertEquals(List.of(LOUD, alert("Zombie")), run.type("player A 0 64 0", "mob ZOMBIE 5 64 0 A"));
    }

    @Test
    void nineteenBlocksOnEveryAxisIsNearAndFartherGivesTheQuietSoundAlone() throws Exception {
        RunningServer run = new RunningServer(folder);
        run.type("player A 0 64 0");

        // Each of -19, 45 and 19 is 19 from A at (0, 64, 0), still near; 30 on x, 20 below and 20
        // on z each fall outside.
        assertEquals(List.of(LOUD, alert("Skeleton")), run.type("mob SKELETON -19 45 19 A"));
        assertEquals(List.of(QUIET), run.type("mob CREEPER 30 64 0 A"));
        assertEquals(List.of(QUIET), run.type("mob ZOMBIE 0 44 0 A"));
        assertEquals(List.of(QUIET), run.type("mob ZOMBIE 0 64 -20 A"));
    }

    @Test
    void eachListenerSendsItsOwnSectionsMessage() throws Exception {
        RunningServer run = new RunningServer(folder);
        run.type("player A 0 64 0");
        Map<String, String> mobs = Map.of("BLAZE", "Blaze", "CREEPER", "Creeper", "GUARDIAN", "Guardian",
                "SILVERFISH", "Silverfish", "SKELETON", "Skeleton", "SPIDER", "Spider", "CAVE_SPIDER", "Cave Spider",
                "WITCH", "Witch", "ZOMBIE", "Zombie");

        // The expected name is the message's wording, so CAVE_SPIDER expects "Cave Spider" even
        // though its config section is CaveSpider.
        mobs.forEach((type, name) -> assertEquals(List.of(LOUD, alert(name)), run.type("mob " + type + " 1 64 0 A")));
    }

    @Test
    void enableFalseInTheOwnersConfigSilencesThatMob() throws Exception {
        File config = new File(folder, "plugins/MonsterAlert/config.yml");
        config.getParentFile().mkdirs();
        // The file is written before start, so the plug-in finds it already there and uses its
        // Zombie section.
        Files.writeString(config.toPath(), "Zombie:\n  Enable: false\n  Message: 'mine'\n");
        RunningServer run = new RunningServer(folder);

        // A disabled mob is expected to give not even the sound.
        assertEquals(List.of(), run.type("player A 0 64 0", "mob ZOMBIE 1 64 0 A"));
        // Witch is absent from this file, so its message comes from the bundled defaults, which
        // getString falls back to.
        assertEquals(List.of(LOUD, alert("Witch")), run.type("mob WITCH 1 64 0 A"));
    }

    @Test
    void anotherTypeAnotherTargetOrNoTargetIsLeftAlone() throws Exception {
        RunningServer run = new RunningServer(folder);
        // Built by hand so it is in no world list; only the events below see it.
        Entity zombie = new Mob(EntityType.ZOMBIE, new Location(1, 64, 0));

        // A PLAYER-type mob, a zombie with no target, and a second player standing close by must
        // all print nothing.
        assertEquals(List.of(), run.type("player A 0 64 0", "player B 1 64 0", "mob PLAYER 1 64 0 A", "mob ZOMBIE 1 64 0"));
        // A null target, as when a mob clears its target.
        run.server.getPluginManager().callEvent(new EntityTargetEvent(zombie, null));
        // The target here is a creeper, no player, so no one is alerted.
        run.server.getPluginManager().callEvent(new EntityTargetEvent(zombie, new Mob(EntityType.CREEPER, new Location(0, 64, 0))));
        // An empty call returns whatever the two direct events printed.
        assertEquals(List.of(), run.type());
    }
}
