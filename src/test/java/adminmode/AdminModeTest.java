/*
 * Runs the plugin end to end inside the stub server. Each test writes messages.yml into a fresh
 * temporary plugins folder, loads the plugin that plugin.yml names from the test class path, and
 * types /adminmode for players built with a known state. Player state is compared as whole
 * toString strings, so one assertEquals checks game mode, flight, health, food, experience,
 * location and inventory together, while messages are checked through the list each sender
 * records.
 */
package adminmode;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AdminModeTest {
    /**
     * JUnit gives every test a new directory, and Server.load places the plugin's data folder
     * under it, named after the name in plugin.yml.
     */
    @TempDir
    File plugins;
    private Server server;

    /**
     * The file must exist before load, because load calls onEnable at once. The folder name
     * AdminMode only reaches the plugin if it equals the plugin.yml name. An empty string gives an
     * empty file, which loads as an empty configuration.
     */
    private File start(String messages) throws Exception {
        File file = new File(plugins, "AdminMode/messages.yml");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), messages);
        server = new Server(plugins);
        server.load(getClass().getClassLoader());
        return file;
    }

    /**
     * Differs from the stub defaults in health, food, experience, items, armor and position, so a
     * restore is visible. Two calls give equal toString strings, which later asserts rely on.
     */
    private Player player(String... permissions) {
        Player player = new Player("Alex", permissions);
        player.getInventory().setContents(new ItemStack[] {new ItemStack("STONE", 64), null, new ItemStack("BREAD", 3)});
        player.getInventory().setArmorContents(new ItemStack[] {new ItemStack("IRON_BOOTS", 1)});
        player.setLevel(5);
        player.setTotalExperience(120);
        player.setExp(0.5F);
        player.setHealth(7);
        player.setFoodLevel(4);
        player.setSaturation(1);
        player.teleport(new Location(10, 70, -3));
        return player;
    }

    @Test
    void startFillsInDefaultsAndKeepsEditedMessages() throws Exception {
        // Edited values survive even when empty: TITLE keeps '' and the nested adminmode.enabled
        // keeps &aHi, while every other key must hold its default.
        YamlConfiguration file = YamlConfiguration.loadConfiguration(start("title: ''\nadminmode:\n  enabled: '&aHi'\n"));
        for (Lang lang : Lang.values()) {
            assertEquals(lang == Lang.TITLE ? "" : lang == Lang.ADMINMODE_ENABLED ? "&aHi" : lang.getDefaultValue(),
                    file.getString(lang.getConfigPath()));
        }
        Player player = player("adminmode.use");
        server.dispatch(player, "/adminmode");
        assertEquals(List.of("§aHi"), player.getMessages());
    }

    @Test
    void commandEntersAndLeavesAdminMode() throws Exception {
        start("");
        Player player = player("adminmode.use");
        String before = player.toString();
        server.dispatch(player, "/adminmode");
        // Saturation 10 is not the stub default of 5, so the plugin sets it rather than leaving it
        // untouched.
        assertEquals("Alex SURVIVAL flight=false health=20.0 food=20 saturation=10.0 level=0 totalExperience=0 exp=0.0"
                + " at Location[x=10.0, y=70.0, z=-3.0] items=[] armor=[]", player.toString());
        // Moving away first proves that leaving puts the player back at the saved position.
        player.teleport(new Location(0, 100, 0));
        server.dispatch(player, "/adminmode");
        assertEquals(before, player.toString());
        assertEquals(List.of("§6[AdminMode] §eYou §aentered §ethe AdminMode!", "§6[AdminMode] §eYou §cleft §ethe AdminMode!"),
                player.getMessages());
    }

    @Test
    void refusesPlayersWithoutPermissionAndTheConsole() throws Exception {
        start("");
        Player player = player();
        CommandSender console = new CommandSender("CONSOLE");
        server.dispatch(player, "/adminmode");
        // Without a slash on purpose, since dispatch strips only an optional leading one.
        server.dispatch(console, "adminmode");
        // A freshly built player() equals the refused one, so nothing was changed.
        assertEquals(player().toString(), player.toString());
        assertEquals(List.of(Lang.NO_PERMISSIONS.toString()), player.getMessages());
        assertEquals(List.of(Lang.ONLY_PLAYER.toString()), console.getMessages());
    }

    @Test
    void quitAndStopGiveTheStateBack() throws Exception {
        start("");
        Player quitting = player("adminmode.use");
        Player staying = player("adminmode.use");
        server.dispatch(quitting, "/adminmode");
        server.dispatch(staying, "/adminmode");
        // Quit fires PlayerQuitEvent to the registered listeners, while stop only calls onDisable,
        // so each path has to restore state on its own.
        server.quit(quitting);
        assertEquals(player().toString(), quitting.toString());
        server.stop();
        assertEquals(player().toString(), staying.toString());
    }

    @Test
    void gameModeAndFlightFollowPermissions() throws Exception {
        start("");
        // Each result is the state inside, then after leaving. With adminmode.creative, survival
        // turns creative and back. With adminmode.fly, creative turns survival with flight, then
        // returns to no flight. Without either, a flying creative player gets survival without
        // flight.
        assertEquals("CREATIVE true, SURVIVAL true", toggle("adminmode.creative", GameMode.SURVIVAL, true));
        assertEquals("SURVIVAL true, CREATIVE false", toggle("adminmode.fly", GameMode.CREATIVE, false));
        assertEquals("SURVIVAL false, CREATIVE true", toggle("none", GameMode.CREATIVE, true));
    }

    /**
     * Builds a bare player, so only game mode and flight differ from the stub defaults.
     */
    private String toggle(String permission, GameMode gameMode, boolean flight) {
        Player player = new Player("Alex", "adminmode.use", permission);
        player.setGameMode(gameMode);
        player.setAllowFlight(flight);
        server.dispatch(player, "/adminmode");
        String modes = player.getGameMode() + " " + player.getAllowFlight();
        server.dispatch(player, "/adminmode");
        return modes + ", " + player.getGameMode() + " " + player.getAllowFlight();
    }
}
