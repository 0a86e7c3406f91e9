/*
 * A villager that is locked to the infernal villager type and never breeds. The constructor passes
 * that type to the parent, and finalizeSpawn sets it again after the parent's spawn setup. On a
 * server level, finalizeSpawn then refreshes the brain so the AI matches the updated villager
 * data.
 */
package net.cytetor.infernum.entity.custom.infernal_villager;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.cytetor.infernum.villager.ModVillagers;

import org.jspecify.annotations.Nullable;

/**
 * Villager that always uses the Infernum villager type and cannot breed offspring.
 */
public final class InfernalVillagerEntity extends Villager {

  public InfernalVillagerEntity(EntityType<? extends Villager> entityType, Level level) {
    super(entityType, level, ModVillagers.INFERNAL_TYPE_KEY);
  }

  public static AttributeSupplier.Builder createAttributes() {
    // Reuses the standard villager attributes without change.
    return Villager.createAttributes();
  }

  @Override
  public @Nullable SpawnGroupData finalizeSpawn(ServerLevelAccessor level,
      DifficultyInstance difficulty, EntitySpawnReason spawnReason,
      @Nullable SpawnGroupData spawnGroupData) {
    var result = super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);
    // This runs after super.finalizeSpawn, so the infernal type is the one the spawned villager
    // keeps.
    applyInfernalType(level);
    if (level instanceof ServerLevel serverLevel) {
      this.refreshBrain(serverLevel);
    }
    return result;
  }

  @Override
  public @Nullable InfernalVillagerEntity getBreedOffspring(ServerLevel level, AgeableMob partner) {
    // Returning null means breeding never produces a child.
    return null;
  }

  private void applyInfernalType(ServerLevelAccessor level) {
    // Only the type is replaced; the rest of the existing villager data is kept by withType.
    this.setVillagerData(
        this.getVillagerData().withType(level.registryAccess(), ModVillagers.INFERNAL_TYPE_KEY));
  }
}
