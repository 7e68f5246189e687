// Stand-in for Farmer's Delight.
package vectorwing.farmersdelight.common.crafting.ingredient;

import net.minecraft.world.item.crafting.Ingredient;

public record ItemAbilityIngredient(String ability) {
    public Ingredient toVanilla() {
        return stack -> stack.getItem().canPerformAction(ability);
    }
}
