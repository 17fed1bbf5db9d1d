// Stand-in for the game server's plug-in API.
package org.bukkit;

public enum ChatColor {
    RED;

    @Override
    public String toString() {
        return "\u00A7c";
    }
}
