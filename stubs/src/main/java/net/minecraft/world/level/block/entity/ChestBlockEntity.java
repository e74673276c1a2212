// Stand-in for Minecraft 1.20.1's ChestBlockEntity (not the real class): 27 slots offered through
// one item handler capability, invalidated when the chest is removed.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class ChestBlockEntity extends BlockEntity {
    private final ItemStackHandler items = new ItemStackHandler(27);
    private final LazyOptional<IItemHandler> itemHandler = LazyOptional.of(() -> items);

    public ChestBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.CHEST, pos, state);
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // Offers only this chest's 27 slots, where Forge gives a handler spanning both halves of a
        // double chest.
        if (!this.f_58859_ && cap == ForgeCapabilities.ITEM_HANDLER) {
            return itemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        itemHandler.invalidate();
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        // Reads, as m_183515_ writes, a compound keyed by slot number; Minecraft's chest keeps an
        // Items list of compounds that each carry a Slot byte.
        CompoundTag saved = tag.getCompound("Items");
        for (String slot : saved.getAllKeys()) {
            items.setStackInSlot(Integer.parseInt(slot), ItemStack.of(saved.getCompound(slot)));
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        CompoundTag saved = new CompoundTag();
        for (int slot = 0; slot < items.getSlots(); slot++) {
            if (!items.getStackInSlot(slot).m_41619_()) {
                saved.put(String.valueOf(slot), items.getStackInSlot(slot).save());
            }
        }
        tag.put("Items", saved);
    }
}
