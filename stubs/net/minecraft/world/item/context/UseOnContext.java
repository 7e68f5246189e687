// Stand-in for Minecraft.
package net.minecraft.world.item.context;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A record here; vanilla uses getters like getLevel().
 */
public record UseOnContext(Level level, Player player, InteractionHand hand, ItemStack itemStack,
        BlockHitResult hitResult) {
}
