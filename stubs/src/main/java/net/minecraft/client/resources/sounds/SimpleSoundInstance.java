// Stand-in for Minecraft's SimpleSoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.core.*;
import net.minecraft.sounds.*;

public class SimpleSoundInstance implements SoundInstance {
    public final SoundEvent sound;
    public final float pitch;

    private SimpleSoundInstance(SoundEvent sound, float pitch) {
        this.sound = sound;
        this.pitch = pitch;
    }

    /**
     * Stores only sound and pitch, unlike the real instance.
     */
    public static SimpleSoundInstance m_263171_(Holder<SoundEvent> sound, float pitch) {
        return new SimpleSoundInstance(sound.m_203334_(), pitch);
    }
}
