// Stand-in for the server (not a real one): the short piece that does the server's part and no
// more. It reads plugin.yml from the class path, creates the main class, gives it the data folder
// plugins/NAME/ and enables it; then each typed line places a player or a mob, or runs a command,
// and it prints what the console receives as it is, and what a player receives as "[NAME] text".
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
    private static final String LINES =
            "Lines: player NAME X Y Z [op] | mob TYPE X Y Z [NAME] | NAME: /COMMAND [ARGS] | /COMMAND [ARGS]";

    private final File root;
    private final PrintStream out;
    private final CommandSender console;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, OnlinePlayer> players = new HashMap<>();
    private final List<Entity> world = new ArrayList<>();

    public StandInServer(File root, PrintStream out) {
        this.root = root;
        this.out = out;
        this.console = out::println;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."),
                new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.type(line);
        }
    }

    @SuppressWarnings("unchecked")
    public void start() throws IOException, ReflectiveOperationException {
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IllegalStateException("no plugin.yml on the class path");
            }
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        ((Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of())).forEach((name, entry) ->
                commands.put(name.toLowerCase(), new PluginCommand(entry == null ? null : (String) entry.get("usage"), plugin)));
        plugin.init(this, new File(root, "plugins/" + description.get("name")), commands);
        // Each new server replaces the one Bukkit holds, which this stub's setter allows; Bukkit
        // itself refuses to set its server a second time.
        Bukkit.setServer(this);
        plugin.onEnable();
    }

    // One typed line; one that can't be read, or whose run fails, gets a one-line answer.
    public void type(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words[0].isEmpty()) {
                return;
            } else if (words[0].startsWith("/")) {
                command(console, line.trim().substring(1));
            } else if (words[0].endsWith(":") && words.length > 1 && words[1].startsWith("/")) {
                command(player(words[0].substring(0, words[0].length() - 1)), line.substring(line.indexOf('/') + 1));
            } else if (words[0].equals("player") && (words.length == 5 || words.length == 6 && words[5].equals("op"))) {
                OnlinePlayer player = players.get(words[1]);
                if (player == null) {
                    player = new OnlinePlayer(words[1]);
                    players.put(player.name, player);
                    world.add(player);
                }
                player.location = location(words);
                player.op |= words.length == 6;
            } else if (words[0].equals("mob") && (words.length == 5 || words.length == 6)) {
                Entity mob = new Mob(EntityType.valueOf(words[1].toUpperCase()), location(words));
                Player target = words.length == 6 ? player(words[5]) : null;
                world.add(mob);
                if (target != null) {
                    pluginManager.callEvent(new EntityTargetEvent(mob, target));
                }
            } else {
                out.println(LINES);
            }
        } catch (RuntimeException e) {
            out.println("Can't run '" + line.trim() + "': " + e);
        }
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public CommandSender getConsoleSender() {
        return console;
    }

    private void command(CommandSender sender, String text) {
        String[] words = text.trim().split("\\s+");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: /" + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private Player player(String name) {
        Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name);
        }
        return player;
    }

    private static Location location(String[] words) {
        return new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
    }

    private record Mob(EntityType getType, Location getLocation) implements Entity {
    }

    private class OnlinePlayer implements Player {
        private final String name;
        private Location location;
        private boolean op;

        OnlinePlayer(String name) {
            this.name = name;
        }

        @Override
        public EntityType getType() {
            return EntityType.PLAYER;
        }

        @Override
        public Location getLocation() {
            return location;
        }

        @Override
        public boolean isOp() {
            return op;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }

        @Override
        public void playSound(Location at, Sound sound, float volume, float pitch) {
            out.println("[" + name + "] sound " + sound + " " + volume + " " + pitch);
        }

        /**
         * Measures between the two positions, inclusive on each axis, where Bukkit widens the
         * player's bounding box by x, y and z; so an entity exactly x apart on the x axis still
         * counts.
         */
        @Override
        public List<Entity> getNearbyEntities(double x, double y, double z) {
            List<Entity> near = new ArrayList<>();
            for (Entity entity : world) {
                Location there = entity.getLocation();
                if (entity != this && Math.abs(there.getX() - location.getX()) <= x
                        && Math.abs(there.getY() - location.getY()) <= y && Math.abs(there.getZ() - location.getZ()) <= z) {
                    near.add(entity);
                }
            }
            return near;
        }
    }
}
