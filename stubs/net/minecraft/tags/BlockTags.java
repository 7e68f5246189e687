// Stand-in for Minecraft.
package net.minecraft.tags;

public final class BlockTags {
    public static final String LOGS = "minecraft:logs";
}
