// Stand-in for the Bukkit API: whoever types a command (a player or the console); keeps what it receives.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
    public final List<String> received = new ArrayList<>();
    private final String name;
    private final boolean op;
    private final List<String> permissions;

    public CommandSender(String name, boolean op, String... permissions) {
        this.name = name;
        this.op = op;
        this.permissions = List.of(permissions);
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        received.add(message);
        System.out.println("[to " + name + "] " + message);
    }

    public boolean isOp() {
        return op;
    }

    /**
     * This check is case-sensitive; Bukkit compares permission names ignoring case.
     */
    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }
}
