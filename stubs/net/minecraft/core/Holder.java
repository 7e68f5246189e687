// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.HashSet;
import java.util.Set;

public class Holder<T> {
    /**
     * Plain editable string tags, unlike Minecraft's TagKey checks.
     */
    public final Set<String> tags = new HashSet<>();

    public boolean is(String tag) {
        return tags.contains(tag);
    }
}
