// Stand-in for Farmer's Delight.
package vectorwing.farmersdelight.common.crafting.ingredient;

import net.minecraft.world.item.ItemStack;

public record ChanceResult(ItemStack stack, float chance) {
}
