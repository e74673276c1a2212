// Stand-in for Forge 47's DeferredRegister (not the real class): collects entries and adds them,
// in order, when its registry's event fires on the bus it was given.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String modid;
    private final List<Runnable> entries = new ArrayList<>();
    private boolean seenRegisterEvent;

    private DeferredRegister(Registry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(Registry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        if (seenRegisterEvent) {
            throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegisterEvent has been fired.");
        }
        RegistryObject<I> object = new RegistryObject<>(modid + ":" + name);
        entries.add(() -> object.value = registry.register(object.getId(), supplier.get()));
        return object;
    }

    /**
     * A second call adds a second listener that adds every entry again, whereas Forge throws when
     * a DeferredRegister is registered to a bus twice.
     */
    public void register(IEventBus bus) {
        bus.addListener(event -> {
            if (event.getRegistry() == registry) {
                seenRegisterEvent = true;
                entries.forEach(Runnable::run);
            }
        });
    }
}
