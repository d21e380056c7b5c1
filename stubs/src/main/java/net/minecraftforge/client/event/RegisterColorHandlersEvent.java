// Stand-in for Forge's RegisterColorHandlersEvent.
package net.minecraftforge.client.event;

import java.util.*;

import net.minecraft.client.color.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.eventbus.api.*;

public abstract class RegisterColorHandlersEvent extends Event {
    public static class Item extends RegisterColorHandlersEvent {
        public final Map<net.minecraft.world.item.Item, ItemColor> colors = new LinkedHashMap<>();

        /**
         * Stores colours in this map; Forge registers them with ItemColors instead.
         */
        public void register(ItemColor color, ItemLike... items) {
            for (ItemLike item : items) {
                colors.put(item.m_5456_(), color);
            }
        }
    }
}
