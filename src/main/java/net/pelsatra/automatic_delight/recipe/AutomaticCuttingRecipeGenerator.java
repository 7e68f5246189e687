/*
 * Adds cutting-board recipes that turn each strippable log into its stripped block plus tree bark,
 * and rebuilds them on every datapack sync. The sync handler takes the server's recipe manager and
 * overworld and passes them to generateRecipes. generateRecipes copies every recipe outside this
 * mod's namespace, scans every registered block, and appends one generated recipe per qualifying
 * log. A block qualifies when it has the logs tag, a simulated axe strip turns it into a different
 * block, both blocks have items, and no existing cutting-board recipe already accepts it with an
 * axe. The combined list then replaces the manager's recipes in one call.
 */
package net.pelsatra.automatic_delight.recipe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.pelsatra.automatic_delight.AutomaticDelight;

import vectorwing.farmersdelight.common.crafting.CuttingBoardRecipe;
import vectorwing.farmersdelight.common.crafting.ingredient.ChanceResult;
import vectorwing.farmersdelight.common.crafting.ingredient.ItemAbilityIngredient;
import vectorwing.farmersdelight.common.registry.ModItems;

@EventBusSubscriber(
        modid = AutomaticDelight.MOD_ID)
public final class AutomaticCuttingRecipeGenerator {

    private AutomaticCuttingRecipeGenerator() {
    }

    @SubscribeEvent
    public static void onDatapackSync(OnDatapackSyncEvent event) {
        // The recipe manager and the overworld come from the same server; the level is only used
        // to build the simulated axe use in findStrippedBlock.
        RecipeManager recipeManager = event.getPlayerList().getServer().getRecipeManager();
        Level level = event.getPlayerList().getServer().overworld();

        // 再生成時に前回生成分を残さないため、自動生成ネームスペースの既存レシピは除外してから作り直す
        generateRecipes(recipeManager, level);
    }

    private static void generateRecipes(RecipeManager recipeManager, Level level) {
        // 現在のレシピから、このMODのネームスペース（前回生成分）を除いたものを基にする
        Collection<RecipeHolder<?>> currentlyLoadedRecipes = recipeManager.getRecipes();
        List<RecipeHolder<?>> baseRecipes = currentlyLoadedRecipes.stream()
                .filter(recipeHolder -> !recipeHolder.id().getNamespace().equals(AutomaticDelight.MOD_ID))
                .toList();

        // 上で外部レシピのコピーを取っているので、ここから生成分と結合して再登録する。
        List<RecipeHolder<?>> finalRecipes = new ArrayList<>(baseRecipes);

        // These counters feed only the summary log line. Every block raises totalBlocks, and each
        // log then ends in exactly one of: not strippable, AIR skip, existing, or generated.
        int generated = 0;
        int totalBlocks = 0;
        int logTagged = 0;
        int strippableFound = 0;
        int existingRecipeSkipped = 0;

        for (Block inputBlock : BuiltInRegistries.BLOCK) {
            totalBlocks++;
            Holder<Block> holder = BuiltInRegistries.BLOCK.wrapAsHolder(inputBlock);
            // Here the key is only used in log messages; createRecipe looks it up again to build
            // the recipe id.
            ResourceLocation inputId = BuiltInRegistries.BLOCK.getKey(inputBlock);

            // まずログ系タグを持つブロックだけを対象にする
            if (!holder.is(BlockTags.LOGS)) continue;
            logTagged++;

            // A null result covers both a block with no strip mapping and one whose strip result
            // is the same block.
            Block strippedBlock = findStrippedBlock(inputBlock, level);
            if (strippedBlock == null) {
                AutomaticDelight.LOGGER.info("LOG but not STRIPPABLE: {}", inputId);
                continue;
            }
            strippableFound++;

            // 入力または皮むき後のブロックにアイテムが無い場合は、AIR判定で落とす
            if (inputBlock.asItem() == Items.AIR || strippedBlock.asItem() == Items.AIR) {
                AutomaticDelight.LOGGER.info("Skipped AIR item: {}", inputId);
                continue;
            }

            // 既存レシピに、同ブロックを斧で切るCuttingBoardRecipeが定義されているかチェック
            if (hasExistingAxeCuttingRecipe(baseRecipes, inputBlock)) {
                existingRecipeSkipped++;
                AutomaticDelight.LOGGER.info("Existing cutting recipe: {}", inputId);
                continue;
            }

            RecipeHolder<CuttingBoardRecipe> generatedRecipe = createRecipe(inputBlock, strippedBlock);
            finalRecipes.add(generatedRecipe);

            AutomaticDelight.LOGGER.info("GENERATED: {} -> {}", inputId,
                    BuiltInRegistries.BLOCK.getKey(strippedBlock));
            generated++;
        }

        // 外部レシピと生成分をまとめた finalRecipes で再登録
        recipeManager.replaceRecipes(finalRecipes);

        AutomaticDelight.LOGGER.info(
                "Scan result: totalBlocks={}, logs={}, strippables={}, existing={}, generated={}",
                totalBlocks, logTagged, strippableFound, existingRecipeSkipped, generated);
    }

