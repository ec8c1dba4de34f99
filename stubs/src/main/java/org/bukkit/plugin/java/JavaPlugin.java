// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;

public abstract class JavaPlugin {
    private File dataFolder;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /**
     * Absent in Bukkit, whose loader sets this folder.
     */
    public void setDataFolder(File dataFolder) {
        this.dataFolder = dataFolder;
    }
}
