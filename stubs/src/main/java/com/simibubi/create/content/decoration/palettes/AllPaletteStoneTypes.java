// Stand-in for Create's palette stone types (not the real mod): each stone registers its base
// block as create:<name>, with a block item of the same name.
package com.simibubi.create.content.decoration.palettes;

import java.util.Locale;
import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public enum AllPaletteStoneTypes {
    LIMESTONE, SCORIA, ASURINE, CRIMSITE, OCHRUM, VERIDIUM;

    public final Supplier<Block> baseBlock;

    AllPaletteStoneTypes() {
        String id = "create:" + name().toLowerCase(Locale.ROOT);
        Block block = ForgeRegistries.BLOCKS.register(id, new Block(BlockBehaviour.Properties.m_284310_()));
        ForgeRegistries.ITEMS.register(id, new BlockItem(block, new Item.Properties()));
        this.baseBlock = () -> block;
    }
}
