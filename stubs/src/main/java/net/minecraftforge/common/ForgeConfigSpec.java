// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import java.nio.file.*;
import java.util.*;
import java.util.function.*;

import com.electronwill.nightconfig.core.file.*;
import net.minecraftforge.fml.config.*;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> comments;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> comments) {
        this.values = values;
        this.comments = comments;
    }

    // Writes a missing file with comments and defaults; a missing, out-of-range or mistyped value goes back to its default.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).build()) {
            config.load();
            boolean corrected = false;
            for (ConfigValue value : values) {
                if (!value.valid.test(config.get(value.path))) {
                    config.set(value.path, value.defaultValue);
                    corrected = true;
                }
                value.set(config.get(value.path));
            }
            comments.forEach(config::setComment);
            if (corrected) config.save();
        }
    }

    public void print(java.io.PrintStream out) {
        values.forEach(v -> out.println("  " + String.join(".", v.path) + " = " + v.get()));
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            if (comment != null) comments.put(List.copyOf(path), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            if (comment != null) comments.put(((ConfigValue<?>) value).path, comment);
            comment = null;
            return value;
        }

        private List<String> path(String name) {
            List<String> full = new ArrayList<>(path);
            full.add(name);
            return full;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(path(name), defaultValue, v -> v instanceof Boolean));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(name), defaultValue, v -> v instanceof Double d && d >= min && d <= max));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(path(name), defaultValue, v -> v instanceof Integer i && i >= min && i <= max));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(values), comments);
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> valid;
        private T value;

        ConfigValue(List<String> path, T defaultValue, Predicate<Object> valid) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.valid = valid;
        }

        /**
         * Returns the default before load has run, while Forge's get throws an
         * IllegalStateException when no config is loaded yet.
         */
        public T get() {
            return value != null ? value : defaultValue;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, Boolean defaultValue, Predicate<Object> valid) {
            super(path, defaultValue, valid);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, Double defaultValue, Predicate<Object> valid) {
            super(path, defaultValue, valid);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, Integer defaultValue, Predicate<Object> valid) {
            super(path, defaultValue, valid);
        }
    }
}
