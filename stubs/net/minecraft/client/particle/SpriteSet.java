// Minecraft stand-in: a sprite is its texture's name.
package net.minecraft.client.particle;

public interface SpriteSet {
    String get(int age, int lifetime);
}
