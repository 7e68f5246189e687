// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * An interface here, so lambdas can serve as ingredients; vanilla's Ingredient is a class.
 */
public interface Ingredient extends Predicate<ItemStack> {
    static Ingredient of(ItemLike... items) {
        List<Item> matching = Arrays.stream(items).map(ItemLike::asItem).toList();
        return stack -> matching.contains(stack.getItem());
    }
}
