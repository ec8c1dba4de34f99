// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.command.Command;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
    static Server server;

    public static Command getPluginCommand(String name) {
        return server.commands.get(name);
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }
}
