/*
 * Defines the backpack item for one storage tier, whose stacks get their slots through a
 * capability provider. Right-clicking opens a BackpackMenu on the server, or, while sneaking,
 * flips an auto-pickup flag kept in the stack's tag. When that flag is set, the inventory tick
 * periodically pulls nearby dropped items into the same capability handler. Tooltip and durability
 * bar read slot usage through countUsedSlots, which queries that handler.
 */
package com.mellevia.almacenaria.item;

import com.mellevia.almacenaria.Config;
import com.mellevia.almacenaria.StorageTier;
import com.mellevia.almacenaria.menu.BackpackMenu;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class BackpackItem extends Item implements DyeableLeatherItem {

    public static final String TAG_AUTO_PICKUP = "AutoPickup";

    /* Default dye tints per tier, used until the player dyes the backpack. */
    private static final int[] DEFAULT_COLORS = {
            0x8B5A2B, 0xB4713D, 0x9AA0A6, 0xD9A441, 0xA166D6, 0x4FD2C2, 0x2F3542
    };

    private final StorageTier tier;

    public BackpackItem(StorageTier tier, Properties properties) {
        super(properties);
        this.tier = tier;
    }

    public StorageTier getTier() {
        return tier;
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        // Each stack gets its own provider, built from this item's tier.
        return new BackpackCapabilityProvider(stack, tier);
    }

    @Override
    public int m_41121_(ItemStack stack) {
        // Dye takes precedence over the tier default.
        CompoundTag display = stack.m_41737_("display");
        // Counts as dyed only when the display tag holds a color entry of the checked numeric
        // type; anything else falls back to the tier tint.
        if (display != null && display.m_128425_("color", 99)) {
            return display.m_128451_("color");
        }
        // The ordinal is clamped to the table: with seven entries, ordinal 9 gives index min(9, 6)
        // = 6, so later tiers reuse the last tint.
        return DEFAULT_COLORS[Math.min(tier.ordinal(), DEFAULT_COLORS.length - 1)];
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.m_21120_(usedHand);
        if (player.m_6144_()) {
            // Toggled on the server only; the client side just returns the result without touching
            // the tag.
            if (!level.f_46443_) {
                setAutoPickup(stack, !isAutoPickup(stack));
                player.m_5661_(isAutoPickup(stack)
                        ? Component.m_237115_("message.almacenaria.autopickup_on").m_130940_(ChatFormatting.GRAY)
                        : Component.m_237115_("message.almacenaria.autopickup_off").m_130940_(ChatFormatting.GRAY), true);
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_12019_, SoundSource.PLAYERS,
                        0.4F, isAutoPickup(stack) ? 1.4F : 0.8F);
            }
            // Returning here keeps the sneaking branch from falling through to opening the menu.
            return InteractionResultHolder.m_19092_(stack, level.f_46443_);
        }

        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            MenuProvider provider = new SimpleMenuProvider(
                    (windowId, inventory, p) -> new BackpackMenu(windowId, inventory, usedHand),
                    stack.m_41786_());
            // The hand is written into the open packet and BackpackMenu's buffer constructor reads
            // it back, so both sides bind to the same hand and the same row layout.
            NetworkHooks.openScreen(serverPlayer, provider, buf -> buf.m_130068_(usedHand));
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_184215_, SoundSource.PLAYERS,
                    0.6F, 1.2F);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean selected) {
        // Works only server-side, only for players, and only with auto-pickup on.
        if (level.f_46443_ || !(entity instanceof Player player) || !isAutoPickup(stack)) return;
        // Scans on game ticks divisible by the interval, and max(1, ...) keeps a configured 0 from
        // dividing by zero. With an interval of 20, ticks 40 and 60 scan while 41 to 59 skip.
        if (level.m_46467_() % Math.max(1, Config.AUTO_PICKUP_INTERVAL.get()) != 0) return;

        double radius = Config.AUTO_PICKUP_RADIUS.get();
        List<ItemEntity> items = level.m_6443_(ItemEntity.class,
                player.m_20191_().m_82400_(radius),
                e -> e.m_6084_() && !e.m_32063_());
        if (items.isEmpty()) return;

        // Without the capability the scan ends before any drop is touched.
        IItemHandler handler = stack.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
        if (handler == null) return;

        boolean pickedAny = false;
        for (ItemEntity itemEntity : items) {
            ItemStack drop = itemEntity.m_32055_();
            if (drop.m_41619_()) continue;
            // Backpack drops are skipped while nesting is off.
            if (!Config.ALLOW_NESTING.get() && drop.m_41720_() instanceof BackpackItem) continue;

            // A copy is inserted, so the entity's stack stays untouched until the outcome is
            // known, and an unchanged count means nothing fit. For example, 20 dropped into room
            // for 12 leaves a remainder of 8: the entity keeps 8 and the sound still plays.
            ItemStack remainder = ItemHandlerHelper.insertItemStacked(handler, drop.m_41777_(), false);
            if (remainder.m_41613_() == drop.m_41613_()) continue;
            pickedAny = true;

            if (remainder.m_41619_()) {
                itemEntity.m_146870_();
            } else {
                itemEntity.m_32045_(remainder);
            }
        }
        // One quiet sound per scan, not per item.
        if (pickedAny) {
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12019_, SoundSource.PLAYERS,
                    0.15F, 1.6F);
        }
    }

    public static boolean isAutoPickup(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128471_(TAG_AUTO_PICKUP);
    }

    public static void setAutoPickup(ItemStack stack, boolean enabled) {
        // Disabling removes the key instead of storing false and never creates a tag. isAutoPickup
        // treats a missing key as off.
        if (enabled) {
            stack.m_41784_().m_128379_(TAG_AUTO_PICKUP, true);
        } else if (stack.m_41783_() != null) {
            stack.m_41783_().m_128473_(TAG_AUTO_PICKUP);
        }
    }

    /** Number of slots currently holding items, surfaced to the player as durability. */
    public static int countUsedSlots(ItemStack backpack) {
        // A stack without the handler counts as 0 used.
        IItemHandler handler = backpack.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
        if (handler == null) return 0;
        int used = 0;
        for (int i = 0; i < handler.getSlots(); i++) {
            if (!handler.getStackInSlot(i).m_41619_()) used++;
        }
        return used;
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        // The bar shows only while at least one slot is used.
        return countUsedSlots(stack) > 0;
    }

    @Override
    public int m_142158_(ItemStack stack) {
        // Bar width runs 0 to 13 from the used share: 9 of 27 slots gives round(13 × 9 / 27) =
        // round(4.33) = 4, and min caps the width at 13.
        return Math.min(13, Math.round(13.0F * countUsedSlots(stack) / tier.slots()));
    }

    @Override
    public int m_142159_(ItemStack stack) {
        return 0x59C8F2;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Each tooltip build recounts used slots through the capability.
        tooltip.add(Component.m_237110_("tooltip.almacenaria.tier",
                tier.multiplier(), 7).m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237110_("tooltip.almacenaria.slots",
                countUsedSlots(stack), tier.slots()).m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_(isAutoPickup(stack)
                ? "tooltip.almacenaria.autopickup_on"
                : "tooltip.almacenaria.autopickup_off")
                .m_130940_(isAutoPickup(stack) ? ChatFormatting.GREEN : ChatFormatting.DARK_GRAY));
        tooltip.add(Component.m_237115_("tooltip.almacenaria.shift_hint").m_130940_(ChatFormatting.DARK_GRAY));
    }

    @Override
    public boolean m_142095_() {
        // Follows the nesting setting, read from config on every call.
        return Config.ALLOW_NESTING.get();
    }
}
