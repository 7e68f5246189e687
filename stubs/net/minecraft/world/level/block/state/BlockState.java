// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.ItemAbilities;

public record BlockState(Block getBlock) {
    /**
     * Ignores context and simulate and fires no event, unlike NeoForge.
     */
    public BlockState getToolModifiedState(UseOnContext context, String ability, boolean simulate) {
        Block modified = ability.equals(ItemAbilities.AXE_STRIP) ? AxeItem.STRIPPABLES.get(getBlock) : null;
        return modified == null ? null : modified.defaultBlockState();
    }
}
