// Minecraft stand-in.
package net.minecraft.world.item;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.enchantment.*;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack();
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private final Object2IntOpenHashMap<Holder<Enchantment>> enchantments = new Object2IntOpenHashMap<>();

    /**
     * True only for EMPTY here; Minecraft also counts air and stacks whose count is zero or less.
     */
    public boolean isEmpty() { return this == EMPTY; }
    public <T> void set(DataComponentType<? super T> type, T value) { components.put(type, value); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T value) { return (T) components.getOrDefault(type, value); }
    public ItemEnchantments getEnchantments() { return new ItemEnchantments(enchantments); }
    public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.put(enchantment, level); }
}
