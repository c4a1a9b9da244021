// NeoForge stand-in.
package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers.Entry;

public class ItemAttributeModifierEvent extends net.neoforged.bus.api.Event {
    private final ItemStack stack;
    /**
     * Starts empty here; NeoForge's event starts from the stack's default modifiers.
     */
    private final List<Entry> modifiers = new ArrayList<>();

    public ItemAttributeModifierEvent(ItemStack stack) { this.stack = stack; }

    public ItemStack getItemStack() { return stack; }
    public List<Entry> getModifiers() { return modifiers; }
    public boolean addModifier(net.minecraft.core.Holder<Attribute> attribute, AttributeModifier modifier, net.minecraft.world.entity.EquipmentSlotGroup slot) {
        return modifiers.add(new Entry(attribute, modifier, slot));
    }
}
