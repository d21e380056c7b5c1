// Stand-in for Minecraft's ServerLevel: the server side of the single-player world.
package net.minecraft.server.level;

import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }
}
