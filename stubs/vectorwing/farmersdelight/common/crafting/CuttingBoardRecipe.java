// Stand-in for Farmer's Delight.
package vectorwing.farmersdelight.common.crafting;

import java.util.Optional;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.crafting.Ingredient;
import vectorwing.farmersdelight.common.crafting.ingredient.ChanceResult;

public record CuttingBoardRecipe(String group, Ingredient input, Ingredient getTool,
        NonNullList<ChanceResult> results, Optional<String> sound) {
    public NonNullList<Ingredient> getIngredients() {
        NonNullList<Ingredient> ingredients = NonNullList.create();
        ingredients.add(input);
        return ingredients;
    }
}
