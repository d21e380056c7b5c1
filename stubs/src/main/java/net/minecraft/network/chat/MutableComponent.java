// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.*;

public class MutableComponent implements Component {
    public final String text;
    public final boolean translate;
    public final Object[] args;

    MutableComponent(String text, boolean translate, Object... args) {
        this.text = text;
        this.translate = translate;
        this.args = args;
    }

    // Formats change how the text looks, which nothing here shows.
    public MutableComponent m_130940_(ChatFormatting format) {
        return this;
    }

    @Override
    public String m_6111_() {
        // Gives raw text or key, args unfilled; the real one translates and appends siblings.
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
}
