// Stand-in for the Bukkit API (not the real one): whoever runs a command or gets a message.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
