// Stand-in for Minecraft 1.20.1's BlockEntity, with Forge's capability hook (not the real class).
package net.minecraft.world.level.block.entity;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockEntity {
    private final BlockEntityType<?> type;
    @Nullable
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    protected boolean f_58859_;

    /**
     * The state argument is dropped here; Minecraft's BlockEntity keeps it as the entity's block
     * state.
     */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
    }

    /** Builds a block entity again from saved NBT through the type its "id" names. */
    @Nullable
    public static BlockEntity loadStatic(BlockPos pos, BlockState state, CompoundTag tag) {
        BlockEntityType<?> type = ForgeRegistries.BLOCK_ENTITY_TYPES.get(tag.getString("id"));
        if (type == null) {
            return null;
        }
        // Errors from the factory or from m_142466_ reach the caller, where Minecraft's loadStatic
        // catches them, logs them and answers null.
        BlockEntity blockEntity = type.m_155264_(pos, state);
        blockEntity.m_142466_(tag);
        return blockEntity;
    }

    public void m_142339_(Level level) {
        this.f_58857_ = level;
    }

    public BlockPos m_58899_() {
        return f_58858_;
    }

    public BlockEntityType<?> m_58903_() {
        return type;
    }

    public void m_142466_(CompoundTag tag) {
    }

    protected void m_183515_(CompoundTag tag) {
    }

    public final CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    public final CompoundTag saveWithId() {
        CompoundTag tag = m_187482_();
        tag.putString("id", ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type));
        return tag;
    }

    /** The whole level is kept in memory and saved at each reload, so nothing needs marking. */
    public void m_6596_() {
    }

    public void m_7651_() {
        this.f_58859_ = true;
    }

    @Nonnull
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return LazyOptional.empty();
    }
}
