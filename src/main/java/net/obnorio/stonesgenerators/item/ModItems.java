/*
 * Creates an item DeferredRegister under "morestonegenerators" with no entries declared here;
 * register attaches it to the given bus so any queued items get registered.
 */
package net.obnorio.stonesgenerators.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS,"morestonegenerators");


    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
