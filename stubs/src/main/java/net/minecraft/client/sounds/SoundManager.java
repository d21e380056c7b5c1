// Stand-in for Minecraft's SoundManager.
package net.minecraft.client.sounds;

import java.util.*;

import net.minecraft.client.resources.sounds.*;

public class SoundManager {
    public final List<SoundInstance> played = new ArrayList<>();

    public void m_120367_(SoundInstance sound) {
        // Records rather than plays sounds.
        played.add(sound);
    }
}
