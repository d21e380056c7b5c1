// Stand-in for Forge's NetworkEvent.
package net.minecraftforge.network;

import java.util.concurrent.*;

import net.minecraft.server.level.*;
import org.jetbrains.annotations.*;

public class NetworkEvent {
    public static class Context {
        @Nullable
        private final ServerPlayer sender;
        public boolean packetHandled;

        public Context(@Nullable ServerPlayer sender) {
            this.sender = sender;
        }

        /**
         * Runs the work at once on the caller's thread, while Forge hands it to the main game
         * thread.
         */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        @Nullable
        public ServerPlayer getSender() {
            return sender;
        }

        public void setPacketHandled(boolean handled) {
            this.packetHandled = handled;
        }
    }
}
