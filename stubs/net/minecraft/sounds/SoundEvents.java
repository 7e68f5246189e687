// Stand-in for Minecraft.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final String AXE_STRIP = "minecraft:item.axe.strip";
}
