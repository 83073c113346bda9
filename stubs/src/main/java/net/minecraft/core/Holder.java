package net.minecraft.core;

/** Stand-in for the game's holder of a registry value. */
public interface Holder<T> {
	T value();

	static <T> Holder<T> direct(T value) {
		return () -> value;
	}
}
