package com.mellevia.almacenaria;

/**
 * Rango del sistema modular. Cada nivel multiplica la capacidad y las filas de la GUI.
 */
public enum StorageTier {
    SIMPLE("", 1),
    DOUBLE("_double", 2),
    TRIPLE("_triple", 3),
    QUADRUPLE("_quadruple", 4),
    QUINTUPLE("_quintuple", 5),
    SEXTUPLE("_sextuple", 6),
    SEPTUPLE("_septuple", 7);

    private final String suffix;
    private final int multiplier;

    StorageTier(String suffix, int multiplier) {
        this.suffix = suffix;
        this.multiplier = multiplier;
    }

    public String suffix() {
        return suffix;
    }

    public int multiplier() {
        return multiplier;
    }

    /** Filas de la GUI (una mochila/cofre simple tiene 3). */
    public int rows() {
        // Example: QUADRUPLE gives 3 * 4 = 12 rows and 108 slots; SEPTUPLE gives 21 rows and 189
        // slots.
        return 3 * multiplier;
    }

    public int slots() {
        return 9 * rows();
    }

    /** Id del item de la mochila de este rango. */
    public String backpackId() {
        return "backpack" + suffix;
    }

    public String chestId() {
        return "storage_chest" + suffix;
    }

    /** Rango por índice, limitado a los rangos existentes. */
    public static StorageTier byIndex(int index) {
        StorageTier[] values = values();
        if (index < 0) {
            index = 0;
        }
        if (index >= values.length) {
            index = values.length - 1;
        }
        return values[index];
    }
}
