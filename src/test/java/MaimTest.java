/*
 * Loads the mod once through the example's loader, then checks the particle registration, the
 * critical-hit handler, the attack-speed modifier, the tooltip rewrite, the config file and the
 * spark. The tests share the static LEVEL, buses and registries, and JUnit fixes no order among
 * them, so the burst test clears LEVEL.sent first and the config test restores the defaults before
 * it ends.
 */
import static org.junit.jupiter.api.Assertions.*;

import com.zaldator.maim.Maim;
import com.zaldator.maim.config.MaimConfig;
import com.zaldator.maim.particle.MaimCritParticle;
import java.nio.file.*;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers.Entry;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import org.junit.jupiter.api.*;

/** The example's host part runs once per JVM: the buses and registers are static. */
class MaimTest extends MaimExample {
    static RegisterParticleProvidersEvent providers;

    @BeforeAll
    static void loadMod() {
        // This runs between mod construction and RegisterEvent, while the particle holder is still
        // unfilled, so get() throws at that point.
        providers = load(() -> assertThrows(NullPointerException.class, Maim.MAIM_CRIT_PARTICLE::get));
    }

    @Test
    void modStartRegistersParticleType() {
        assertSame(Maim.MAIM_CRIT_PARTICLE.get(), BuiltInRegistries.PARTICLE_TYPE.get(ResourceLocation.fromNamespaceAndPath("maim", "maim_crit")));
    }

    @Test
    void criticalHitAddsDamageSlownessAndBurstTowardAttacker() {
        // Hits made in other tests, such as the config test, may already have left bursts in the
        // shared level.
        LEVEL.sent.clear();
        LivingEntity target = target();
        // No vanilla crit or no Maim: no change.
        assertEquals(List.of(1.5F, 1.5F, 2.25F), List.of(hit(sword(3), target, false), hit(sword(0), target, true), hit(sword(3), target, true)));
        // One 30-tick slowness remains after the three hits; the config test shows that the
        // duration follows the per-level setting, since 20 × level 2 gives 40.
        assertEquals(List.of(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 30, 2)), target.getActiveEffects());
        assertEquals(List.of(new ServerLevel.Burst(Maim.MAIM_CRIT_PARTICLE.get(), 0, 65, 1.5, 30, 0.3, 0.3, 0.3, 0.5)), LEVEL.sent);
    }

    @Test
    void attackSpeedModifierIsCappedAndNeedsMaim() {
        var slowdown = new AttributeModifier(ResourceLocation.fromNamespaceAndPath("maim", "maim_slowdown"), -0.375, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        // An ADD_MULTIPLIED_TOTAL amount of -0.375 scales the final attack speed by 0.625, so 1.6
        // becomes 1.0; level 8 gives the -0.99 cap, and level 0 gives no entry.
        assertEquals(List.of(new Entry(Attributes.ATTACK_SPEED, slowdown, EquipmentSlotGroup.MAINHAND)), modifiers(sword(3)));
        assertEquals(-0.99, modifiers(sword(8)).get(0).modifier().amount());
        assertEquals(List.of(), modifiers(sword(0)));
    }

    @Test
    void tooltipReplacesSpeedLineAndAddsCriticalDamage() {
        ItemStack sword = sword(1);
        sword.enchant(new Holder.Reference<>(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("sharpness")), null), 5);
        // With Maim at level 1 the speed line changes from 1.6 to 1.4, which is 1.6 × (1 − 0.125),
        // and a critical damage line is added after the speed line.
        assertEquals(List.of("Sword", " 6" + DAMAGE, " 1.4" + SPEED, " 15.75 Critical Damage"), tooltip(sword, player(sword), "Sword", " 6" + DAMAGE, " 1.6" + SPEED));
        // No player: the stack's own level; no damage line: the lines go last; no damage modifier: no change.
        assertEquals(List.of("Sword", " 1.4" + SPEED, " 15.75 Critical Damage"), tooltip(sword, null, "Sword"));
        assertEquals(List.of("Stick", " 1.6" + SPEED), tooltip(new ItemStack(), null, "Stick", " 1.6" + SPEED));
    }

    @Test
    void configFileDrivesHandlersAndOutOfRangeFallsBack() throws Exception {
        // This is the path the container reads: config/<modid>-common.toml under the working
        // folder.
        Path file = Files.createDirectories(Path.of("config")).resolve("maim-common.toml");
        Files.writeString(file, "[\"Maim Enchantment Settings\"]\ndamageMultiplier = 0.5\nslownessDurationPerLevel = 20\nattackSpeedReduction = 0.5\n");
        ModContainer container = new ModContainer(Maim.MODID);
        try {
            container.registerConfig(ModConfig.Type.COMMON, MaimConfig.SPEC);
            LivingEntity target = target();
            assertEquals(2.5F, hit(sword(2), target, true));
            assertEquals(40, target.getActiveEffects().iterator().next().getDuration());
            assertEquals(-0.25, modifiers(sword(2)).get(0).modifier().amount());
        } finally {
            // Deleting the file and registering again makes the container read nothing, so every
            // value falls back to its default for the tests that follow.
            Files.delete(file);
            container.registerConfig(ModConfig.Type.COMMON, MaimConfig.SPEC);
        }
    }

    @Test
    void providerMakesMaimCritParticleThatSlowsAndIsRemoved() {
        var spark = (MaimCritParticle) providers.getProvider(Maim.MAIM_CRIT_PARTICLE.get()).createParticle(Maim.MAIM_CRIT_PARTICLE.get(), null, 1, 2, 3, 0.5, 0, 0);
        assertEquals(List.of(1.0, 2.0, 3.0, "minecraft:critical_hit"), List.of(spark.x, spark.y, spark.z, spark.sprite));
        spark.tick();
        // The first tick moves x by the full 0.5, and only then does friction cut xd.
        assertTrue(spark.x == 1.5 && spark.xd < 0.5);
        // Over eight more ticks, ages 1 to 7 still move, and age 8 reaching the lifetime of 8 sets
        // removed.
        for (int tick = 0; tick < spark.lifetime; tick++) spark.tick();
        assertTrue(spark.removed);
    }
}
