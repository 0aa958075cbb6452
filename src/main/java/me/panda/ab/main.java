/*
 * Plugin entry point that keeps a static instance for the listeners to read the config. It wires
 * up the airbubble command and the join, quit and water-damage listeners. It fills in default
 * config values when any top-level section is absent.
 */
package me.panda.ab;

import java.util.Map;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

    /**
     * Set in onEnable and cleared in onDisable, so getInstance returns null outside the enabled
     * period.
     */
    private static main instance;

    public static main getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        // getCommand returns null if airbubble is not declared in the plugin descriptor, which
        // would make this line throw.
        this.getCommand("airbubble").setExecutor(new pandaaircmd());
        this.getServer().getPluginManager().registerEvents(new PlayerJoin(), this);
        this.getServer().getPluginManager().registerEvents(new Playeyleave(), this);
        this.getServer().getPluginManager().registerEvents(new WaterDamage(), this);
        if (!getConfig().contains("settings")  || !getConfig().contains("messages") || !getConfig().contains("commands")) {
            // Snapshot of every existing key, nested paths included, taken before the defaults
            // below overwrite them.
            Map<String, Object> old = getConfig().getValues(true);
            getConfig().options().header("airbubble");

            getConfig().set("settings.disable_on_leave", false);
            getConfig().set("settings.waterdmg_message", true);

            getConfig().set("commands.turn_on", "&bAirBubble &7has been enabled!");
            getConfig().set("commands.turn_off", "&dAirBubble&7 has been disabled!");
            getConfig().set("commands.turn_on_for_other", "&bAirBubble &7has been enabled for %player%!");
            getConfig().set("commands.turn_on_by_other", "&bAirBubble &7has been enabled by %player%!");
            getConfig().set("commands.turn_off_for_other", "&dAirBubble &7has been disabled for %player%!");
            getConfig().set("commands.turn_off_by_other", "&dAirBubble &7has been disabled by %player%!");

            getConfig().set("messages.usage", "&cWroung command please try: /airbubble [player]");
            getConfig().set("messages.no_permission_toggle", "&cYou need airbubble.toggle to do this!");
            getConfig().set("messages.no_permission_toggle_others", "&cYou need airbubble.toggleother to do this!");
            // Re-applying the snapshot lets values already present win over the defaults, while
            // keys absent from it keep the defaults.
            old.forEach(getConfig()::set);
            saveConfig();
        }
    }

    @Override
    public void onDisable() {
        instance = null;
    }
}
