// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public final class SoundEvents {
    public static final SoundEvent f_11749_ = of("block.chest.open");
    public static final SoundEvent f_11747_ = of("block.chest.close");
    public static final SoundEvent f_12019_ = of("entity.item.pickup");
    public static final SoundEvent f_184215_ = of("item.bundle.insert");
    public static final Holder.Reference<SoundEvent> f_12490_ = new Holder.Reference<>(of("ui.button.click"));

    private static SoundEvent of(String name) {
        return new SoundEvent(new ResourceLocation("minecraft", name));
    }

    private SoundEvents() {}
}
