/*
 * Subclasses the zombie villager without adding behaviour. The constructor and attribute builder
 * pass straight through, so its stats, AI and conversion are all inherited.
 */
package net.cytetor.infernum.entity.custom.infernal_zombilager;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.zombie.ZombieVillager;
import net.minecraft.world.level.Level;

/**
 * A zombie villager; its renderer reads {@link #isConverting()}, {@link #getVillagerData()} and
 * {@link #isAggressive()}.
 */
public class InfernalZombilagerEntity extends ZombieVillager {

    public InfernalZombilagerEntity(EntityType<? extends InfernalZombilagerEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return ZombieVillager.createAttributes();
    }
}
