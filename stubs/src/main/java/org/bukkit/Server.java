// Stand-in for a Minecraft server: loads plugins and runs the lines typed for players and the console.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A concrete class, unlike Bukkit's Server interface; it loads plugins and runs command lines
 * itself.
 */
public class Server {
    private final File pluginsFolder;
    final PluginManager pluginManager = new PluginManager();
    final Map<String, Command> commands = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.server = this;
    }

    @SuppressWarnings("unchecked")
    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        plugin.setDataFolder(new File(pluginsFolder, (String) description.get("name")));
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.put(name, new Command(name));
        }
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split(" +");
        Command command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public void quit(Player player) throws ReflectiveOperationException {
        pluginManager.callEvent(new PlayerQuitEvent(player));
    }

    public void stop() {
        plugins.forEach(JavaPlugin::onDisable);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        for (String jar : args) {
            server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, Server.class.getClassLoader()));
        }
        Map<String, Player> players = new HashMap<>();
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"); ) {
            String[] words = (line + " ").split(" +", 2);
            Player player = players.get(words[0]);
            if (words[0].equals("join")) {
                String[] join = words[1].split(" +");
                players.put(join[0], new Player(join[0], Arrays.copyOfRange(join, 1, join.length)));
            } else if (words[0].equals("quit")) {
                player = players.remove(words[1].trim());
                server.quit(player);
            } else if (player != null) {
                server.dispatch(player, words[1]);
            } else if (!line.isEmpty()) {
                server.dispatch(new CommandSender("CONSOLE"), line);
            }
            if (player != null) {
                System.out.println(player);
            }
        }
        server.stop();
    }
}
