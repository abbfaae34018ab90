// Stand-in for the Bukkit API (not the real one): a command; the plug-in uses the type only.
package org.bukkit.command;

public abstract class Command {
}
