/*
 * Mod entry point that logs a startup message and holds the mod id and logger reused by the recipe
 * generator.
 */
package net.pelsatra.automatic_delight;

import com.mojang.logging.LogUtils;

import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(AutomaticDelight.MOD_ID)
public final class AutomaticDelight {
    public static final String MOD_ID = "automatic_delight";
    public static final Logger LOGGER = LogUtils.getLogger();

    public AutomaticDelight() {
        LOGGER.info("Automatic Delight initialized.");
    }
}
