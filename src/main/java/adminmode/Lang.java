/*
 * Maps each chat message to a path in a YAML configuration and a built-in default, and renders it
 * with '&' colour codes translated. All constants share one configuration held in a static field,
 * which setFile must fill before any constant is turned into text.
 */
package adminmode;

import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public enum Lang {
    TITLE("title", "&6[AdminMode]"),
    ADMINMODE_ENABLED("adminmode.enabled", "&eYou &aentered &ethe AdminMode!"),
    ADMINMODE_DISABLED("adminmode.disabled", "&eYou &cleft &ethe AdminMode!"),
    ONLY_PLAYER("error.onlyPlayer", "&cOnly players can use that command!"),
    INVALID_PLAYER("error.invalidPlayer","&cTarget player not found!"),
    NO_PLAYER("error.noPlayer", "&cPlease specify a player!"),
    NO_PERMISSIONS("error.noPermissions", "&cI'm sorry, but you do not have permission to perform this command. " +
            "Please contact the server administrators if you believe this is in error.")
    ;

    private String configPath;
    private String defaultValue;

    private static YamlConfiguration yamlConfiguration;

    Lang(String configPath, String defaultValue) {
        this.configPath = configPath;
        this.defaultValue = defaultValue;
    }

    public static void setFile(YamlConfiguration yamlConfiguration) {
        Lang.yamlConfiguration = yamlConfiguration;
    }

    /**
     * Reads the configured value and uses the default when the path is absent. TITLE gets a
     * trailing space unless it is configured as empty, so TITLE followed by another message reads
     * as a prefix. A missing TITLE path returns null, which is not empty, so the default title
     * also gets the space.
     */
    public String toString() {
        if (this == TITLE && !Objects.equals(
                yamlConfiguration.getString(this.configPath),
                ""
        )) {
            return ChatColor.translateAlternateColorCodes('&', yamlConfiguration
                    .getString(
                            this.configPath,
                            defaultValue
                    )) + " ";
        }
        return ChatColor.translateAlternateColorCodes('&', yamlConfiguration
                .getString(
                        this.configPath,
                        defaultValue
                ));
    }
    public String getDefaultValue() {
        return this.defaultValue;
    }
    public String getConfigPath() {
        return this.configPath;
    }
    }
