// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.*;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    /**
     * Returns nothing here, while Forge's post returns whether the event was cancelled.
     */
    void post(Event event);
}
