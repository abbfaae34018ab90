/*
 * Checks the plug-in's commands by typing lines into a RunningServer and comparing what it prints:
 * /ma from an operator, /ma reload after the config file is edited on disk, /nearme and /near from
 * a player, and the refusals to other players and the console. Each test gets a fresh temporary
 * folder and its own server, so no placed player or config edit carries over between tests.
 */
package me.evrinix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {
    @TempDir
    File folder;

    @Test
    void anOperatorsMaClearsTheChatAndMaReloadRereadsTheConfig() throws Exception {
        RunningServer run = new RunningServer(folder);
        run.type("player A 0 64 0 op", "mob ZOMBIE 1 64 0 A");
        Path config = new File(folder, "plugins/MonsterAlert/config.yml").toPath();

        // The first type call already drained the alert lines, so only the nine blank lines that
        // /ma is expected to send A are compared.
        assertEquals(Collections.nCopies(9, "[A] "), run.type("A: /ma"));
        // The file is edited while the server runs, so the new text can reach an alert only
        // through /ma reload.
        Files.writeString(config, Files.readString(config).replace("A Zombie is targeting you!", "&aZombie ahead"));
        assertEquals(List.of("[A] §8[§fMonsterAlert§8] §7> §eConfig Reloaded!"), run.type("A: /ma reload"));
        // Index 1 skips the sound line that comes first; the &a is expected to come out as a
        // section sign after the red prefix.
        assertEquals("[A] §8[§fMonsterAlert§8] §7> §c§aZombie ahead", run.type("mob ZOMBIE 1 64 0 A").get(1));
    }

    @Test
    void maAnswersNoOtherPlayerNorTheConsole() throws Exception {
        RunningServer run = new RunningServer(folder);

        // B is no operator and the last line comes from the console, so none of the three may
        // print anything, not even a usage line.
        assertEquals(List.of(), run.type("player B 0 64 0", "B: /ma", "B: /ma reload", "/ma"));
    }

    @Test
    void nearListsThePlayersNearbyAndNearmeHeadsTheList() throws Exception {
        RunningServer run = new RunningServer(folder);
        run.type("player A 0 64 0", "player B 10 64 0", "player C 100 64 0", "mob ZOMBIE 5 64 0", "player D -20 94 20",
                "player E 0 64 21");

        // From A at (0, 64, 0), B is 10 away and D 20, 30 and 20 on the three axes, while C at 100
        // and E at 21 on z are left out; the zombie is no player and is never listed.
        assertEquals(List.of("[A] §fPlayers Nearby:", "[A] §7> §cB", "[A] §7> §cD"), run.type("A: /nearme"));
        // /near is expected to give the same list without the heading line.
        assertEquals(List.of("[A] §7> §cB", "[A] §7> §cD"), run.type("A: /near"));
    }

    @Test
    void theConsoleIsRefusedNearby() throws Exception {
        RunningServer run = new RunningServer(folder);

        // The second line is the usage text that PluginCommand prints when the executor returns
        // false.
        assertEquals(List.of("You must be a player to run this command.", "/nearby"), run.type("/nearby"));
    }
}
