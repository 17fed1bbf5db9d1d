// Stand-in for the game server: it loads the plug-in that plugin.yml names and hands it console
// lines, players and deaths.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final Map<String, Player> online = new HashMap<>();
    private final Map<String, Player> whitelist = new TreeMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private boolean whitelistOn;

    private final CommandSender console = new CommandSender() {
        public boolean hasPermission(String permission) {
            return true;
        }

        public boolean isOp() {
            return true;
        }

        public void sendMessage(String message) {
            System.out.println(message);
        }
    };

    public static void main(String[] args) throws Exception {
        new Server().run(new BufferedReader(new InputStreamReader(System.in)), new File("plugins"));
    }

    /** Enables the plug-in, runs console lines until "stop" or the end of input, then disables it. */
    public void run(BufferedReader input, File pluginsFolder) throws Exception {
        PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
        plugin.init(this, description, new File(pluginsFolder, description.getName()));
        plugin.onEnable();
        for (String line; (line = input.readLine()) != null && !line.trim().equals("stop");) {
            String[] words = line.trim().split(" +");
            String name = words.length > 1 ? words[1] : "";
            CommandSender sender = console;
            switch (words[0]) {
                case "join":
                    online.put(name, new Player(name, whitelist));
                    continue;
                case "quit":
                    online.remove(name);
                    continue;
                case "kill":
                    if (online.containsKey(name))
                        callEvent(new PlayerDeathEvent(online.get(name)));
                    continue;
                case "whitelist":
                    System.out.println("Whitelist " + (whitelistOn ? "on" : "off") + ": " + String.join(", ", whitelist.keySet()));
                    continue;
                case "as":
                    sender = online.get(name);
                    words = Arrays.copyOfRange(words, Math.min(2, words.length), words.length);
            }
            Command command = words.length == 0 ? null : plugin.getCommand(words[0]);
            if (sender == null || command == null)
                System.out.println("Unknown player or command: " + line);
            else
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        plugin.onDisable();
    }

    /**
     * Returns a detached copy, whereas Bukkit returns an unmodifiable live view.
     */
    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(online.values());
    }

    /**
     * The match is case-sensitive here, while Bukkit ignores case.
     */
    public Player getPlayerExact(String name) {
        return online.get(name);
    }

    public Set<OfflinePlayer> getWhitelistedPlayers() {
        return new LinkedHashSet<>(whitelist.values());
    }

    public void setWhitelist(boolean value) {
        whitelistOn = value;
    }

    /** The server is its own plug-in manager here. */
    public Server getPluginManager() {
        return this;
    }

    /**
     * The plugin argument is ignored, whereas Bukkit refuses to register listeners for a disabled
     * plugin.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /**
     * Handlers run in registration order, ignoring EventPriority, which Bukkit uses to order them.
     */
    private void callEvent(Object event) throws Exception {
        for (Listener listener : listeners)
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                    method.invoke(listener, event);
    }
}
