/*
 * Bukkit plugin that cancels chat messages containing configured blacklisted words. On enable it
 * writes a default config only when none exists, registers itself as the chat listener, then
 * caches the prefix, word list and denial message from config. Each chat from a player lacking the
 * bypass permission is split into words and compared against the cached list; the first match
 * cancels the message, notifies the sender, and shows the original text to online admins.
 */
package me.telvoza.was;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class WAS extends JavaPlugin implements Listener {

    public String rawDeniedMessage, prefix; // For caching message

    public List<String> blackList; // For caching list of blackListed words in config.yml

    @Override
    public void onEnable() {
        genConfig();
        getServer().getPluginManager().registerEvents(this, this);
        init();
    }

    /**
     * Writes defaults only when config.yml is absent, so an existing file is never overwritten.
     */
    void genConfig() {
        final File config = new File(getDataFolder(), "config.yml");
        if (!config.exists()) {
            final FileConfiguration getConfig = getConfig();
            final String[] badWords = new String[] {"fuck","shit"};
            getConfig.set("prefix", " &b&lWAS");
            getConfig.set("blacklist", Arrays.asList(badWords));
            getConfig.set("message", "&e%player% &ayou can't say that word!");
            saveConfig();
        }
    }

    void init() {
        // The prefix has no placeholder, so its colour codes are translated once here; the message
        // is kept raw because the player name must be inserted first.
        prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix"));
        blackList = getConfig().getStringList("blacklist");
        rawDeniedMessage = getConfig().getString("message");
    }

    String getMessage(Player p) {
        // Example: for player Steve, "&e%player% &a..." becomes "&eSteve &a...", then colour codes
        // are translated and the prefix is prepended.
        final String replacedMessage = rawDeniedMessage.replaceAll("%player%", p.getName());
        final String convertedMessage = ChatColor.translateAlternateColorCodes('&', replacedMessage);
        final String finalMessage = prefix + convertedMessage;
        return finalMessage;
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        final Player p = e.getPlayer();
        // Splits on runs of non-letter, non-digit characters, so "oh, SHIT!" gives "oh" and
        // "SHIT", which matches "shit" ignoring case; "shitty" stays one word and does not match.
        final String[] words = ChatColor.stripColor(e.getMessage()).split("[^\\p{L}\\p{N}]+");
        if(!(p.hasPermission("was.bypass"))) {
            for (String word : words) {
                for (String blackListedWord : blackList) {
                    if(word.equalsIgnoreCase(blackListedWord)) {
                        e.setCancelled(true);
                        final String messageToSend = getMessage(p);
                        p.sendMessage(messageToSend);
                        for (Player online : Bukkit.getOnlinePlayers()) {
                            if(online.hasPermission("was.admin")) {
                                // Admins see the original message with its colour codes, not the
                                // stripped form.
                                online.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lFILTER &7" + p.getName() + ": &f " + e.getMessage()));
                            }
                        }
                        // Returning after the first match sends exactly one notice per blocked
                        // message.
                        return;
                    }
                }
            }
        }
    }
}
