// Stand-in for Farmer's Delight.
package vectorwing.farmersdelight.common.registry;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public final class ModItems {
    /**
     * Wraps one Item that is never registered.
     */
    public static final Supplier<Item> TREE_BARK = new Item()::asItem;
}
