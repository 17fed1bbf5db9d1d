/*
 * Runs the plugin's whitelist admin commands. After a permission or operator check, the first
 * argument picks an action: whitelist every online player, clear the whitelist, add or remove one
 * online player by exact name, or turn server whitelisting on or off. No argument, or an unknown
 * one, prints the same usage list with the plugin version. Every path returns true, so the server
 * never shows its own usage text for the command.
 */
package belnevio.tsrizchris.whitelistall;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandManager implements CommandExecutor {

    /**
     * Plugin instance, used to reach the server and the version in the plugin description.
     */
    WhitelistAll plugin;

    public CommandManager(WhitelistAll plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Either the wl.admin permission or operator status is enough. Any other sender gets only
        // the "No permission!" message.
        if (sender.hasPermission("wl.admin") || sender.isOp()) {
            if (args.length == 0) {
                sender.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + "====WhitelistAll====");
                sender.sendMessage(ChatColor.GOLD + "/wlall all");
                sender.sendMessage(ChatColor.GOLD + "/wlall clear");
                sender.sendMessage(ChatColor.GOLD + "/wlall add <player>");
                sender.sendMessage(ChatColor.GOLD + "/wlall remove <player>");
                sender.sendMessage(ChatColor.GOLD + "/wlall on/off");
                sender.sendMessage(ChatColor.GOLD + "Version: " + ChatColor.LIGHT_PURPLE + plugin.getDescription().getVersion());
                return true;
            }
            // Only args[0] is lower-cased, so "ADD" and "add" both match. Player names in args[1]
            // are passed on as typed.
            switch (args[0].toLowerCase()) {
                case "all":
                    // Only players online right now are whitelisted. Anyone who joins later is not
                    // added.
                    for (Player p : plugin.getServer().getOnlinePlayers())
                        p.setWhitelisted(true);
                    sender.sendMessage(ChatColor.RED + "All online players have been whitelisted.");
                    return true;
                case "off":
                    plugin.getServer().setWhitelist(false);
                    sender.sendMessage(ChatColor.RED + "Disabled whitelist.");
                    return true;
                case "on":
                    plugin.getServer().setWhitelist(true);
                    sender.sendMessage(ChatColor.RED + "Enabled whitelist.");
                    return true;
                case "add":
                    // add needs a name in args[1]. Anything after it is ignored.
                    if (args.length < 2) {
                        sender.sendMessage(ChatColor.RED + "Not enough arguments!");
                        return true;
                    }
                    try {
                        // getPlayerExact finds only an online player of that whole name, else
                        // null, so the NullPointerException lands in the catch and shows "Player
                        // Not Found".
                        plugin.getServer().getPlayerExact(args[1]).setWhitelisted(true);
                        sender.sendMessage(ChatColor.RED + "Player whitelisted.");
                    } catch (Exception e) {
                        sender.sendMessage(ChatColor.RED + "Error: Player Not Found.");
                    }
                    return true;
                case "remove":
                    if (args.length < 2) {
                        sender.sendMessage(ChatColor.RED + "Not enough arguments!");
                        return true;
                    }
                    try {
                        // Same lookup as add: a name that does not match an online player ends in
                        // the catch. So only a player who is online now is taken off here.
                        plugin.getServer().getPlayerExact(args[1]).setWhitelisted(false);
                        sender.sendMessage(ChatColor.RED + "Player removed from whitelist.");
                    } catch (Exception e) {
                        sender.sendMessage(ChatColor.RED + "Error: Player Not Found.");
                    }
                    return true;
                case "clear":
                    // Every whitelist entry, online or offline, is set to not whitelisted. Whether
                    // whitelisting is on or off stays as it was.
                    for (OfflinePlayer p : plugin.getServer().getWhitelistedPlayers())
                        p.setWhitelisted(false);
                    sender.sendMessage(ChatColor.RED + "All players have been removed from the whitelist.");
                    return true;
            }
            // An unknown subcommand, such as "list", falls out of the switch and gets the same
            // usage list as the no-argument case.
            sender.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + "====WhitelistAll====");
            sender.sendMessage(ChatColor.GOLD + "/wlall all");
            sender.sendMessage(ChatColor.GOLD + "/wlall clear");
            sender.sendMessage(ChatColor.GOLD + "/wlall add <player>");
            sender.sendMessage(ChatColor.GOLD + "/wlall remove <player>");
            sender.sendMessage(ChatColor.GOLD + "/wlall on/off");
            sender.sendMessage(ChatColor.GOLD + "Version: " + ChatColor.LIGHT_PURPLE + plugin.getDescription().getVersion());
            return true;
        } else
            sender.sendMessage(ChatColor.RED + "No permission!");
        return true;
    }

}
