package com.mellevia.almacenaria.client.screen;

import com.mellevia.almacenaria.Almacenaria;
import com.mellevia.almacenaria.menu.ScrollableStorageMenu;
import com.mellevia.almacenaria.network.ModNetwork;
import com.mellevia.almacenaria.network.ScrollPacket;
import com.mellevia.almacenaria.network.SortPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;

/**
 * Base screen for storages: scrollable slot window + scroll track + sort button. Subclasses can add extra buttons
 * and tooltips. Coordinates are offsets from the GUI's top-left corner (the sort button sits near the top-right;
 * backpack adds an auto-pickup button to its right).
 */
public abstract class ScrollableStorageScreen<T extends ScrollableStorageMenu> extends AbstractContainerScreen<T> {

    protected static final ResourceLocation WIDGETS = Almacenaria.id("textures/gui/container/widgets.png");
    protected static final ResourceLocation BG_3 = Almacenaria.id("textures/gui/container/storage_3.png");
    protected static final ResourceLocation BG_6 = Almacenaria.id("textures/gui/container/storage_6.png");

    protected static final int BUTTON_SIZE = 16;
    protected static final int KNOB_W = 12;
    protected static final int KNOB_H = 15;

    private boolean draggingKnob;

    protected ScrollableStorageScreen(T menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        // 194 px wide: extra right margin so the scroll bar + buttons sit clear of the slots.
        this.f_97726_ = ScrollableStorageMenu.IMAGE_WIDTH;
        this.f_97727_ = menu.imageHeight();
        this.f_97730_ = 16; // player-inventory label X
        // Tied to the menu-supplied height, so the label tracks both background sizes.
        this.f_97731_ = this.f_97727_ - 95; // player-inventory label Y
        this.f_97728_ = 8;  // title X
        this.f_97729_ = 6; // title Y
    }

    // ----- layout helpers (relative to GUI left/top) -----

    /** Leftmost sort button (backpack puts the auto-pickup button at autoButtonX, further right). */
    protected int sortButtonX() { return this.f_97735_ + this.f_97726_ - 38; }
    protected int buttonY() { return this.f_97736_ + 3; }
    /**
     * With width 194 the sort button sits at x 156 and this one at x 174, the same column as the
     * track. The buttons end at y 19, above the track's y 22, so they never overlap.
     */
    protected int autoButtonX() { return this.f_97735_ + this.f_97726_ - 20; }
    protected int trackX() { return this.f_97735_ + ScrollableStorageMenu.SCROLLBAR_X; }
    protected int trackY() { return this.f_97736_ + ScrollableStorageMenu.GRID_Y; }
    /**
     * 18 px per slot row, so the track spans exactly the visible rows. Six rows give 108.
     */
    protected int trackHeight() { return this.f_97732_.getVisibleRows() * ScrollableStorageMenu.SLOT; }

    protected boolean over(int x, int y, int w, int h, double mouseX, double mouseY) {
        // Right and bottom edges are excluded, so buttons at 156 and 174 can't both match one
        // pixel.
        return mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h;
    }

    // ----- rendering -----

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Three or fewer visible rows use BG_3; any larger count uses BG_6.
        ResourceLocation bg = this.f_97732_.getVisibleRows() <= 3 ? BG_3 : BG_6;
        graphics.m_280218_(bg, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);

        // Sort button
        boolean hoverSort = over(sortButtonX(), buttonY(), BUTTON_SIZE, BUTTON_SIZE, mouseX, mouseY);
        graphics.m_280218_(WIDGETS, sortButtonX(), buttonY(), hoverSort ? 16 : 0, 0, BUTTON_SIZE, BUTTON_SIZE);

        renderExtraButtons(graphics, mouseX, mouseY);

