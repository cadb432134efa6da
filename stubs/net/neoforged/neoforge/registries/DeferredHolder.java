// Stand-in for NeoForge/FML, which no registry serves: only what the mod calls.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	private final ResourceKey<R> key;

	protected DeferredHolder(ResourceKey<R> key) {
		this.key = key;
	}

	public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation valueName) {
		return new DeferredHolder<>(ResourceKey.create(registryKey, valueName));
	}

	public ResourceLocation getId() {
		return key.location();
	}

	/** The registered value; throws until registration has added it. */
	@Override
	@SuppressWarnings("unchecked")
	public T get() {
		// NeoForge binds the holder once and caches it; this stub looks the value up again on
		// every call.
		R value = BuiltInRegistries.get(ResourceKey.<R>createRegistryKey(key.registry())).getValue(key.location());
		if (value == null)
			throw new NullPointerException("Trying to access unbound value: " + key.location());
		return (T) value;
	}

	@Override
	public R value() {
		return get();
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof DeferredHolder<?, ?> holder && holder.key.equals(key);
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}
}
