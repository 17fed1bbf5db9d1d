// Stand-in for the game server's plug-in API.
package org.bukkit.command;

public interface CommandSender {
    boolean hasPermission(String name);

    boolean isOp();

    void sendMessage(String message);
}
