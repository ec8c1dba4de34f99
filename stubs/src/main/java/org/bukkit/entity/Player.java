// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private double health = 20;
    private int foodLevel = 20;
    private float saturation = 5;
    private int level;
    private int totalExperience;
    private float exp;
    private Location location = new Location(0, 64, 0);

    public Player(String name, String... permissions) {
        super(name, permissions);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public double getHealth() {
        return health;
    }

    /**
     * No range check; Bukkit throws for health below zero or above the maximum.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float getSaturation() {
        return saturation;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getTotalExperience() {
        return totalExperience;
    }

    public void setTotalExperience(int totalExperience) {
        this.totalExperience = totalExperience;
    }

    public float getExp() {
        return exp;
    }

    public void setExp(float exp) {
        this.exp = exp;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Never cancelled, since no teleport event fires as in Bukkit.
     */
    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    /**
     * Prints every field, unlike Bukkit, so tests compare whole player states as strings.
     */
    public String toString() {
        return name + " " + gameMode + " flight=" + allowFlight + " health=" + health + " food=" + foodLevel
                + " saturation=" + saturation + " level=" + level + " totalExperience=" + totalExperience
                + " exp=" + exp + " at " + location + " " + inventory;
    }
}
