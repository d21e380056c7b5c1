/*
 * Gives each tiered chest block its item storage, optional custom name and lid animation, and
 * exposes that storage three ways: as a Forge item handler capability, as a vanilla Container and
 * through TieredChestMenu. The slot count is fixed at construction from the StorageTier of the
 * block, and every edit through the handler marks the block entity dirty so the inventory and name
 * are saved. Opening and closing feed openersCounter, which sends block event 1 with the current
 * opener count. On the client, m_7531_ turns that event into the lid controller's target, and
 * lidAnimateTick and m_6683_ read it back for rendering.
 */
package com.mellevia.almacenaria.block;

import com.mellevia.almacenaria.Config;
import com.mellevia.almacenaria.ModRegistry;
import com.mellevia.almacenaria.StorageTier;
import com.mellevia.almacenaria.item.BackpackItem;
import com.mellevia.almacenaria.menu.TieredChestMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestLidController;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.entity.LidBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TieredChestBlockEntity extends BlockEntity implements MenuProvider, LidBlockEntity, Container {
    public static final String TAG_INVENTORY = "Inventory";

    /**
     * Set once from the block in the constructor, so a chest's slot count never changes while this
     * object exists.
     */
    private final StorageTier tier;
    private final ItemStackHandler items;
    private LazyOptional<IItemHandler> handlerOptional;
    @Nullable
    private Component customName;

    // Animación de la tapa (cliente, estilo {@code ChestBlockEntity}).
    private final ChestLidController lidController = new ChestLidController();
    /**
     * Counts only players whose open menu is backed by this chest's own handler, and turns count
     * changes into block event 1, which m_7531_ handles.
     */
    private final ContainerOpenersCounter openersCounter = new ContainerOpenersCounter() {
        protected void m_142292_(Level level, BlockPos pos, BlockState state) {
            playSound(level, pos, SoundEvents.f_11749_);
        }

        protected void m_142289_(Level level, BlockPos pos, BlockState state) {
            playSound(level, pos, SoundEvents.f_11747_);
        }

        protected void m_142148_(Level level, BlockPos pos, BlockState state, int oldCount, int newCount) {
            // Passes the new opener count as the event value, so m_7531_ sees a value above zero
            // while at least one player still has the chest open.
            level.m_7696_(pos, state.m_60734_(), 1, newCount);
        }

        protected boolean m_142718_(Player player) {
            if (player.f_36096_ instanceof TieredChestMenu chestMenu) {
                // Compared by identity, so a TieredChestMenu opened on any other chest does not
                // count toward this chest's openers.
                return chestMenu.getStorage() == items;
            }
            return false;
        }
    };

    public TieredChestBlockEntity(BlockPos pos, BlockState state) {
        super(ModRegistry.CHEST_BLOCK_ENTITY.get(), pos, state);
        // If the state's block is not a TieredChestBlock, the chest falls back to
        // StorageTier.SIMPLE rather than failing.
        this.tier = state.m_60734_() instanceof TieredChestBlock chest ? chest.getTier() : StorageTier.SIMPLE;
        this.items = new ItemStackHandler(tier.slots()) {
            @Override
            protected void onContentsChanged(int slot) {
                // Marks the block entity dirty on every slot change so the inventory is written on
                // the next save.
                TieredChestBlockEntity.this.m_6596_();
            }

            @Override
            public boolean isItemValid(int slot, @NotNull ItemStack stack) {
                // Backpacks are refused in every slot unless Config.ALLOW_NESTING is on; the
                // Container path checks the same rule through m_7013_.
                if (stack.m_41720_() instanceof BackpackItem && !Config.ALLOW_NESTING.get()) {
                    return false;
                }
                return super.isItemValid(slot, stack);
            }
        };
        this.handlerOptional = LazyOptional.of(() -> items);
    }

    public StorageTier getTier() {
        return tier;
    }

    public ItemStackHandler getItemHandler() {
        return items;
    }

    private void playSound(Level level, BlockPos pos, SoundEvent sound) {
        Vec3 center = Vec3.m_82512_(pos);
        // Plays at the block centre with volume 0.5 and a pitch of 0.9 plus a tenth of the level's
        // random float.
        level.m_6263_(null, center.f_82479_, center.f_82480_, center.f_82481_, sound, SoundSource.BLOCKS, 0.5F,
                level.f_46441_.m_188501_() * 0.1F + 0.9F);
    }

    // ======================== persistencia ========================

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // The inventory is stored under TAG_INVENTORY, the key TieredChestBlockItem reads back to
        // count used slots for its tooltip.
        tag.m_128365_(TAG_INVENTORY, items.serializeNBT());
        if (customName != null) {
            tag.m_128359_("CustomName", Component.Serializer.m_130703_(customName));
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Without the key, the slots keep their current contents instead of being cleared.
        if (tag.m_128441_(TAG_INVENTORY)) {
            items.deserializeNBT(tag.m_128469_(TAG_INVENTORY));
        }
        // 8 = tipo de tag de cadena
        if (tag.m_128425_("CustomName", 8)) {
            customName = Component.Serializer.m_130701_(tag.m_128461_("CustomName"));
        }
    }

    @Override
    public CompoundTag m_5995_() {
        // Only the custom name goes into this client update tag, so clients receive the name but
        // not the inventory through it.
        CompoundTag tag = new CompoundTag();
        if (customName != null) {
            tag.m_128359_("CustomName", Component.Serializer.m_130703_(customName));
        }
        return tag;
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    // ======================== nombre / menú ========================

    @Override
    public Component m_5446_() {
        // Uses the custom name when one is set, and otherwise the translatable name of the block.
        return customName != null ? customName : Component.m_237115_(m_58900_().m_60734_().m_7705_());
    }

    public void setCustomName(@Nullable Component name) {
        this.customName = name;
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
        return new TieredChestMenu(containerId, inventory, this);
    }

    // ======================== animación de la tapa ========================

    @Override
    public void m_5856_(Player player) {
        // Opening is ignored without a level, when m_58901_ is true, or when player.m_5833_ is
        // true, so no count change or sound happens in those cases.
        if (f_58857_ == null || m_58901_() || player.m_5833_()) {
            return;
        }
        openersCounter.m_155452_(player, f_58857_, m_58899_(), m_58900_());
    }

    @Override
    public void m_5785_(Player player) {
        if (f_58857_ == null || m_58901_() || player.m_5833_()) {
            return;
        }
        openersCounter.m_155468_(player, f_58857_, m_58899_(), m_58900_());
    }

    /** Reevalúa el estado de apertura. */
    public void recheckOpen() {
        if (f_58857_ == null || m_58901_()) {
            return;
        }
        openersCounter.m_155476_(f_58857_, m_58899_(), m_58900_());
    }

    @Override
    public boolean m_7531_(int id, int value) {
        if (id == 1) {
            // Any value above zero opens the lid and zero closes it, matching the opener count
            // sent by m_142148_.
            lidController.m_155377_(value > 0);
            return true;
        }
        return super.m_7531_(id, value);
    }

    @Override
    public float m_6683_(float partialTick) {
        return lidController.m_155375_(partialTick);
    }

    public static void lidAnimateTick(Level level, BlockPos pos, BlockState state, TieredChestBlockEntity be) {
        // Steps only the lid controller, so m_6683_ returns a lid angle that moves smoothly
        // between frames.
        be.lidController.m_155374_();
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state,
            TieredChestBlockEntity be) {
    }

    // ======================== capacidad item handler ========================

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The handler is withheld once m_58901_ is true, even before invalidateCaps runs.
        if (cap == ForgeCapabilities.ITEM_HANDLER && !m_58901_()) {
            return handlerOptional.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidating tells holders of the old handler reference that it is no longer valid.
        handlerOptional.invalidate();
    }

    @Override
    public void reviveCaps() {
        super.reviveCaps();
        // A fresh LazyOptional is needed because an invalidated one cannot be made valid again.
        this.handlerOptional = LazyOptional.of(() -> items);
    }

    // ======================== Container ========================

    @Override
    public int m_6643_() {
        return items.getSlots();
    }

    @Override
    public boolean m_7983_() {
        // Returns false at the first non-empty slot, and true when every slot is empty or there
        // are no slots.
        for (int i = 0; i < items.getSlots(); i++) {
            if (!items.getStackInSlot(i).m_41619_()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.getStackInSlot(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        // Performs a real extraction, not a simulated one, so the change goes through
        // onContentsChanged.
        return items.extractItem(slot, amount, false);
    }

    @Override
    public ItemStack m_8016_(int slot) {
        // Takes the current stack first, then puts the empty stack in the slot, so the caller
        // receives what was there.
        ItemStack stack = items.getStackInSlot(slot);
        items.setStackInSlot(slot, ItemStack.f_41583_);
        return stack;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.setStackInSlot(slot, stack);
    }

    @Override
    public boolean m_6542_(Player player) {
        // Delegates the reach check to the shared Container helper for this block entity and
        // player.
        return Container.m_272074_(this, player);
    }

    @Override
    public void m_6211_() {
        for (int i = 0; i < items.getSlots(); i++) {
            items.setStackInSlot(i, ItemStack.f_41583_);
        }
    }

    @Override
    public boolean m_7013_(int slot, ItemStack stack) {
        return items.isItemValid(slot, stack);
    }

    public int getComparatorOutput() {
        // Computes the comparator signal from how full the slots are through the same Container
        // view as above.
        return AbstractContainerMenu.m_38938_(this);
    }
}
