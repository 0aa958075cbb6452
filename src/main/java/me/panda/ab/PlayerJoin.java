/*
 * Gives each joining player a stored isenabled flag, defaulting to false, in a per-player file
 * named by their UUID.
 */
package me.panda.ab;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        pandafile file = new pandafile(p.getUniqueId() + ".yml");
        // The flag is only written when the key is missing, so a true value survives rejoining.
        if (!file.getConf().contains("isenabled")){
            file.getConf().set("isenabled", false);
            file.saveConf();
        }

    }
}
