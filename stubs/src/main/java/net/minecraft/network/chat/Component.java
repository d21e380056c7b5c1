// Stand-in for Minecraft's Component: chat text, literal or translatable, with a JSON form.
package net.minecraft.network.chat;

import com.google.gson.*;

public interface Component {
    // The text, or the translation key when there is no language to resolve it.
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

    class Serializer {
        public static String m_130703_(Component component) {
            MutableComponent c = (MutableComponent) component;
            JsonObject json = new JsonObject();
            json.addProperty(c.translate ? "translate" : "text", c.text);
            if (c.args.length > 0) {
                JsonArray with = new JsonArray();
                for (Object arg : c.args) {
                    with.add(arg instanceof Number n ? new JsonPrimitive(n) : new JsonPrimitive(String.valueOf(arg)));
                }
                json.add("with", with);
            }
            return json.toString();
        }

        public static MutableComponent m_130701_(String json) {
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            if (o.has("text")) return Component.m_237113_(o.get("text").getAsString());
            JsonArray with = o.has("with") ? o.getAsJsonArray("with") : new JsonArray();
            Object[] args = new Object[with.size()];
            for (int i = 0; i < args.length; i++) {
                JsonElement e = with.get(i);
                args[i] = e.getAsJsonPrimitive().isNumber() ? (Object) e.getAsInt() : e.getAsString();
            }
            return Component.m_237110_(o.get("translate").getAsString(), args);
        }
    }
}
