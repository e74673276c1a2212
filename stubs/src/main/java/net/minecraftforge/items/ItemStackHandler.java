// Stand-in for Forge 47's ItemStackHandler (not the real class): slots of up to 64 items each.
package net.minecraftforge.items;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
    private final ItemStack[] stacks;

    public ItemStackHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.EMPTY);
    }

    @Override
    public int getSlots() {
        return stacks.length;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_()) {
            return ItemStack.EMPTY;
        }
        ItemStack existing = stacks[slot];
        // Only the item is compared, not its NBT tags, unlike Forge, which also needs matching
        // tags before two stacks merge.
        if (!existing.m_41619_() && existing.m_41720_() != stack.m_41720_()) {
            return stack;
        }
        int room = stack.m_41741_() - existing.m_41613_();
        if (room <= 0) {
            return stack;
        }
        int moved = Math.min(room, stack.m_41613_());
        if (!simulate) {
            ItemStack grown = stack.m_41777_();
            grown.m_41764_(existing.m_41613_() + moved);
            stacks[slot] = grown;
        }
        ItemStack rest = stack.m_41777_();
        rest.m_41774_(moved);
        return rest.m_41619_() ? ItemStack.EMPTY : rest;
    }
}
