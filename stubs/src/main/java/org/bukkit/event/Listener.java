package org.bukkit.event;

/**
 * Stand-in for Bukkit's Listener marker interface.
 */
public interface Listener {

}
