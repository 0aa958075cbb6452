/*
 * On quit, turns the player's stored isenabled flag off, but only when settings.disable_on_leave
 * in the plugin config is true.
 */
package me.panda.ab;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Playeyleave implements Listener {
    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        pandafile file = new pandafile(p.getUniqueId() + ".yml");
        if (main.getInstance().getConfig().getBoolean("settings.disable_on_leave")){
            // Checking the flag first means the file is saved only when the value actually
            // changes.
            if (file.getConf().getBoolean("isenabled")) {
                file.getConf().set("isenabled", false);
                file.saveConf();
            }
        }
    }
}
