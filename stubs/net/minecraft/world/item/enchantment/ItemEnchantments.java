// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import net.minecraft.core.Holder;

public record ItemEnchantments(Object2IntMap<Holder<Enchantment>> enchantments) {
    public int getLevel(Holder<Enchantment> enchantment) { return enchantments.getInt(enchantment); }
    public java.util.Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() { return enchantments.object2IntEntrySet(); }
}
