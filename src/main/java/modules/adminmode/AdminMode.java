/*
 * Toggles admin mode for players through a command and keeps each player's saved state in a map
 * keyed by Player. Leaving the mode, by command or by quitting, restores the saved state and
 * removes the entry.
 */
package modules.adminmode;

import adminmode.Lang;
import adminmode.Main;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class AdminMode implements CommandExecutor, Listener {
    private Main main;
    /**
     * Public because the plugin's disable hook walks this map and clears it.
     */
    public HashMap<Player, AdminPlayer> adminModePlayers = new HashMap<>();
    public AdminMode(Main main) {
        this.main = main;
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender instanceof Player) {
            if (commandSender.hasPermission("adminmode.use")) {
                Player player = (Player) commandSender;
                if (adminModePlayers.containsKey(player)) {
                    adminModePlayers.get(player).restorePlayer();
                    adminModePlayers.remove(player);
                } else {
                    adminModePlayers.put(player, new AdminPlayer(player));
                }
            } else {
                commandSender.sendMessage(Lang.NO_PERMISSIONS.toString());
            }
        } else {
            commandSender.sendMessage(Lang.ONLY_PLAYER.toString());
        }
        return true;
    }
    @EventHandler
    public void onPlayerLeave(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        // Restores the player before they are gone, since the saved state exists only in this map.
        if (adminModePlayers.containsKey(player)) {
            adminModePlayers.get(player).restorePlayer();
            adminModePlayers.remove(player);
        }
    }
}
