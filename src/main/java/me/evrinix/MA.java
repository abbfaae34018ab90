/*
 * Starts the plugin and handles its admin command. onEnable logs startup lines, stores this
 * instance in the static plugin field, registers listeners and command executors, and makes sure
 * config.yml is on disk. Each monster listener calls getConfig() on every target event, so the
 * reload branch of onCommand changes their Enable and Message values without re-registering
 * anything. onCommand acts only on the ma label and only for operators.
 */
package me.evrinix;

import java.io.File;

import me.ma.monsters.Blaze;
import me.ma.monsters.Creeper;
import me.ma.monsters.Guardian;
import me.ma.monsters.Silverfish;
import me.ma.monsters.Skeleton;
import me.ma.monsters.Spider;
import me.ma.monsters.SpiderCave;
import me.ma.monsters.Witch;
import me.ma.monsters.Zombie;
import me.ma.player.NearPlayer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class MA extends JavaPlugin implements Listener {
    public String MainConfig;
    /**
     * Null until onEnable assigns it, which happens before any listener below is created.
     */
    public static MA plugin;

    @Override
    public void onEnable() {
        Bukkit.getConsoleSender().sendMessage("§8[§fMonsterAlert§8]§e Loading worlds...");
        Bukkit.getConsoleSender().sendMessage("§8[§fMonsterAlert§8]§e Worlds found...");
        Bukkit.getConsoleSender().sendMessage("§8[§fMonsterAlert§8]§c Monsters found...");
        Bukkit.getConsoleSender().sendMessage("§8[§fMonsterAlert§8]§c Hide your diamonds...");
        Bukkit.getConsoleSender().sendMessage("§8[§fMonsterAlert§8]§e Initializing plugin...");
        Bukkit.getConsoleSender().sendMessage("§8[§fMonsterAlert§8]§e Plugin successfully initialized!");
        plugin = this;
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(this, this);
        // Each command name gets its own NearPlayer executor built with null, separate from the
        // NearPlayer instance that EventsRegister registers as a listener with this plugin.
        getCommand("nearme").setExecutor(new NearPlayer(null));
        getCommand("nearby").setExecutor(new NearPlayer(null));
        getCommand("near").setExecutor(new NearPlayer(null));
        // Writes the bundled config.yml into the data folder when it is absent, so the copy branch
        // in ConfigRegister runs only if this did not produce the file.
        saveDefaultConfig();
        EventsRegister();
        ConfigRegister();
    }

    public void EventsRegister() {
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new Blaze(this), this);
        pm.registerEvents(new Creeper(this), this);
        pm.registerEvents(new Guardian(this), this);
        pm.registerEvents(new Silverfish(this), this);
        pm.registerEvents(new Skeleton(this), this);
        pm.registerEvents(new Spider(this), this);
        pm.registerEvents(new SpiderCave(this), this);
        pm.registerEvents(new Witch(this), this);
        pm.registerEvents(new Zombie(this), this);
        pm.registerEvents(new NearPlayer(this), this);

    }

    public void ConfigRegister() {
        File config = new File(this.getDataFolder(), "config.yml");
        MainConfig = config.getPath();
        if (!(config.exists())) {
            this.getConfig().options().copyDefaults(true);
            saveConfig();
        }
    }

    public boolean onCommand(CommandSender sender, Command command, String label,
                             String[] args) {
        if (label.equalsIgnoreCase("ma")) {

            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (args.length == 0) {
                    // Non-operators get no reply, and the command still counts as handled.
                    if (!player.isOp()) return true;
                    if (player.isOp()) {
                        // push older chat lines out of view
                        for (int i = 1; i < 10; i++) {
                            // The loop runs for i = 1 to 9, so nine empty lines are sent.
                            player.sendMessage("");
                        }
                    }
                }
                if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("reload")) {
                        if (!player.isOp()) return true;
                        if (player.isOp()) {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&fMonsterAlert&8] &7> &eConfig Reloaded!"));
                            // The confirmation goes out before the reload; listeners see new
                            // values on their next event because they fetch getConfig() each time.
                            reloadConfig();
                        }
                    }
                }
            }
        }
        // Always true, so Bukkit never prints the usage text, even when console senders or unknown
        // arguments fall through silently.
        return true;
    }
}
