/*
 * Three game-bus handlers turn the level of the maim enchantment on an item into gameplay and
 * display changes. On a vanilla critical hit with the main-hand item, the damage multiplier is
 * raised, the target is slowed, and particles are sent from the server. When item attribute
 * modifiers are collected, an attack-speed cut is added for the main hand. Tooltips for weapons
 * get their attack speed line rebuilt and a critical damage estimate added. All three use
 * getMaimLevel and read MaimConfig at event time, so combat and tooltip use the same per-level
 * numbers.
 */
package com.zaldator.maim.events;

import com.zaldator.maim.Maim;
import com.zaldator.maim.config.MaimConfig;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.text.DecimalFormat;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public class MaimEvent {
    /**
     * Id of the attack-speed modifier added in onAttributeModify.
     */
    private static final ResourceLocation MAIM_SPEED_ID = ResourceLocation.fromNamespaceAndPath(Maim.MODID, "maim_slowdown");
    private static final ResourceKey<Enchantment> MAIM_KEY = ResourceKey.create(Registries.ENCHANTMENT, Maim.MAIM_ID);

    /**
     * Returns 0 for an empty stack or when the enchantment is absent. With an entity, it looks the
     * enchantment up through that entity's registry access; getOrThrow throws if no enchantment
     * with MAIM_KEY is registered there. With a null entity, as in onAttributeModify, it instead
     * scans the stack's own enchantments for a holder matching the key.
     */
    private int getMaimLevel(ItemStack stack, LivingEntity entity) {
        if (stack.isEmpty()) return 0;
        if (entity != null) {
            HolderLookup.RegistryLookup<Enchantment> registry = entity.registryAccess()
                    .lookupOrThrow(Registries.ENCHANTMENT);
            Holder.Reference<Enchantment> holder = registry.getOrThrow(MAIM_KEY);
            return EnchantmentHelper.getItemEnchantmentLevel(holder, stack);
        }
        ItemEnchantments enchantments = stack.getEnchantments();
        for (Object2IntMap.Entry<Holder<Enchantment>> entry : enchantments.entrySet()) {
            if (entry.getKey().is(MAIM_KEY)) {
                return entry.getIntValue();
            }
        }
        return 0;
    }


    @SubscribeEvent
    public void onCriticalHit(CriticalHitEvent event) {
        // Plain hits, and hits that are critical only because another handler forced it, get no
        // maim effects.
        if (!event.isVanillaCritical()) return;


        Player player = event.getEntity();
        ItemStack heldItem = player.getMainHandItem();
        int maimLevel = getMaimLevel(heldItem, player);

        if (maimLevel > 0) {
            // 1. HASAR ARTIŞI Hesaplama
            float bonusPerLevel = MaimConfig.DAMAGE_MULTIPLIER.get().floatValue();
            float currentMultiplier = event.getDamageMultiplier();

            // Example: level 3 at 0.25 per level adds 0.75, turning the vanilla 1.5 into 2.25.
            float extraDamage = maimLevel * bonusPerLevel;
            event.setDamageMultiplier(currentMultiplier + extraDamage);

            // 2. YAVAŞLATMA EFEKTİ
            if (event.getTarget() instanceof LivingEntity target) {
                // Configden süreyi çek
                int ticksPerLevel = MaimConfig.SLOWNESS_DURATION_PER_LEVEL.get();
                // Example: level 2 at 10 ticks per level gives 20 ticks, with amplifier 1
                // (Slowness II). Level 1 gives amplifier 0.
                int duration = maimLevel * ticksPerLevel;

                int amplifier = Math.max(0, maimLevel - 1);

                target.addEffect(new MobEffectInstance(
                        MobEffects.MOVEMENT_SLOWDOWN,
                        duration,
                        amplifier
                ));
            }

            // Runs only on the server side; sendParticles sends the burst to clients, and a
            // client-side level skips this block.
            if (player.level() instanceof ServerLevel serverLevel) {

                // 1. HESAPLA: Parçacıklar nereden çıksın?
                // Hedefin merkezi + biraz havaya kaldıralım (Göğüs hizası)
                double x = event.getTarget().getX();
                double y = event.getTarget().getY() + 1.0; // Yerden biraz yukarı
                double z = event.getTarget().getZ();

                // Hedefin hemen önüne almak için oyuncunun baktığı yönün tersine kaydırıyoruz!
                x -= player.getLookAngle().x * 0.5;
                z -= player.getLookAngle().z * 0.5;


                // Sends 30 particles spread by 0.3 on each axis around the point, with speed 0.5.
                serverLevel.sendParticles(
                        Maim.MAIM_CRIT_PARTICLE.get(), // Particle Type
                        x, y, z,                // Koordinatlar
                        30,                     // Adet
                        0.3, 0.3, 0.3,          // dX, dY, dZ (Dağılım miktarı)
                        0.5                     // Hız
                );
            }
        }
    }

    @SubscribeEvent
    public void onAttributeModify(ItemAttributeModifierEvent event) {
        ItemStack stack = event.getItemStack();
        // This event exposes no wielder, so the level comes from scanning the stack's
        // enchantments.
        int maimLevel = getMaimLevel(stack, null);

        if (maimLevel > 0) {
            // Example: level 3 at 0.125 gives 0.375, so the total-multiplied modifier scales
            // attack speed by 0.625. The 0.99 cap keeps the factor at least 0.01, so speed never
            // reaches zero or goes negative.
            double reductionPercent = MaimConfig.ATTACK_SPEED_REDUCTION.get() * maimLevel;

            if (reductionPercent > 0.99) {
                reductionPercent = 0.99;
            }

            double finalAmount = -reductionPercent;


            AttributeModifier slowModifier = new AttributeModifier(
                    MAIM_SPEED_ID,
                    finalAmount,
                    AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
            );

            // Applied only in the main hand, which matches the main-hand item checked in
            // onCriticalHit.
            event.addModifier(Attributes.ATTACK_SPEED, slowModifier, EquipmentSlotGroup.MAINHAND);
        }
    }

    @SubscribeEvent
    public void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // Falls back to an empty modifier set, so items without the component go through the loop
        // and return.
        ItemAttributeModifiers modifiers = stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);


        // Only items with an attack-damage modifier in the main hand, either hand, or any slot get
        // their tooltip rewritten.
        boolean hasAttackDamage = false;
        for (ItemAttributeModifiers.Entry entry : modifiers.modifiers()) {
            if (entry.attribute().is(Attributes.ATTACK_DAMAGE) &&
                    (entry.slot() == EquipmentSlotGroup.MAINHAND || entry.slot() == EquipmentSlotGroup.HAND || entry.slot() == EquipmentSlotGroup.ANY)) {
                hasAttackDamage = true;
                break;
            }
        }

        if (!hasAttackDamage) return;

        List<Component> tooltip = event.getToolTip();
        DecimalFormat df = new DecimalFormat("0.##");

        int maimLevel = getMaimLevel(stack, event.getEntity());

        String attackSpeedName = Component.translatable(Attributes.ATTACK_SPEED.value().getDescriptionId()).getString();
        // Drops every line whose text contains the translated attack speed name, so the rebuilt
        // line below replaces it.
        tooltip.removeIf(line -> line.getString().contains(attackSpeedName));

        // 4.0 is the player's base attack speed. The item's main-hand modifiers are summed per
        // operation into three buckets.
        double basePlayerSpeed = 4.0;
        double speedAdded = 0.0;
        double speedBaseMul = 0.0;
        double speedTotalMul = 0.0;

        for (ItemAttributeModifiers.Entry entry : modifiers.modifiers()) {
            if (entry.slot() != EquipmentSlotGroup.MAINHAND && entry.slot() != EquipmentSlotGroup.HAND && entry.slot() != EquipmentSlotGroup.ANY) continue;

            double amount = entry.modifier().amount();
            AttributeModifier.Operation operation = entry.modifier().operation();

            if (entry.attribute().is(Attributes.ATTACK_SPEED)) {
                if (operation == AttributeModifier.Operation.ADD_VALUE) {
                    speedAdded += amount;
                } else if (operation == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) {
                    speedBaseMul += amount;
                } else if (operation == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) {
                    speedTotalMul += amount;
                }
            }
        }

        if (maimLevel > 0) {
            // The maim cut is computed from config with the same formula and cap as
            // onAttributeModify, not read from the item's modifier list.
            double reductionPercent = MaimConfig.ATTACK_SPEED_REDUCTION.get() * maimLevel;

            if (reductionPercent > 0.99) reductionPercent = 0.99;

            speedTotalMul -= reductionPercent;
        }

        // Example: a sword with -2.4 added gives 1.6. At maim level 2 and 0.125 per level, the
        // total multiplier becomes -0.25, giving 1.6 × 0.75 = 1.2.
        double finalSpeed = (basePlayerSpeed + speedAdded) * (1.0 + speedBaseMul) * (1.0 + speedTotalMul);

        // The "0.##" pattern drops trailing zeros, so 1.2 shows as "1.2" and 2.0 as "2".
        MutableComponent speedLine = Component.literal(" ")
                .append(df.format(finalSpeed) + " ")
                .append(Component.translatable(Attributes.ATTACK_SPEED.value().getDescriptionId()))
                .withStyle(ChatFormatting.DARK_GREEN);



        // Same bucketing for attack damage on top of the player's base 1.0. An item adding 6 gives
        // 7.
        double basePlayerDamage = 1.0;
        double dmgAdded = 0.0;
        double dmgBaseMul = 0.0;
        double dmgTotalMul = 0.0;

        for (ItemAttributeModifiers.Entry entry : modifiers.modifiers()) {
            if (entry.slot() != EquipmentSlotGroup.MAINHAND && entry.slot() != EquipmentSlotGroup.HAND && entry.slot() != EquipmentSlotGroup.ANY) continue;

            double amount = entry.modifier().amount();
            AttributeModifier.Operation operation = entry.modifier().operation();

            if (entry.attribute().is(Attributes.ATTACK_DAMAGE)) {
                if (operation == AttributeModifier.Operation.ADD_VALUE) {
                    dmgAdded += amount;
                } else if (operation == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) {
                    dmgBaseMul += amount;
                } else if (operation == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) {
                    dmgTotalMul += amount;
                }
            }
        }

        double rawDamage = (basePlayerDamage + dmgAdded) * (1.0 + dmgBaseMul) * (1.0 + dmgTotalMul);

        float enchantDamage = 0;

        ItemEnchantments enchantments = stack.getEnchantments();

        for (Object2IntMap.Entry<Holder<Enchantment>> entry : enchantments.entrySet()) {

            if (entry.getKey().is(ResourceLocation.withDefaultNamespace("sharpness"))) {
                int level = entry.getIntValue();
                if (level > 0) {
                    // Sharpness adds 0.5 × level + 0.5, so level 5 adds 3.0.
                    enchantDamage += 0.5f * level + 0.5f;
                }
            }
        }

        double totalBaseDamage = rawDamage + enchantDamage;


        // Uses the vanilla 1.5 crit multiplier, plus the same maim bonus added in onCriticalHit.
        // Example: 7 raw + 3 sharpness at maim level 2 and 0.25 per level gives 10 × 2.0 = 20.
        double critMultiplier = 1.5;

        if (maimLevel > 0) {

            double bonusPerLevel = MaimConfig.DAMAGE_MULTIPLIER.get();

            double maimBonus = maimLevel * bonusPerLevel;

            critMultiplier += maimBonus;
        }

        double finalCritDamage = totalBaseDamage * critMultiplier;

        MutableComponent critLine = Component.literal(" ")
                .append(df.format(finalCritDamage) + " ")
                .append(Component.literal("Critical Damage"))
                .withStyle(ChatFormatting.BLUE);


        // Both new lines go right after the first line that contains the attack damage name. If no
        // such line exists, they are appended at the end.
        int damageIndex = -1;
        String attackDamageName = Component.translatable(Attributes.ATTACK_DAMAGE.value().getDescriptionId()).getString();

        for (int i = 0; i < tooltip.size(); i++) {
            if (tooltip.get(i).getString().contains(attackDamageName)) {
                damageIndex = i;
                break;
            }
        }

        if (damageIndex != -1 && damageIndex + 1 <= tooltip.size()) {
            tooltip.add(damageIndex + 1, speedLine);
            tooltip.add(damageIndex + 2, critLine);
        } else {
            tooltip.add(speedLine);
            tooltip.add(critLine);
        }
    }
}
