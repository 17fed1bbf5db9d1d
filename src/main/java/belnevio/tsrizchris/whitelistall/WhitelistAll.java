/*
 * Plugin entry point. On enable it loads config.yml from the data folder, writes any missing keys
 * with false defaults, reads the two flags and saves the file. It then registers the death
 * listener and one command executor for each alias. The listener reads the death flag later
 * through removeOnDeath(). The close flag is used on disable to empty the whitelist.
 */
package belnevio.tsrizchris.whitelistall;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class WhitelistAll extends JavaPlugin {

    private boolean removeOnDeath, removeOnClose;
    /**
     * Static handle set in onEnable. It is null before the plugin is enabled.
     */
    public static WhitelistAll plugin;
    File Config;
    FileConfiguration newConfigs;
    ArrayList<String> commandSet = new ArrayList<>();

    @Override
    public void onEnable() {
        plugin = this;
        removeOnDeath = false;
        removeOnClose = false;
        newConfigs = this.getConfig();
        Config = new File(this.getDataFolder(), "config.yml");
        // Loading a file that does not exist yet gives an empty configuration, so on first run
        // both keys take the default-setting branch below.
        newConfigs = YamlConfiguration.loadConfiguration(Config);
        // The data folder may not exist on first run. Creating it lets the save below write
        // config.yml.
        Config.getParentFile().mkdirs();
        this.getServer().getPluginManager().registerEvents(new DeathEvent(this), this);
        this.getCommand("wlall").setExecutor(new CommandManager(this));
        this.getCommand("wl").setExecutor(new CommandManager(this));
        this.getCommand("whitelistall").setExecutor(new CommandManager(this));
        // A key that was missing is written as false, and the field keeps the false value set just
        // above.
        if (!newConfigs.contains("Remove on Death"))
            newConfigs.set("Remove on Death", false);
        else try {
            removeOnDeath = newConfigs.getBoolean("Remove on Death");
        } catch (Exception e) {
            System.out.println(ChatColor.RED + "Error reading Death Remove from config! Defaulting to false.");
        }
        if (!newConfigs.contains("Remove All on Server Close"))
            newConfigs.set("Remove All on Server Close", false);
        else try {
            removeOnClose = newConfigs.getBoolean("Remove All on Server Close");
        } catch (Exception e) {
            System.out.println(ChatColor.RED + "Error reading Server Close Remove from config! Defaulting to false.");
        }
        try {
            newConfigs.save(Config);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onDisable() {
        // When the flag is set, every whitelisted player, online or offline, is removed as the
        // plugin shuts down.
        if (removeOnClose) {
            for (OfflinePlayer p : this.getServer().getWhitelistedPlayers())
                p.setWhitelisted(false);
            System.out.println(ChatColor.RED + "Removed all players from whitelist!");
            try {
                newConfigs.save(Config);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean removeOnDeath() {
        return removeOnDeath;
    }
}
