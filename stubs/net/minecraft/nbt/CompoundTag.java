// Stand-in for Minecraft, which no registry serves: only what the mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class CompoundTag {
	private final Map<String, Object> tags = new LinkedHashMap<>();

	public void putDouble(String key, double value) {
		tags.put(key, value);
	}

	public void putString(String key, String value) {
		tags.put(key, value);
	}

	public void putBoolean(String key, boolean value) {
		tags.put(key, value);
	}

	public boolean contains(String key) {
		return tags.containsKey(key);
	}

	public boolean isEmpty() {
		return tags.isEmpty();
	}

	public double getDoubleOr(String key, double defaultValue) {
		return tags.get(key) instanceof Number number ? number.doubleValue() : defaultValue;
	}

	public Optional<String> getString(String key) {
		return tags.get(key) instanceof String value ? Optional.of(value) : Optional.empty();
	}

	public String getStringOr(String key, String defaultValue) {
		return getString(key).orElse(defaultValue);
	}

	public boolean getBooleanOr(String key, boolean defaultValue) {
		// Booleans stay apart from numbers here; Minecraft stores them as bytes, so numbers read
		// as booleans and booleans as 0 or 1.
		return tags.get(key) instanceof Boolean value ? value : defaultValue;
	}

	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		copy.tags.putAll(tags);
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof CompoundTag tag && tag.tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		return tags.toString();
	}
}
