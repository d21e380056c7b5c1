// Stand-in for Forge's EventBus: calls each listener whose event type the posted event is.
package net.minecraftforge.eventbus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;

public class EventBus implements IEventBus {
    private final List<Map.Entry<Class<?>, Consumer<Event>>> listeners = new CopyOnWriteArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        if (type == TypeResolver.Unknown.class) throw new IllegalStateException("No event type for " + listener);
        listeners.add(Map.entry(type, (Consumer<Event>) listener));
    }

    @Override
    public void post(Event event) {
        for (Map.Entry<Class<?>, Consumer<Event>> l : listeners) {
            if (l.getKey().isInstance(event)) l.getValue().accept(event);
        }
    }
}
