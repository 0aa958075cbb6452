/*
 * Loads the built plugin jar from a temporary folder against a mocked Server and drives it through
 * real events and command dispatch. Mock players get a random UUID and one granted permission and
 * are found by name; enabled reads isenabled straight from a player's file.
 */
package me.panda.ab;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import java.nio.file.*;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

class AirBubbleTest {
    @TempDir static Path dir;
    static Server server = mock(Server.class);
    static SimpleCommandMap commands = new SimpleCommandMap(server);
    static SimplePluginManager manager = new SimplePluginManager(server, commands);
    static JavaPlugin plugin;

    @BeforeAll
    static void enable() throws Exception {
        when(server.getLogger()).thenReturn(java.util.logging.Logger.getGlobal());
        when(server.getPluginManager()).thenReturn(manager);
        when(server.getPluginCommand(any())).thenAnswer(i -> commands.getCommand(i.getArgument(0)));
        // The plugin's data folder becomes dir/AirBubble, which is where enabled looks for player
        // files.
        plugin = (JavaPlugin) new JavaPluginLoader(server).loadPlugin(Files.copy(Paths.get("target/AirBubble-1.0.jar"), dir.resolve("AirBubble.jar")).toFile());
        // Set before enabling so the turn-on message can be matched as Up! below.
        plugin.getConfig().set("commands.turn_on", "Up!");
        manager.enablePlugin(plugin);
    }

    static Player player(String name, String permission) {
        Player p = mock(Player.class);
        when(p.getName()).thenReturn(name);
        when(p.getUniqueId()).thenReturn(java.util.UUID.randomUUID());
        // Every other permission check answers false.
        when(p.hasPermission(permission)).thenReturn(true);
        when(server.getPlayer(name)).thenReturn(p);
        return p;
    }

    static Boolean enabled(Player p) {
        return (Boolean) YamlConfiguration.loadConfiguration(dir.resolve("AirBubble/" + p.getUniqueId() + ".yml").toFile()).get("isenabled");
    }

    @Test
    void joinToggleDrownLeave() {
        Player ann = player("Ann", "airbubble.toggle");
        EntityDamageEvent drown = new EntityDamageEvent(ann, EntityDamageEvent.DamageCause.DROWNING, 2);
        manager.callEvent(new PlayerJoinEvent(ann, null));
        manager.callEvent(drown);
        // The Boolean is unboxed here, so the join must already have written isenabled; it is
        // false, and the drown passes.
        assertFalse(enabled(ann) || drown.isCancelled());
        commands.dispatch(ann, "airbubble");
        manager.callEvent(new PlayerJoinEvent(ann, null));
        // The same event object is fired again; after the toggle it now gets cancelled.
        manager.callEvent(drown);
        assertTrue(drown.isCancelled());
        verify(ann).sendMessage(contains("Up!"));
        verify(ann).sendMessage(contains("drowning"));
        manager.callEvent(new PlayerQuitEvent(ann, null));
        assertTrue(enabled(ann));
        // Once disable_on_leave is set, quitting clears the flag, which the first quit kept.
        plugin.getConfig().set("settings.disable_on_leave", true);
        manager.callEvent(new PlayerQuitEvent(ann, null));
        assertFalse(enabled(ann));
    }

    @Test
    void toggleOther() {
        Player ann = player("Ann", "airbubble.toggleother"), bob = player("Bob", "");
        commands.dispatch(ann, "airbubble Bob");
        // Bob lacks airbubble.toggle, so he only gets the no-permission message checked below.
        commands.dispatch(bob, "airbubble");
        // No player is stubbed as Nobody, so Ann gets the usage message.
        commands.dispatch(ann, "airbubble Nobody");
        assertTrue(enabled(bob));
        verify(ann).sendMessage(contains("enabled for Bob"));
        verify(bob).sendMessage(contains("enabled by Ann"));
        verify(bob).sendMessage(contains("toggle to"));
        verify(ann).sendMessage(contains("[player]"));
    }
}
