package net.cytetor.infernum.entity.custom.magma_spider;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.level.Level;

/**
 * A spider, drawn with the vanilla spider model and a full-bright glow overlay.
 */
public class MagmaSpiderEntity extends Spider {

    public MagmaSpiderEntity(EntityType<? extends MagmaSpiderEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Uses the plain spider's attributes as they are, so health, speed and damage match a
        // vanilla spider.
        return Spider.createAttributes();
    }
}
