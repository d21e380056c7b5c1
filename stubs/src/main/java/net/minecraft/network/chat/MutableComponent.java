// Stand-in for Minecraft's MutableComponent: text or a translation key with its arguments and formats.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.*;

public class MutableComponent implements Component {
    public final String text;
    public final boolean translate;
    public final Object[] args;
    public final List<ChatFormatting> formats = new ArrayList<>();

    MutableComponent(String text, boolean translate, Object... args) {
        this.text = text;
        this.translate = translate;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        formats.add(format);
        return this;
    }

    @Override
    public String m_6111_() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && c.text.equals(text) && c.translate == translate
                && Arrays.equals(c.args, args);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, translate, Arrays.hashCode(args));
    }

    @Override
    public String toString() {
        return args.length == 0 ? text : text + Arrays.toString(args);
    }
}
