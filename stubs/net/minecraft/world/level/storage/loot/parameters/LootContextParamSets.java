// Stand-in for Minecraft's LootContextParamSets: the loot table types by name.
package net.minecraft.world.level.storage.loot.parameters;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import net.minecraft.resources.Identifier;
import net.minecraft.util.context.ContextKeySet;

public final class LootContextParamSets {
    public static final BiMap<Identifier, ContextKeySet> REGISTRY = HashBiMap.create();
    /**
     * Only these two sets exist here; Minecraft registers many more, such as chest and fishing.
     */
    public static final ContextKeySet BLOCK = register("block");
    public static final ContextKeySet ENTITY = register("entity");

    private LootContextParamSets() {
    }

    private static ContextKeySet register(String name) {
        ContextKeySet set = new ContextKeySet();
        REGISTRY.put(Identifier.withDefaultNamespace(name), set);
        return set;
    }
}
