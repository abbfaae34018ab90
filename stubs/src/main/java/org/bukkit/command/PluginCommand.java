// Stand-in for the Bukkit API (not the real one): a command that plugin.yml declares, run by its
// executor; when the executor returns false the sender gets the usage text.
package org.bukkit.command;

public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage, CommandExecutor executor) {
        this.usage = usage;
        this.executor = executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean done = executor.onCommand(sender, this, label, args);
        if (!done) {
            // Unlike Bukkit, a multi-line usage goes unsplit.
            sender.sendMessage(usage == null ? "/" + label : usage.replace("<command>", label));
        }
        return done;
    }
}
