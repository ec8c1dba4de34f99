// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CommandSender {
    protected final String name;
    private final Set<String> permissions;
    private final List<String> messages = new ArrayList<>();

    public CommandSender(String name, String... permissions) {
        this.name = name;
        this.permissions = Set.of(permissions);
    }

    /**
     * Only the listed names count; Bukkit also applies operator status and permission defaults.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public List<String> getMessages() {
        return messages;
    }
}
