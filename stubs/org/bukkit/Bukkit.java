// Minecraft server stand-in: see README.md.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

    static final Map<String, Player> players = new HashMap<>();
    static final List<Listener> listeners = new ArrayList<>();

    public static Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public Bukkit getPluginManager() {
        return this;
    }

    /**
     * The plugin argument is ignored here, while Bukkit throws if that plugin is not enabled.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            List<String> parts = Arrays.asList(arg.split(":"));
            players.put(parts.get(0), new Player() {
                public String getName() { return parts.get(0); }
                public boolean hasPermission(String name) { return parts.indexOf(name) > 0; }
                public void sendMessage(String message) { System.out.println("[" + parts.get(0) + "] " + message); }
            });
        }
        Map<String, String> plugin = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        ((JavaPlugin) Class.forName(plugin.get("main")).newInstance()).enable(new File("plugins", plugin.get("name")));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String[] chat = in.nextLine().split(": ", 2);
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(players.get(chat[0]), chat[1]);
            for (Listener listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    // Every EventHandler method gets the chat event whatever its parameter type,
                    // while Bukkit dispatches by declared event type.
                    if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
                }
            }
            if (!event.isCancelled()) System.out.println("<" + chat[0] + "> " + chat[1]);
        }
    }
}
