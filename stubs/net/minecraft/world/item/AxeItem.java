// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.ItemAbilities;

public class AxeItem extends Item {
    /**
     * Public and mutable, unlike Minecraft's immutable map.
     */
    public static final Map<Block, Block> STRIPPABLES = new HashMap<>();

    @Override
    public boolean canPerformAction(String ability) {
        return ability.equals(ItemAbilities.AXE_STRIP);
    }
}
