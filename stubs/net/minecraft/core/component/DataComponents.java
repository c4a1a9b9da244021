// Minecraft stand-in.
package net.minecraft.core.component;

public class DataComponents {
    /**
     * The only component declared here, and it has no codec.
     */
    public static final DataComponentType<net.minecraft.world.item.component.ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = new DataComponentType<>();
}
