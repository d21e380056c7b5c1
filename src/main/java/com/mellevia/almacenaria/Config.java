package com.mellevia.almacenaria;

import net.minecraftforge.common.ForgeConfigSpec;

/** Ajustes configurables de Almacenaria. */
public final class Config {

    public static final ForgeConfigSpec SPEC;

    /** La mochila conserva su contenido al morir. */
    public static final ForgeConfigSpec.BooleanValue KEEP_BACKPACKS_ON_DEATH;

    /** Radio (en bloques) para la recolección automática de las mochilas. */
    public static final ForgeConfigSpec.DoubleValue AUTO_PICKUP_RADIUS;

    /** Cada cuántos ticks busca objetos la recolección automática. */
    public static final ForgeConfigSpec.IntValue AUTO_PICKUP_INTERVAL;

    /** Si se permite meter una mochila dentro de otra. */
    public static final ForgeConfigSpec.BooleanValue ALLOW_NESTING;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        // Every value defined between push and pop lives under the "general" section; pop must
        // come before build or the section stays open.
        b.comment("Ajustes generales de Almacenaria").push("general");

        KEEP_BACKPACKS_ON_DEATH = b
                .comment("Si es true, las mochilas (y su contenido) se conservan al morir.")
                .define("keepBackpacksOnDeath", true);

        // Accepted radius is 1.0 to 16.0 blocks, with 5.0 as the default.
        AUTO_PICKUP_RADIUS = b
                .comment("Radio en bloques de la recoleccion automatica de las mochilas.")
                .defineInRange("autoPickupRadius", 5.0, 1.0, 16.0);

        // The lower bound of 1 keeps the interval above zero; the upper bound caps the wait at 100
        // ticks.
        AUTO_PICKUP_INTERVAL = b
                .comment("Cada cuantos ticks busca objetos la recoleccion automatica.")
                .defineInRange("autoPickupIntervalTicks", 10, 1, 100);

        ALLOW_NESTING = b
                .comment("Si es true, se pueden meter mochilas dentro de otras mochilas.")
                .define("allowBackpacksInsideBackpacks", false);

        b.pop();
        SPEC = b.build();
    }

    private Config() {}
}
