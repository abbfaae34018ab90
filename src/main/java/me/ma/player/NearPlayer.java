package me.ma.player;

import me.evrinix.MA;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class NearPlayer implements Listener, CommandExecutor{

	public NearPlayer(MA plugin){
		
	}
public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String label, String args[]){
if(!(sender instanceof Player)){
          sender.sendMessage("You must be a player to run this command.");
          return false;
    }
Player player = (Player)sender;
    
    // The heading only appears for the "nearme" alias, but the list below prints for any label.
    if(label.equalsIgnoreCase("nearme")){
    	player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&fPlayers Nearby:"));
    }
    // Scans a box reaching 20 blocks each way horizontally and 30 vertically around the sender.
    // Non-player entities still produce a line, just with an empty name.
    for(Entity e : player.getNearbyEntities(20, 30, 20)){
    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7> &c"+(e instanceof Player ? ((Player)e).getName() : "")));
    }
    // Returns false even on success, so Bukkit also shows the command's usage text.
    return false;
}
}
