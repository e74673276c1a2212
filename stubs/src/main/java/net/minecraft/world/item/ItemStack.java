// Stand-in for Minecraft 1.20.1's ItemStack (not the real class): an item and a count, up to 64.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);

    private final Item item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public static ItemStack of(CompoundTag tag) {
        Item item = ForgeRegistries.ITEMS.get(tag.getString("id"));
        return item == null ? EMPTY : new ItemStack(item, tag.m_128451_("Count"));
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", ForgeRegistries.ITEMS.getKey(item));
        // Stores the count as an int tag, where Minecraft's ItemStack stores it as a byte.
        tag.m_128405_("Count", count);
        return tag;
    }

    public Item m_41720_() {
        return item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    /**
     * Fixed at 64 for every item, where Minecraft asks the item for its maximum stack size.
     */
    public int m_41741_() {
        return 64;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public ItemStack m_41777_() {
        return m_41619_() ? EMPTY : new ItemStack(item, count);
    }

    @Override
    public String toString() {
        return m_41613_() + " " + (m_41619_() ? "minecraft:air" : ForgeRegistries.ITEMS.getKey(item));
    }
}
