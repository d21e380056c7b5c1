// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.level.block.state.properties.*;

public class StateDefinition<O, S> {
    private final S any;

    StateDefinition(S any) {
        this.any = any;
    }

    public S m_61090_() {
        return any;
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> m_61104_(Property<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        /**
         * Builds one state holding each property's first value, while Minecraft builds a state for
         * every combination.
         */
        public StateDefinition<O, S> m_61101_(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            Map<Property<?>, Comparable<?>> values = new HashMap<>();
            properties.forEach(p -> values.put(p, p.values.get(0)));
            return new StateDefinition<>(factory.apply(owner, values));
        }
    }
}
