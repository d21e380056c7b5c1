// Stand-in for DataFixerUpper's Type: only named by BlockEntityType.Builder.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
