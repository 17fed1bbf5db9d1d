// Stand-in for the game server's plug-in API.
package org.bukkit.event;

public enum EventPriority {
    MONITOR
}
