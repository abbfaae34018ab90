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
    // Only players are listed.
    for(Entity e : player.getNearbyEntities(20, 30, 20)){
    if(e instanceof Player) player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7> &c"+((Player)e).getName()));
    }
    // True, so the server adds no usage text under the list.
    return true;
}
}
