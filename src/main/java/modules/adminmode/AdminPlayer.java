/*
 * Holds a snapshot of one player's inventory, armour, experience, health, hunger, game mode,
 * flight and location, taken when the constructor runs, and puts the player into admin mode by
 * clearing or resetting each part. restorePlayer writes the snapshot back and teleports the player
 * to the saved spot. The snapshot never changes, so anything gained during admin mode is lost.
 */
package modules.adminmode;

import adminmode.Lang;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class AdminPlayer {
    private Player player;
    private ItemStack[] beforeInventory;
    private ItemStack[] beforeArmor;
    private Double beforeHealth;
    private GameMode beforeGameMode;
    private Boolean beforeFlyMode;
    private Integer beforeFoodLevel;
    private Float beforeSaturation;
    private Integer beforeLevel;
    private Integer beforeTotalExperience;
    private Float beforeExp;
    private Location beforeLocation;

    /**
     * Each store step reads its values before overwriting them, so the snapshot holds the state
     * from before the command.
     */
    AdminPlayer(Player player) {
        this.player = player;
        storeInventory();
        storeExperience();
        storeHealthFood();
        storePlayerModes();
        beforeLocation = player.getLocation();
        player.sendMessage(Lang.TITLE.toString() + Lang.ADMINMODE_ENABLED.toString());
    }
    private void storePlayerModes() {
        beforeGameMode = player.getGameMode();
        beforeFlyMode = player.getAllowFlight();
        // Creative permission wins over fly. The creative branch leaves the flight flag as it was,
        // while the survival branch sets it from the fly permission.
        if (player.hasPermission("adminmode.creative")) {
            player.setGameMode(GameMode.CREATIVE);
        } else {
            player.setGameMode(GameMode.SURVIVAL);
            if (player.hasPermission("adminmode.fly")) {
                player.setAllowFlight(true);
            } else {
                player.setAllowFlight(false);
            }
        }
    }
    private void restorePlayerModes() {
                player.setGameMode(beforeGameMode);
                player.setAllowFlight(beforeFlyMode);
    }
    public void restorePlayer() {
        restoreInventory();
        restoreExperience();
        restoreHealthFood();
        restorePlayerModes();
        // Teleport comes after the other restores and returns the player to where the mode was
        // entered.
        player.teleport(beforeLocation);
        player.sendMessage(Lang.TITLE.toString() + Lang.ADMINMODE_DISABLED.toString());
    }
    private void storeHealthFood() {
        beforeHealth = player.getHealth();
        // Health, food and saturation are set to fixed values for the mode. restoreHealthFood puts
        // the saved values back.
        player.setHealth(20.0D);
        beforeFoodLevel = player.getFoodLevel();
        player.setFoodLevel(20);
        beforeSaturation = player.getSaturation();
        player.setSaturation(10.0F);
    }
    private void storeInventory() {
        beforeInventory = player.getInventory().getContents();
        beforeArmor = player.getInventory().getArmorContents();
        player.getInventory().clear();
    }
    private void storeExperience() {
        beforeLevel = player.getLevel();
        beforeTotalExperience = player.getTotalExperience();
        beforeExp = player.getExp();
        player.setLevel(0);
        player.setTotalExperience(0);
        player.setExp(0);
    }
    private void restoreHealthFood() {
        player.setFoodLevel(beforeFoodLevel);
        player.setHealth(beforeHealth);
        player.setSaturation(beforeSaturation);
    }
    private void restoreExperience() {
        player.setLevel(beforeLevel);
        player.setTotalExperience(beforeTotalExperience);
        player.setExp(beforeExp);
    }
    private void restoreInventory() {
        // Cleared first so items picked up in admin mode do not stay, then the saved contents and
        // armour are written back.
        player.getInventory().clear();
        player.getInventory().setContents(beforeInventory);
        player.getInventory().setArmorContents(beforeArmor);
    }
}
