// Stand-in for the game server's plug-in API.
package org.bukkit;

public interface OfflinePlayer {
    void setWhitelisted(boolean value);
}
