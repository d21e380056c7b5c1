// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import com.google.gson.*;

public interface Component {
    String m_6111_();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, true, args);
    }

    // Custom names are the one use here: literal or translatable text, without arguments.
    class Serializer {
        public static String m_130703_(Component component) {
            MutableComponent c = (MutableComponent) component;
            JsonObject json = new JsonObject();
            json.addProperty(c.translate ? "translate" : "text", c.text);
            return json.toString();
        }

        public static MutableComponent m_130701_(String json) {
            // A bare JSON string fails here, whereas Minecraft reads it as literal text.
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            return o.has("text") ? Component.m_237113_(o.get("text").getAsString())
                    : Component.m_237115_(o.get("translate").getAsString());
        }
    }
}
