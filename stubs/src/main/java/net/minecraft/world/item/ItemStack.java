// Stand-in for Minecraft's ItemStack: an item and a count, empty at 0.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    /** An empty stack holds no item. */
    public Item getItem() {
        // Gives null when empty, unlike Minecraft, which gives the air item.
        return isEmpty() ? null : item;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public ItemStack copy() {
        return isEmpty() ? EMPTY : new ItemStack(item, count);
    }

    @Override
    public String toString() {
        return isEmpty() ? "empty" : count + " " + Registries.ITEM.getKey(item);
    }
}
