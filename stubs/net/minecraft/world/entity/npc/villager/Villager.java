// Stand-in for Minecraft's Villager: an ageable mob holding its VillagerData (the type given at construction,
// else null until set: vanilla types and professions are not registered here); no brain, trading or gossip.
// Offspring are not modelled.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Villager extends AgeableMob {
    private VillagerData villagerData;

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    public Villager(EntityType<? extends Villager> type, Level level, ResourceKey<VillagerType> villagerType) {
        super(type, level);
        this.villagerData = new VillagerData(BuiltInRegistries.VILLAGER_TYPE.get(villagerType).orElse(null), null, 1);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.5);
    }

    public void refreshBrain(ServerLevel level) {
    }

    public VillagerData getVillagerData() {
        return this.villagerData;
    }

    public void setVillagerData(VillagerData villagerData) {
        this.villagerData = villagerData;
    }
}
