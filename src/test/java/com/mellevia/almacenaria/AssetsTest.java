/*
 * Checks that the assets match what the code refers to. Each test collects expected names by
 * scanning the Java sources with a regex, adds names built per tier from StorageTier, and then
 * asserts that each one exists: translation keys in the English lang file, and texture and model
 * files under the assets folder, including those named inside the assets' own JSON.
 */
package com.mellevia.almacenaria;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

import com.google.gson.*;
import org.junit.jupiter.api.*;

class AssetsTest {

    private static final Path DIR = Path.of(System.getProperty("user.dir"));
    /**
     * When the tests run with the working directory inside target, the project root is its parent.
     */
    private static final Path ROOT = DIR.endsWith("target") ? DIR.getParent() : DIR;
    private static final Path ASSETS = ROOT.resolve("src/main/resources/assets/almacenaria");

    private static List<Path> files(Path dir, String ext) throws IOException {
        try (Stream<Path> walk = Files.walk(dir)) {
            return walk.filter(f -> f.toString().endsWith(ext)).toList();
        }
    }

    // The first group of each match of the regex in the mod's sources.
    private static List<String> find(String regex) throws IOException {
        List<String> found = new ArrayList<>();
        for (Path file : files(ROOT.resolve("src/main/java"), ".java")) {
            Pattern.compile(regex).matcher(Files.readString(file)).results().forEach(r -> found.add(r.group(1)));
        }
        // A regex that matches nothing fails here, so a pattern that stops matching cannot let the
        // test pass with nothing to check.
        assertTrue(!found.isEmpty(), regex);
        return found;
    }

    @Test
    void langHasEveryKey() throws IOException {
        JsonObject lang = JsonParser.parseString(Files.readString(ASSETS.resolve("lang/en_us.json"))).getAsJsonObject();
        List<String> keys = find("\"((?:itemGroup|gui|message|tooltip)\\.[\\w.]+)\"");
        keys.add("item.almacenaria.reinforced_core");
        for (StorageTier t : StorageTier.values()) {
            keys.addAll(List.of("item.almacenaria." + t.backpackId(), "item.almacenaria." + t.chestId(),
                    "block.almacenaria." + t.chestId()));
        }
        keys.forEach(k -> assertTrue(lang.has(k), k));
    }

    @Test
    void texturesAndModelsExist() throws IOException {
        // Only literal Almacenaria.id calls with a texture path are found; chest textures are
        // built by concatenation in ChestModels, so they are added per tier below.
        List<String> names = find("Almacenaria\\.id\\(\"(textures/[^\"]+\\.png)\"\\)");
        for (StorageTier t : StorageTier.values()) {
            names.add("textures/entity/chest/" + t.chestId() + ".png");
        }
        for (Path file : files(ASSETS, ".json")) {
            collect(JsonParser.parseString(Files.readString(file)), "", names);
        }
        names.forEach(p -> assertTrue(Files.isRegularFile(ASSETS.resolve(p)), p));
    }

    /**
     * Recurses into JSON objects, passing down the key each value sits under; arrays are not
     * descended. A namespaced string under model or parent names a model file, and any other names
     * a texture, e.g. "almacenaria:item/pack" under layer0 becomes textures/item/pack.png.
     */
    private static void collect(JsonElement json, String key, List<String> names) {
        if (json.isJsonObject()) {
            json.getAsJsonObject().entrySet().forEach(e -> collect(e.getValue(), e.getKey(), names));
        } else if (json.isJsonPrimitive() && json.getAsString().startsWith("almacenaria:")) {
            // 12 is the length of the "almacenaria:" prefix, so only the path remains.
            String path = json.getAsString().substring(12);
            names.add(key.equals("model") || key.equals("parent") ? "models/" + path + ".json" : "textures/" + path + ".png");
        }
    }
}
