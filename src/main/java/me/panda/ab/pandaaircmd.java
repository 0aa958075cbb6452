/*
 * Toggles the isenabled flag in a player's UUID-named YAML file, either for the sender or for
 * another online player named as the sole argument, and reports back using message templates from
 * the plugin config.
 */
package me.panda.ab;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class pandaaircmd implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (args.length == 0 && sender instanceof Player) {
            return send(sender, sender.hasPermission("airbubble.toggle") ? toggle((Player) sender) : "messages.no_permission_toggle", "");
        }
        // Any argument count but one, or an unknown name, leaves target null and gives the usage
        // message, as does a console sender with no arguments.
        Player target = args.length == 1 ? main.getInstance().getServer().getPlayer(args[0]) : null;
        if (target == null || !sender.hasPermission("airbubble.toggleother")) {
            return send(sender, target == null ? "messages.usage" : "messages.no_permission_toggle_others", "");
        }
        String key = toggle(target);
        // For example, commands.turn_on becomes commands.turn_on_by_other for the target, with
        // %player% replaced by the sender's name.
        send(target, key + "_by_other", sender.getName());
        return send(sender, key + "_for_other", target.getName());
    }

    private String toggle(Player p) {
        pandafile file = new pandafile(p.getUniqueId() + ".yml");
        boolean on = !file.getConf().getBoolean("isenabled");
        file.getConf().set("isenabled", on);
        file.saveConf();
        return on ? "commands.turn_on" : "commands.turn_off";
    }

    private boolean send(CommandSender to, String key, String name) {
        to.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getInstance().getConfig().getString(key).replace("%player%", name)));
        return true;
    }
}
