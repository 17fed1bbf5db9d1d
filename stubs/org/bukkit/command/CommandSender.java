// Stand-in for the game server's plug-in API.
package org.bukkit.command;

public interface CommandSender {
    boolean hasPermission(String permission);

    boolean isOp();

    void sendMessage(String message);
}
