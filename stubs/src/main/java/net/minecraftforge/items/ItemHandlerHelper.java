// Stand-in for Forge 47's ItemHandlerHelper (not the real class).
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public final class ItemHandlerHelper {
    private ItemHandlerHelper() {
    }

    /** Fills the stacks of the same item first, then empty slots; answers what did not fit. */
    public static ItemStack insertItemStacked(IItemHandler inventory, ItemStack stack, boolean simulate) {
        ItemStack rest = stack;
        for (boolean matching : new boolean[] {true, false}) {
            for (int slot = 0; slot < inventory.getSlots() && !rest.m_41619_(); slot++) {
                ItemStack inSlot = inventory.getStackInSlot(slot);
                if (matching ? !inSlot.m_41619_() && inSlot.m_41720_() == rest.m_41720_() : inSlot.m_41619_()) {
                    rest = inventory.insertItem(slot, rest, simulate);
                }
            }
        }
        return rest;
    }
}
