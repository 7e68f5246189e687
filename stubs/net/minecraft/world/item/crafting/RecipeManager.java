// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RecipeManager {
    private final List<RecipeHolder<?>> recipes = new ArrayList<>();

    public Collection<RecipeHolder<?>> getRecipes() {
        return recipes;
    }

    /**
     * Keeps duplicate ids, unlike Minecraft's, which rejects them.
     */
    public void replaceRecipes(Iterable<RecipeHolder<?>> replacements) {
        recipes.clear();
        replacements.forEach(recipes::add);
    }
}
