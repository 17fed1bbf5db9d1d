/*
 * Takes a player off the whitelist when they die, but only if the Remove on Death setting that the
 * plugin read at enable time was true.
 */
package belnevio.tsrizchris.whitelistall;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathEvent implements Listener {

    private WhitelistAll plugin;

    public DeathEvent(WhitelistAll plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onDeathEvent(PlayerDeathEvent e){
        if (plugin.removeOnDeath()){
            e.getEntity().setWhitelisted(false);
        }
    }
}
