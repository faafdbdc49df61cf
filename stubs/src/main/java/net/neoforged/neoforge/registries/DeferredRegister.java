// Stand-in for NeoForge's DeferredRegister: entries made and registered when their registry event runs.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String namespace;
    private final Map<DeferredHolder<T, ?>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    protected DeferredRegister(Registry<T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace);
    }

    public static Items createItems(String namespace) {
        return new Items(namespace);
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) {
        return add(new DeferredHolder<>(Identifier.fromNamespaceAndPath(namespace, name)), factory);
    }

    protected <H extends DeferredHolder<T, ?>> H add(H holder, Supplier<? extends T> factory) {
        // A repeated name or a late call just adds another entry here; NeoForge throws in both
        // cases.
        entries.put(holder, factory);
        return holder;
    }

    public void register(IEventBus bus) {
        // A second call adds a second listener here; NeoForge throws.
        bus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistry() == registry) {
                entries.forEach((holder, factory) -> holder.bind(registry.register(holder.getId(), factory.get())));
            }
        });
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) {
            super(Registries.ITEM, namespace);
        }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory) {
            return add(new DeferredItem<>(Identifier.fromNamespaceAndPath(super.namespace, name)),
                    () -> factory.apply(new Item.Properties()));
        }
    }
}