        // Scroll track: inactive bar when everything fits, draggable knob otherwise
        if (this.f_97732_.isScrollable()) {
            int travel = trackHeight() - KNOB_H;
            // The float cast avoids integer division. With 6 rows, travel is 108 - 15 = 93; row 2
            // of max 4 gives round(46.5) = 47 px below the track top.
            int knobY = trackY() + Math.round(travel * ((float) this.f_97732_.getScrollRow() / this.f_97732_.getMaxScrollRow()));
            graphics.m_280218_(WIDGETS, trackX(), knobY, 32, 16, KNOB_W, KNOB_H);
        } else {
            graphics.m_280218_(WIDGETS, trackX(), trackY(), 48, 16, KNOB_W, KNOB_H);
        }
    }

    /** Subclass hook for extra buttons (backpack auto-pickup). */
    protected void renderExtraButtons(GuiGraphics graphics, int mouseX, int mouseY) {}

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Sort and extra tooltips are drawn after super so they appear over the slots.
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        if (over(sortButtonX(), buttonY(), BUTTON_SIZE, BUTTON_SIZE, mouseX, mouseY)) {
            graphics.m_280557_(this.f_96547_, Component.m_237115_("gui.almacenaria.sort"), mouseX, mouseY);
        }
        renderExtraTooltips(graphics, mouseX, mouseY);

        this.m_280072_(graphics, mouseX, mouseY);
    }

    protected void renderExtraTooltips(GuiGraphics graphics, int mouseX, int mouseY) {}

    // ----- input -----

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (this.f_97732_.isScrollable()) {
            // signum moves exactly one row per wheel event whatever the delta size. A positive
            // (upward) delta lowers the row.
            applyScroll(this.f_97732_.getScrollRow() - (int) Math.signum(delta));
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    /** Applies a scroll offset locally and sends it to the server if it changed. */
    protected void applyScroll(int row) {
        // The row is re-read after setting, so a packet goes out only when the stored value
        // actually moved. Wheel ticks at an end send nothing if the menu keeps the row there.
        int before = this.f_97732_.getScrollRow();
        this.f_97732_.setScrollRow(row);
        if (this.f_97732_.getScrollRow() != before) {
            ModNetwork.CHANNEL.sendToServer(new ScrollPacket(this.f_97732_.f_38840_, this.f_97732_.getScrollRow()));
        }
    }

    /** Positions the scroll offset from a mouse Y along the track (clicking the bar jumps; dragging follows). */
    private void scrollFromMouse(double mouseY) {
        int travel = trackHeight() - KNOB_H;
        // Guards against dividing by zero or a negative travel when the track is no taller than
        // the knob.
        if (travel <= 0) return;
        // Subtracting half the knob height centres the knob on the cursor. With travel 93, a mouse
        // 54 px below the track top gives (54 - 7.5) / 93 = 0.5.
        float ratio = (float) ((mouseY - trackY() - KNOB_H / 2.0) / travel);
        // Clamped so dragging past either end pins to the first or last row.
        ratio = Math.max(0F, Math.min(1F, ratio));
        applyScroll(Math.round(ratio * this.f_97732_.getMaxScrollRow()));
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only the left button reaches the sort, extra and track handling; others go straight to
        // super.
        if (button == 0) {
            if (over(sortButtonX(), buttonY(), BUTTON_SIZE, BUTTON_SIZE, mouseX, mouseY)) {
                ModNetwork.CHANNEL.sendToServer(new SortPacket(this.f_97732_.f_38840_));
                playClick();
                return true;
            }
            if (handleExtraClick(mouseX, mouseY)) {
                return true;
            }
            // Clicking anywhere on the track jumps there and starts a drag.
            if (this.f_97732_.isScrollable() && over(trackX(), trackY(), KNOB_W, trackHeight(), mouseX, mouseY)) {
                this.draggingKnob = true;
                scrollFromMouse(mouseY);
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    /** Subclass click handler for extra buttons; returns true if consumed. */
    protected boolean handleExtraClick(double mouseX, double mouseY) {
        return false;
    }

    protected void playClick() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F));
        }
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // A drag stops following the mouse if the menu stops being scrollable mid-drag.
        if (this.draggingKnob && this.f_97732_.isScrollable()) {
            scrollFromMouse(mouseY);
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Releasing any button ends the drag, and that release is not passed to super.
        if (this.draggingKnob) {
            this.draggingKnob = false;
            return true;
        }
        return super.m_6348_(mouseX, mouseY, button);
    }
}
