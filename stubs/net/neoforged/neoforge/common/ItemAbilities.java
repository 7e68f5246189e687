// Stand-in for NeoForge.
package net.neoforged.neoforge.common;

public final class ItemAbilities {
    public static final String AXE_STRIP = "axe_strip";
}
