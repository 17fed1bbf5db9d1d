// Stand-in for the game server's plug-in API.
package org.bukkit.entity;

import java.util.Map;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

/** Never an operator, so holds no permission node. */
public class Player implements OfflinePlayer, CommandSender {
    private final String name;
    private final Map<String, Player> whitelist;

    public Player(String name, Map<String, Player> whitelist) {
        this.name = name;
        this.whitelist = whitelist;
    }

    public void setWhitelisted(boolean value) {
        if (value)
            whitelist.put(name, this);
        else
            whitelist.remove(name);
    }

    /**
     * Ignores permission defaults from plugin.yml, whereas Bukkit grants nodes declared with
     * default true.
     */
    public boolean hasPermission(String permission) {
        return isOp();
    }

    public boolean isOp() {
        return false;
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}