    /**
     * Returns true if any cutting-board recipe's first ingredient accepts the block's item and its
     * tool accepts an iron axe. Only the first ingredient is examined, and recipes with no
     * ingredients are skipped so getFirst never runs on an empty list.
     */
    private static boolean hasExistingAxeCuttingRecipe(List<RecipeHolder<?>> recipes, Block inputBlock) {
        ItemStack inputStack = new ItemStack(inputBlock);
        // The iron axe is the probe item: any tool ingredient that accepts it counts as an axe
        // recipe.
        ItemStack axeStack = new ItemStack(Items.IRON_AXE);

        for (RecipeHolder<?> holder : recipes) {
            if (!(holder.value() instanceof CuttingBoardRecipe recipe)) continue;
            if (recipe.getIngredients().isEmpty()) continue;

            // 既存のアックス系レシピで同じ入力ブロックを扱っているか
            boolean matchesInput = recipe.getIngredients().getFirst().test(inputStack);
            boolean matchesAxe = recipe.getTool().test(axeStack);

            if (matchesInput && matchesAxe) return true;
        }
        return false;
    }

    /**
     * Builds one recipe with the block as input and any tool with the strip ability. It has two
     * outputs at chance 1.0, the stripped block and one tree bark, and plays the axe strip sound.
     */
    private static RecipeHolder<CuttingBoardRecipe> createRecipe(Block inputBlock, Block strippedBlock) {
        Ingredient input = Ingredient.of(inputBlock);
        Ingredient tool = new ItemAbilityIngredient(ItemAbilities.AXE_STRIP).toVanilla();

        NonNullList<ChanceResult> results = NonNullList.create();
        results.add(new ChanceResult(new ItemStack(strippedBlock), 1.0f));
        results.add(new ChanceResult(new ItemStack(ModItems.TREE_BARK.get()), 1.0f));

        CuttingBoardRecipe recipe = new CuttingBoardRecipe(
                "", input, tool, results, Optional.of(SoundEvents.AXE_STRIP));

        ResourceLocation inputId = BuiltInRegistries.BLOCK.getKey(inputBlock);
        // ネームスペースを含めたパスにすることで、異なるネームスペースの同名パス衝突を防ぐ
        // 例: minecraft:oak_log -> automatic_delight:cutting/minecraft/oak_log
        //     someother:oak_log -> automatic_delight:cutting/someother/oak_log
        ResourceLocation recipeId = ResourceLocation.fromNamespaceAndPath(
                AutomaticDelight.MOD_ID, "cutting/" + inputId.getNamespace() + "/" + inputId.getPath());

        // The id depends only on the input block, so each sync produces the same id for the same
        // log.
        return new RecipeHolder<>(recipeId, recipe);
    }

    /**
     * Asks the block state what axe stripping would produce, using an iron-axe use on the top face
     * at the origin with the simulate flag set.
     */
    private static Block findStrippedBlock(Block inputBlock, Level level) {
        BlockState inputState = inputBlock.defaultBlockState();
        ItemStack axeStack = new ItemStack(Items.IRON_AXE);
        // BlockPos.ZERO と UP は useのコンテキストを満たすための形式的な引数
        BlockPos pos = BlockPos.ZERO;
        BlockHitResult hitResult = new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
        // 第2引数の Player は無し（null）でシミュレートする
        UseOnContext context = new UseOnContext(level, null, InteractionHand.MAIN_HAND,
                axeStack, hitResult);
        BlockState strippedState = inputState.getToolModifiedState(context, ItemAbilities.AXE_STRIP, true);

        if (strippedState == null) return null;
        // A strip result that keeps the same block is handled like no mapping, so such logs are
        // logged as not strippable.
        if (strippedState.getBlock() == inputBlock) return null;

        return strippedState.getBlock();
    }
}
