// Stand-in for Minecraft's VillagerData: a villager's type, profession and level.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;

public record VillagerData(Holder<VillagerType> type, Holder<VillagerProfession> profession, int level) {
    public VillagerData withType(HolderLookup.Provider registries, ResourceKey<VillagerType> type) {
        return new VillagerData(registries.lookupOrThrow(Registries.VILLAGER_TYPE).getOrThrow(type), this.profession, this.level);
    }
}
