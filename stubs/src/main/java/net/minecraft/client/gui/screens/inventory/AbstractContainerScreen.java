// Stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97728_ = 8;
    protected int f_97729_ = 6;
    protected int f_97730_ = 8;
    protected int f_97731_ = 166 - 94;
    protected final T f_97732_;
    protected int f_97735_;
    protected int f_97736_;
    private Slot hovered;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Only the background is drawn; Minecraft also draws slots, labels and the carried item.
        m_7286_(graphics, partialTick, mouseX, mouseY);
        hovered = slotAt(mouseX, mouseY);
    }

    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        if (hovered != null && hovered.m_6657_()) {
            graphics.m_280557_(f_96547_, hovered.m_7993_().m_41786_(), mouseX, mouseY);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        Slot slot = slotAt(mouseX, mouseY);
        if (slot == null) {
            return false;
        }
        // Every slot click goes straight to a game click; Minecraft also handles drags and double
        // clicks.
        standin.Game.click(slot.f_40219_, button, Screen.m_96638_() ? ClickType.QUICK_MOVE : ClickType.PICKUP);
        return true;
    }

    private Slot slotAt(double mouseX, double mouseY) {
        for (Slot slot : f_97732_.f_38839_) {
            double x = mouseX - f_97735_ - slot.f_40220_;
            double y = mouseY - f_97736_ - slot.f_40221_;
            if (slot.m_6659_() && x >= 0 && x < 16 && y >= 0 && y < 16) {
                return slot;
            }
        }
        return null;
    }
}
