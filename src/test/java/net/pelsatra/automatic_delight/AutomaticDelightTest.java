/*
 * Checks the mod's generated cutting-board recipes in a fake game: setup bends registered logs
 * into edge cases and seeds two Farmer's Delight recipes, then runs the host's main, which adds
 * vanilla oak and birch logs and posts one sync. Both tests read the recipe manager shared through
 * ExampleServer.SERVER, and the second also syncs again.
 */
package net.pelsatra.automatic_delight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import vectorwing.farmersdelight.common.crafting.CuttingBoardRecipe;
import vectorwing.farmersdelight.common.crafting.ingredient.ChanceResult;
import vectorwing.farmersdelight.common.registry.ModItems;

class AutomaticDelightTest {
    /**
     * Prefix of generated ids, followed by the log's namespace, a slash and its path, so
     * other:oak_log becomes automatic_delight:cutting/other/oak_log.
     */
    static final String GENERATED = "automatic_delight:cutting/";
    /**
     * A plain Item answers false to every ability, so it serves as a tool that is not an axe.
     */
    static final Item KNIFE = new Item();
    /**
     * Same path as the vanilla oak log but in another namespace, so the two must get separate ids.
     */
    static final Block OAK_LOG = ExampleServer.log("other", "oak_log");

    @BeforeAll
    static void startAndSync() {
        // With its item removed, asItem gives air.
        Item.BY_BLOCK.remove(ExampleServer.log("example", "itemless_log"));
        // Clearing the tags drops the LOGS tag that log() added.
        BuiltInRegistries.BLOCK.wrapAsHolder(ExampleServer.log("example", "bamboo_block")).tags.clear();
        Block mossyLog = ExampleServer.log("example", "mossy_log");
        // Overwrites the stripped twin that log() set, so this log strips to itself.
        AxeItem.STRIPPABLES.put(mossyLog, mossyLog);
        // Seeded before main so the first sync sees them; acacia's tool is an axe and spruce's is
        // only the knife, so the expected ids include a generated spruce recipe but no generated
        // acacia one.
        ExampleServer.SERVER.getRecipeManager().replaceRecipes(
                List.of(cutting("acacia_log", Items.IRON_AXE), cutting("spruce_log", KNIFE)));
        ExampleServer.main(new String[0]);
    }

    /**
     * Calling log() here registers the named vanilla log and its stripped twin as a side effect;
     * the recipe has no results or sound.
     */
    static RecipeHolder<?> cutting(String log, Item tool) {
        return new RecipeHolder<>(ResourceLocation.fromNamespaceAndPath("farmersdelight", log),
                new CuttingBoardRecipe("", Ingredient.of(ExampleServer.log("minecraft", log)), Ingredient.of(tool),
                        NonNullList.create(), Optional.empty()));
    }

    // Fails on a duplicate id.
    static Map<String, Object> recipes() {
        return ExampleServer.SERVER.getRecipeManager().getRecipes().stream()
                .collect(Collectors.toMap(holder -> holder.id().toString(), RecipeHolder::value));
    }

    @Test
    void syncAddsAStrippingRecipeForEachStrippableLog() {
        CuttingBoardRecipe recipe = (CuttingBoardRecipe) recipes().get(GENERATED + "other/oak_log");
        assertTrue(recipe.getIngredients().getFirst().test(new ItemStack(OAK_LOG)));
        // The iron axe answers true for axe stripping, while the knife answers false.
        assertTrue(recipe.getTool().test(new ItemStack(Items.IRON_AXE)));
        assertFalse(recipe.getTool().test(new ItemStack(KNIFE)));
        // List equality makes order matter: the stripped log first, then tree bark, each at chance
        // 1.0.
        assertEquals(List.of(new ChanceResult(new ItemStack(AxeItem.STRIPPABLES.get(OAK_LOG)), 1.0f),
                new ChanceResult(new ItemStack(ModItems.TREE_BARK.get()), 1.0f)), recipe.results());
    }

    // None for a log that doesn't strip, has no item, strips to itself, isn't a log or has an axe recipe.
    @Test
    void syncsAddOnlyMissingRecipesAndKeepOthers() {
        Set<String> expected = Set.of(GENERATED + "minecraft/birch_log", GENERATED + "minecraft/oak_log",
                GENERATED + "minecraft/spruce_log", GENERATED + "other/oak_log", "farmersdelight:acacia_log",
                "farmersdelight:spruce_log");
        assertEquals(expected, recipes().keySet());
        // A second sync must add nothing, and a repeated id would also make recipes() throw.
        ExampleServer.sync();
        assertEquals(expected, recipes().keySet());
    }
}
