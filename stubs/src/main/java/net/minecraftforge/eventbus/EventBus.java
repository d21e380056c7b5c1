// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;

import net.jodah.typetools.*;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private final List<Map.Entry<Class<?>, Consumer<Event>>> listeners = new CopyOnWriteArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        listeners.add(Map.entry(type, (Consumer<Event>) listener));
    }

    @Override
    public void post(Event event) {
        // No priorities or cancellation here, unlike Forge's bus, which honours both.
        for (Map.Entry<Class<?>, Consumer<Event>> l : listeners) {
            if (l.getKey().isInstance(event)) l.getValue().accept(event);
        }
    }
}
