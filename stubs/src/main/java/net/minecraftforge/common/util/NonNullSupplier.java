// Stand-in for Forge's NonNullSupplier.
package net.minecraftforge.common.util;

import org.jetbrains.annotations.*;

@FunctionalInterface
public interface NonNullSupplier<T> {
    @NotNull
    T get();
}
