// Stand-in for Minecraft's StateHolder.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.level.block.state.properties.*;

public abstract class StateHolder<O, S> {
    protected final O owner;
    private final Map<Property<?>, Comparable<?>> values;
    private final BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values,
            BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        this.values = values;
        this.factory = factory;
    }

    public boolean m_61138_(Property<?> property) {
        return values.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property.name);
        return (T) values.get(property);
    }

    /**
     * Builds a new state on each call and accepts any value; Minecraft returns a shared prebuilt
     * state and rejects values the property lacks.
     */
    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property.name);
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return factory.apply(owner, changed);
    }
}
