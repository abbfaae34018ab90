/*
 * Checks start-up: the six coloured console lines the plug-in prints on enable, taken from
 * RunningServer.startLines, and that the config.yml left in its data folder has exactly the nine
 * mob sections at the top level.
 */
package me.evrinix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class StartTest {
    @Test
    void enablesFromPluginYmlAndWritesTheDefaultConfig(@TempDir File folder) throws Exception {
        RunningServer run = new RunningServer(folder);

        assertEquals(List.of("§8[§fMonsterAlert§8]§e Loading worlds...", "§8[§fMonsterAlert§8]§e Worlds found...",
                "§8[§fMonsterAlert§8]§c Monsters found...", "§8[§fMonsterAlert§8]§c Hide your diamonds...",
                "§8[§fMonsterAlert§8]§e Initializing plugin...", "§8[§fMonsterAlert§8]§e Plugin successfully initialized!"),
                run.startLines);
        // Parsed with snakeyaml so only the top-level section names are compared, not their
        // contents or order.
        Map<String, Object> config = new Yaml().load(Files.readString(new File(folder, "plugins/MonsterAlert/config.yml").toPath()));
        assertEquals(Set.of("Blaze", "Creeper", "Guardian", "Silverfish", "Skeleton", "Spider", "CaveSpider", "Witch", "Zombie"),
                config.keySet());
    }
}
