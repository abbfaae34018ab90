package me.evrinix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.StandInServer;

// The plug-in started through the stand-in server from plugin.yml, with its folder in a test's.
class RunningServer {
    final StandInServer server;
    final List<String> startLines;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    RunningServer(File folder) throws Exception {
        // Auto-flush, so each println is in the buffer when printed() reads it.
        server = new StandInServer(folder, new PrintStream(printed, true, StandardCharsets.UTF_8));
        server.start();
        // Taken now so the first type() call gives only its own lines.
        startLines = printed();
    }

    // Types the lines as a user would and gives what the server printed for them.
    List<String> type(String... lines) {
        for (String line : lines) {
            server.type(line);
        }
        return printed();
    }

    private List<String> printed() {
        List<String> lines = printed.toString(StandardCharsets.UTF_8).lines().toList();
        // Emptied after each read, so no line is returned twice.
        printed.reset();
        return lines;
    }
}
