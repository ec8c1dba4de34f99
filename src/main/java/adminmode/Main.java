/*
 * Plugin entry point. On enable it prepares messages.yml, passes the loaded configuration to Lang,
 * then creates the AdminMode handler and registers it for the adminmode command and for player
 * events. On disable it restores every player still in admin mode.
 */
package adminmode;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import modules.adminmode.AdminMode;
import modules.adminmode.AdminPlayer;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    private AdminMode adminMode;

    @Override
    public void onEnable() {
        // Messages are set up first so Lang holds a configuration before any handler can send
        // text.
        initializeMessages();
        initialize();
    }

    @Override
    public void onDisable() {
        for (Map.Entry<Player, AdminPlayer> entry : adminMode.adminModePlayers.entrySet()) {
            entry.getValue().restorePlayer();
        }
        // Cleared after the loop; removing while iterating would throw
        adminMode.adminModePlayers.clear();
    }
    private void initializeMessages() {
        File lang = new File(getDataFolder(), "messages.yml");
        YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(lang);

        for (Lang item : Lang.values()) {
            // Only absent keys get defaults, so edited messages are kept and new message keys are
            // added to the file.
            if (yamlConfiguration.getString(item.getConfigPath()) == null) {
                yamlConfiguration.set(item.getConfigPath(), item.getDefaultValue());
            }
        }
        // Lang gets the configuration before the save, so a failed write still leaves the
        // in-memory messages usable.
        Lang.setFile(yamlConfiguration);
        try {
            yamlConfiguration.save(lang);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initialize() {
        this.adminMode = new AdminMode(this);
        Bukkit.getPluginCommand("adminmode").setExecutor(adminMode);
        Bukkit.getPluginManager().registerEvents(adminMode, this);
    }
}
