// Stand-in for Minecraft's ClientLevel: the client side of the single-player world.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.*;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }
}
