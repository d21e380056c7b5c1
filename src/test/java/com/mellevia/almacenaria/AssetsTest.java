package com.mellevia.almacenaria;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;

class AssetsTest {

    private static final Path DIR = Path.of(System.getProperty("user.dir"));
    private static final Path ROOT = DIR.endsWith("target") ? DIR.getParent() : DIR;
    private static final String ASSETS = "src/main/resources/assets/almacenaria/";

    private static List<Path> files(String dir, String ext) throws IOException {
        try (Stream<Path> walk = Files.walk(ROOT.resolve(dir))) {
            return walk.filter(f -> f.toString().endsWith(ext)).toList();
        }
    }

    private static List<String> find(String regex) throws IOException {
        List<String> found = new ArrayList<>();
        for (Path file : files("src/main/java", ".java")) {
            Pattern.compile(regex).matcher(Files.readString(file)).results()
                    .forEach(r -> found.add(r.group(1)));
        }
        assertTrue(!found.isEmpty(), regex);
        return found;
    }

    @Test
    void langHasEveryKey() throws IOException {
        var lang = JsonParser.parseString(Files.readString(ROOT.resolve(ASSETS + "lang/en_us.json")))
                .getAsJsonObject();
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
        List<String> names = find("Almacenaria\\.id\\(\"(textures/[^\"]+\\.png)\"\\)");
        for (StorageTier t : StorageTier.values()) {
            names.add("textures/entity/chest/" + t.chestId() + ".png");
        }
        for (Path file : files(ASSETS, ".json")) {
            collect(JsonParser.parseString(Files.readString(file)), "", names);
        }
        names.forEach(p -> assertTrue(Files.isRegularFile(ROOT.resolve(ASSETS + p)), p));
    }

    private static void collect(JsonElement json, String key, List<String> names) {
        if (json.isJsonObject()) {
            json.getAsJsonObject().entrySet().forEach(e -> collect(e.getValue(), e.getKey(), names));
        } else if (json.isJsonPrimitive() && json.getAsString().startsWith("almacenaria:")) {
            String path = json.getAsString().substring(12);
            names.add(key.equals("model") || key.equals("parent")
                    ? "models/" + path + ".json" : "textures/" + path + ".png");
        }
    }
}
