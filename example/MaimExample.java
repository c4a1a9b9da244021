// Example host: plays the loader, the game and the client for Maim and prints each result; the argument is the Maim level.
import com.zaldator.maim.Maim;
import com.zaldator.maim.events.ClientModEvents;
import java.util.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.registries.RegisterEvent;

import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;

public class MaimExample {
    /**
     * Each is a space followed by the attribute's description id, which is how a translatable name
     * reads when no language is loaded, so lines built from them match the game's attribute
     * tooltip lines.
     */
    static final String DAMAGE = " " + Attributes.ATTACK_DAMAGE.value().getDescriptionId(), SPEED = " " + Attributes.ATTACK_SPEED.value().getDescriptionId();
    /**
     * One level is shared by every entity made here and by the tests, and its sent list keeps the
     * bursts from every hit, so the client replay below sees all of them.
     */
    static final ServerLevel LEVEL = new ServerLevel();

    public static void main(String[] args) {
        RegisterParticleProvidersEvent providers = load(() -> {});
        // args[0] is the Maim level; without it this throws ArrayIndexOutOfBoundsException, and
        // text that is not an integer throws NumberFormatException.
        ItemStack sword = sword(Integer.parseInt(args[0]));
        LivingEntity target = target();
        // The parts are evaluated left to right, so the hit runs before getActiveEffects, and the
        // slowness it adds shows in the effects.
        System.out.println("Registered: " + BuiltInRegistries.PARTICLE_TYPE.getKey(Maim.MAIM_CRIT_PARTICLE.get())
                + "\nModifiers: " + modifiers(sword)
                + "\nTooltip: " + tooltip(sword, player(sword), "Iron Sword", "When in Main Hand:", " 6" + DAMAGE, " 1.6" + SPEED)
                + "\nCritical multiplier: " + hit(sword, target, true) + "\nEffects: " + target.getActiveEffects());

        // The client makes each burst's particles with the provider, spread as the game does, and ticks them until gone.
        ClientLevel client = new ClientLevel();
        Random r = new Random();
        List<Particle> particles = new ArrayList<>();
        for (ServerLevel.Burst b : LEVEL.sent) {
            var type = (SimpleParticleType) b.type();
            System.out.println("Burst: " + b.count() + " " + BuiltInRegistries.PARTICLE_TYPE.getKey(type) + " at " + List.of(b.x(), b.y(), b.z()));
            for (int i = 0; i < b.count(); i++) {
                // Each particle sits at the burst centre plus a standard normal sample times the
                // spread on each axis, with a normal sample times speed on each axis: around (0,
                // 65, 1.5) with spread 0.3 and speed 0.5 for the test's burst.
                particles.add(providers.getProvider(type).createParticle(type, client, b.x() + r.nextGaussian() * b.xDist(), b.y() + r.nextGaussian() * b.yDist(),
                        b.z() + r.nextGaussian() * b.zDist(), r.nextGaussian() * b.speed(), r.nextGaussian() * b.speed(), r.nextGaussian() * b.speed()));
            }
        }
        System.out.print(particles.stream().map(p -> p.getClass().getSimpleName()).distinct().toList() + " made: " + particles.size());
        int ticks = 0;
        // Each pass ticks every particle and drops the ones marked removed; a spark with lifetime
        // 8 moves on passes 1 to 8 and is removed on pass 9, so one burst prints 9 ticks.
        for (; !particles.isEmpty(); ticks++) particles.removeIf(p -> { p.tick(); return p.removed; });
        System.out.println(", all gone after " + ticks + " ticks");
    }

    // The loader constructs the mod and registers the client's subscriber, then runs the registration events.
    static RegisterParticleProvidersEvent load(Runnable beforeRegistration) {
        IEventBus modBus = BusBuilder.builder().build();
        new Maim(modBus, new ModContainer(Maim.MODID));
        modBus.register(ClientModEvents.class);
        beforeRegistration.run();
        // RegisterEvent must come first, because registerSpriteSet builds its file path from the
        // type's key in BuiltInRegistries.PARTICLE_TYPE, and an unregistered type has no key.
        modBus.post(new RegisterEvent());
        return modBus.post(new RegisterParticleProvidersEvent());
    }

    /**
     * +5 damage and -2.4 speed, added to the player's base 1 and 4, give the 6 and 1.6 in the
     * tooltip; the Maim lookup throws IllegalStateException when its data file is not on the class
     * path.
     */
    static ItemStack sword(int maimLevel) {
        ItemStack sword = new ItemStack();
        sword.set(DataComponents.ATTRIBUTE_MODIFIERS, new ItemAttributeModifiers(List.of(modifier(Attributes.ATTACK_DAMAGE, 5), modifier(Attributes.ATTACK_SPEED, -2.4))));
        sword.enchant(new RegistryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, Maim.MAIM_ID)), maimLevel);
        return sword;
    }

    static ItemAttributeModifiers.Entry modifier(Holder<Attribute> attribute, double amount) {
        return new ItemAttributeModifiers.Entry(attribute, new AttributeModifier(null, amount, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
    }

    static Player player(ItemStack held) { return new Player(LEVEL, new Vec3(0, 64, 0), new Vec3(0, 0, 1), held); }

    /**
     * The target stands two blocks along +z from the player and faces it; the test expects the
     * burst at (0, 65, 1.5), which is half a block toward the player and one block up.
     */
    static LivingEntity target() { return new LivingEntity(LEVEL, new Vec3(0, 64, 2), new Vec3(0, 0, -1), ItemStack.EMPTY); }

    static float hit(ItemStack held, Entity target, boolean vanillaCritical) {
        return EVENT_BUS.post(new CriticalHitEvent(player(held), target, 1.5F, vanillaCritical)).getDamageMultiplier();
    }

    /**
     * The list holds only the entries that handlers add, because the event here starts empty; the
     * sword's own +5 and -2.4 never appear in it.
     */
    static List<ItemAttributeModifiers.Entry> modifiers(ItemStack stack) { return EVENT_BUS.post(new ItemAttributeModifierEvent(stack)).getModifiers(); }

    static List<String> tooltip(ItemStack stack, Player player, String... lines) {
        // The lines are copied into an ArrayList because toList() gives an unmodifiable list, and
        // handlers insert and replace lines in place.
        List<Component> tooltip = new ArrayList<>(Arrays.stream(lines).map(Component::literal).toList());
        EVENT_BUS.post(new ItemTooltipEvent(stack, player, tooltip));
        return tooltip.stream().map(Component::getString).toList();
    }
}
