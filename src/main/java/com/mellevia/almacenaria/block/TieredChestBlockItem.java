/*
 * Places a tiered chest and reports its tier in the tooltip, along with how many slots hold items
 * in a chest that was picked up with its contents. The tier comes from the placed block, and the
 * slot count is rebuilt by reading the TAG_INVENTORY data that TieredChestBlockEntity saves.
 */
package com.mellevia.almacenaria.block;

import com.mellevia.almacenaria.StorageTier;
import com.mellevia.almacenaria.client.render.ChestItemExtensions;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

/** Ítem de colocación de los cofres. */
public class TieredChestBlockItem extends BlockItem {

    public TieredChestBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    public StorageTier getTier() {
        // Falls back to StorageTier.SIMPLE when the placed block is not a TieredChestBlock,
        // matching the block entity's fallback.
        return m_40614_() instanceof TieredChestBlock chest ? chest.getTier() : StorageTier.SIMPLE;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // Gives the item the client extensions from ChestItemExtensions, which control how it is
        // drawn.
        consumer.accept(ChestItemExtensions.INSTANCE);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        StorageTier tier = getTier();
        tooltip.add(Component.m_237110_("tooltip.almacenaria.tier", tier.multiplier(), 7)
                .m_130940_(ChatFormatting.GOLD));

        int used = 0;
        CompoundTag blockEntityTag = BlockItem.m_186336_(stack);
        if (blockEntityTag != null && blockEntityTag.m_128441_(TieredChestBlockEntity.TAG_INVENTORY)) {
            // A temporary handler sized to the tier is filled from the saved inventory, only to
            // count the slots that hold items.
            ItemStackHandler handler = new ItemStackHandler(tier.slots());
            handler.deserializeNBT(blockEntityTag.m_128469_(TieredChestBlockEntity.TAG_INVENTORY));
            for (int i = 0; i < handler.getSlots(); i++) {
                if (!handler.getStackInSlot(i).m_41619_()) {
                    used++;
                }
            }
        }
        // For example, three filled slots in the saved data show three out of tier.slots(); with
        // no saved inventory the count stays zero.
        tooltip.add(Component.m_237110_("tooltip.almacenaria.slots", used, tier.slots())
                .m_130940_(ChatFormatting.GRAY));
    }
}
