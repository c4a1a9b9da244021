// Minecraft stand-in.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final StringBuilder text;

    MutableComponent(String text) { this.text = new StringBuilder(text); }

    public MutableComponent append(String sibling) { text.append(sibling); return this; }
    public MutableComponent append(Component sibling) { return append(sibling.getString()); }
    /**
     * Ignores the format here; Minecraft's applies it to the style.
     */
    public MutableComponent withStyle(net.minecraft.ChatFormatting format) { return this; }
    public String getString() { return text.toString(); }
}
