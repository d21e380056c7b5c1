// Stand-in for Forge's LazyOptional.
package net.minecraftforge.common.util;

import org.jetbrains.annotations.*;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    @Nullable
    private final NonNullSupplier<T> supplier;
    private T value;
    private boolean valid = true;

    private LazyOptional(@Nullable NonNullSupplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(@Nullable NonNullSupplier<T> supplier) {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    @Nullable
    private T resolve() {
        if (!valid || supplier == null) return null;
        if (value == null) value = supplier.get();
        return value;
    }

    public T orElse(T other) {
        T v = resolve();
        return v != null ? v : other;
    }

    public T orElseGet(NonNullSupplier<? extends T> other) {
        T v = resolve();
        return v != null ? v : other.get();
    }

    /**
     * Only clears the flag here, while Forge's invalidate also runs the listeners added through
     * addListener.
     */
    public void invalidate() {
        valid = false;
    }
}
