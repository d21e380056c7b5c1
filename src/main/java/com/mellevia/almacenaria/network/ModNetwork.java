package com.mellevia.almacenaria.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Canal de red del mod. Un solo SimpleChannel cuya versión de protocolo debe
 * coincidir en cliente y servidor. Registrar los paquetes en orden estable
 * (los IDs se derivan del orden de registro).
 */
public final class ModNetwork {

    private static final String VERSION = "1";

    /**
     * Client and server accept each other only when both report exactly VERSION. Change it
     * whenever the packet set or format changes.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("almacenaria", "main"),
            () -> VERSION,
            VERSION::equals,
            VERSION::equals
    );

    private static int id = 0;

    /**
     * Call this once. Ids follow registration order (Scroll 0, Sort 1, Toggle 2), and a second
     * call would carry on from 3 on the same static counter.
     */
    public static void register() {
        CHANNEL.registerMessage(id++, ScrollPacket.class,
                ScrollPacket::encode, ScrollPacket::decode, ScrollPacket::handle);
        CHANNEL.registerMessage(id++, SortPacket.class,
                SortPacket::encode, SortPacket::decode, SortPacket::handle);
        CHANNEL.registerMessage(id++, ToggleAutoPickupPacket.class,
                ToggleAutoPickupPacket::encode, ToggleAutoPickupPacket::decode, ToggleAutoPickupPacket::handle);
    }

    private ModNetwork() {}
}
