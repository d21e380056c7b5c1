// Stand-in for Forge's SimpleChannel.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraftforge.network.*;
import standin.*;

public class SimpleChannel {
    public final ResourceLocation name;
    public final List<IndexedMessageCodec.MessageHandler<?>> messages = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <MSG> IndexedMessageCodec.MessageHandler<MSG> registerMessage(int index, Class<MSG> type,
            BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
            BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        IndexedMessageCodec.MessageHandler<MSG> codec = new IndexedMessageCodec.MessageHandler<>(index, type, encoder, decoder, handler);
        messages.add(codec);
        return codec;
    }

    /**
     * Instead of sending a packet, this encodes and decodes the message and runs its handler at
     * once on the calling thread, while Forge delivers it to the server's network thread.
     */
    @SuppressWarnings("unchecked")
    public <MSG> void sendToServer(MSG message) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        for (IndexedMessageCodec.MessageHandler<?> codec : messages) {
            if (codec.type() == message.getClass()) {
                buf.m_130130_(codec.index());
                ((IndexedMessageCodec.MessageHandler<MSG>) codec).encoder().accept(message, buf);
            }
        }
        int index = buf.m_130242_();
        for (IndexedMessageCodec.MessageHandler<?> codec : messages) {
            if (codec.index() == index) receive(codec, buf);
        }
    }

    private <MSG> void receive(IndexedMessageCodec.MessageHandler<MSG> codec, FriendlyByteBuf buf) {
        MSG decoded = codec.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(Game.player);
        codec.handler().accept(decoded, () -> context);
    }
}
