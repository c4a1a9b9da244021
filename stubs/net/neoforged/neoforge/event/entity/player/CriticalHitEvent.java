// NeoForge stand-in.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CriticalHitEvent extends net.neoforged.bus.api.Event {
    private final Player player;
    private final Entity target;
    /**
     * Fixed at construction here; NeoForge's event also lets handlers turn the critical hit on or
     * off.
     */
    private final boolean vanillaCritical;
    private float damageMultiplier;

    public CriticalHitEvent(Player player, Entity target, float damageMultiplier, boolean vanillaCritical) {
        this.player = player;
        this.target = target;
        this.damageMultiplier = damageMultiplier;
        this.vanillaCritical = vanillaCritical;
    }

    public Player getEntity() { return player; }
    public Entity getTarget() { return target; }
    public boolean isVanillaCritical() { return vanillaCritical; }
    public float getDamageMultiplier() { return damageMultiplier; }
    public void setDamageMultiplier(float damageMultiplier) { this.damageMultiplier = damageMultiplier; }
}
