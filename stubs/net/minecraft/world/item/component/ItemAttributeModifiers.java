// Minecraft stand-in.
package net.minecraft.world.item.component;

import java.util.List;
import net.minecraft.world.entity.ai.attributes.*;

public record ItemAttributeModifiers(List<Entry> modifiers) {
    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of());

    public record Entry(net.minecraft.core.Holder<Attribute> attribute, AttributeModifier modifier, net.minecraft.world.entity.EquipmentSlotGroup slot) {
    }
}
