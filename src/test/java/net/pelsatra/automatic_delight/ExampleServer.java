/*
 * Keeps the server, recipe manager and event bus in static fields that the tests and main share,
 * plus helpers that register log blocks and post the datapack-sync event. A test may prepare state
 * and then call main, which registers two vanilla logs, subscribes the generator and syncs once.
 */
package net.pelsatra.automatic_delight;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.pelsatra.automatic_delight.recipe.AutomaticCuttingRecipeGenerator;

// The example host: does the game's and the mod loader's part.
public final class ExampleServer {
    static final MinecraftServer SERVER = new MinecraftServer(new RecipeManager(), new Level());
    static final IEventBus BUS = BusBuilder.builder().build();

    /**
     * Registers the block with the LOGS tag and an item, and sets its strip target; a null
     * stripped means it strips to nothing.
     */
    static Block log(String namespace, String path, Block stripped) {
        Block block = new Block();
        BuiltInRegistries.BLOCK.register(ResourceLocation.fromNamespaceAndPath(namespace, path), block)
                .tags.add(BlockTags.LOGS);
        Item.BY_BLOCK.put(block, new Item());
        AxeItem.STRIPPABLES.put(block, stripped);
        return block;
    }

    /**
     * Registers the stripped twin first, so minecraft:stripped_oak_log comes before
     * minecraft:oak_log; the twin is a log of its own that strips to nothing.
     */
    static Block log(String namespace, String path) {
        return log(namespace, path, log(namespace, "stripped_" + path, null));
    }

    static void sync() {
        // The event reaches SERVER only through its player list.
        BUS.post(new OnDatapackSyncEvent(new PlayerList(SERVER)));
    }

    public static void main(String[] args) {
        // Maven's own logger serves exec:java: show the mod's log even with -q.
        System.setProperty("org.slf4j.simpleLogger.log.net.pelsatra", "info");
        log("minecraft", "oak_log");
        log("minecraft", "birch_log");
        new AutomaticDelight();
        // Registering the class subscribes its static handlers, and this must come before sync or
        // the event goes unheard.
        BUS.register(AutomaticCuttingRecipeGenerator.class);
        sync();
        SERVER.getRecipeManager().getRecipes().forEach(recipe -> System.out.println(recipe.id()));
    }
}
