// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Objects;

public class PlayerInventory {
    private final ItemStack[] contents = new ItemStack[36];
    private final ItemStack[] armor = new ItemStack[4];

    public ItemStack[] getContents() {
        return contents.clone();
    }

    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    public void setContents(ItemStack[] items) {
        // Slots past the given array keep their items; Bukkit would empty them.
        System.arraycopy(items, 0, contents, 0, items.length);
    }

    public void setArmorContents(ItemStack[] items) {
        System.arraycopy(items, 0, armor, 0, items.length);
    }

    public void clear() {
        Arrays.fill(contents, null);
        Arrays.fill(armor, null);
    }

    public String toString() {
        return "items=" + Arrays.stream(contents).filter(Objects::nonNull).toList()
                + " armor=" + Arrays.stream(armor).filter(Objects::nonNull).toList();
    }
}
