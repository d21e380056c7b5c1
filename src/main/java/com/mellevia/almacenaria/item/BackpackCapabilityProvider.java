/*
 * Offers a backpack stack's contents as Forge's item-handler capability, building a
 * BackpackInventory over that stack and tier on the first resolve and reusing it afterwards.
 */
package com.mellevia.almacenaria.item;

import com.mellevia.almacenaria.StorageTier;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

import org.jetbrains.annotations.Nullable;

/** Gives a backpack stack its item handler, built on the first request and kept for the stack. */
public class BackpackCapabilityProvider implements ICapabilityProvider {

    private final LazyOptional<IItemHandler> handler;

    public BackpackCapabilityProvider(ItemStack stack, StorageTier tier) {
        this.handler = LazyOptional.of(() -> new BackpackInventory(stack, tier));
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // Only the item handler is answered, for any side including null; every other capability
        // gets an empty optional.
        return cap == ForgeCapabilities.ITEM_HANDLER ? handler.cast() : LazyOptional.empty();
    }
}
