// Stand-in for Forge's IClientItemExtensions.
package net.minecraftforge.client.extensions.common;

import java.util.*;

import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {
    };
    Map<Item, IClientItemExtensions> BY_ITEM = new HashMap<>();

    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return null;
    }

    /**
     * Here initializeClient runs at the first lookup and is cached, while Forge runs it when the
     * item is constructed.
     */
    static IClientItemExtensions of(Item item) {
        IClientItemExtensions known = BY_ITEM.get(item);
        if (known == null) {
            IClientItemExtensions[] given = {DEFAULT};
            item.initializeClient(extensions -> given[0] = extensions);
            known = given[0];
            BY_ITEM.put(item, known);
        }
        return known;
    }
}
