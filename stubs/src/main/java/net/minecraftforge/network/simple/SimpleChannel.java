// Stand-in for Forge's SimpleChannel: messages encoded, decoded by index and handled on the server.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

import standin.Game;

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
