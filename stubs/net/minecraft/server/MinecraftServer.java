// Stand-in for Minecraft.
package net.minecraft.server;

import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public record MinecraftServer(RecipeManager getRecipeManager, Level overworld) {
}
