/*
 * Cancels drowning damage for players whose UUID-named YAML file has isenabled true, and tells
 * them so if settings.waterdmg_message is on.
 */
package me.panda.ab;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class WaterDamage implements Listener {
    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        if (e.getEntity() instanceof Player && e.getCause() == EntityDamageEvent.DamageCause.DROWNING
                && new pandafile(e.getEntity().getUniqueId() + ".yml").getConf().getBoolean("isenabled")) {
            e.setCancelled(true);
            if (main.getInstance().getConfig().getBoolean("settings.waterdmg_message")) {
                e.getEntity().sendMessage(ChatColor.translateAlternateColorCodes('&', "&bAirBubble &7kept you from drowning!"));
            }
        }
    }
}
