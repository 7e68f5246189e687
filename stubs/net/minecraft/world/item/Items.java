// Stand-in for Minecraft.
package net.minecraft.world.item;

/**
 * These are plain instances; vanilla registers each one.
 */
public final class Items {
    public static final Item AIR = new Item();
    public static final Item IRON_AXE = new AxeItem();
}
