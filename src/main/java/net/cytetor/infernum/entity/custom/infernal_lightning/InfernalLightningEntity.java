/*
 * A lightning bolt that acts once on the server, on its first tick, and then behaves as a normal
 * bolt. On that tick it converts eligible nearby mobs through InfernalTransformationHandler,
 * places fire at the strike point when the fire-damage rule allows and the block is air, sends
 * flame, lava and smoke particles, and plays thunder and blaze sounds.
 */
package net.cytetor.infernum.entity.custom.infernal_lightning;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gamerules.GameRules;
import net.cytetor.infernum.event.InfernalTransformationHandler;

public final class InfernalLightningEntity extends LightningBolt {
    private static final double TRANSFORMATION_RADIUS = 3.5D;
    /**
     * Guards the strike so it runs only once, although tick is called on every tick.
     */
    private boolean infernalStrikeApplied;

    public InfernalLightningEntity(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
        // Marked visual-only, so the effects on the world come from applyInfernalStrike.
        this.setVisualOnly(true);
    }

    @Override
    public void tick() {
        // The flag is set before the strike runs, so the strike is not repeated on later ticks.
        if (!this.level().isClientSide() && !this.infernalStrikeApplied && this.level() instanceof ServerLevel serverLevel) {
            this.infernalStrikeApplied = true;
            this.applyInfernalStrike(serverLevel);
        }

        super.tick();
    }

    private void applyInfernalStrike(ServerLevel level) {
        // The search box grows by 3.5 blocks horizontally and 6 blocks vertically on each side.
        // Only mobs accepted by canTransform are gathered.
        List<Mob> targets = level.getEntitiesOfClass(
                Mob.class,
                this.getBoundingBox().inflate(TRANSFORMATION_RADIUS, 6.0D, TRANSFORMATION_RADIUS),
                InfernalTransformationHandler::canTransform
        );

        for (Mob target : targets) {
            InfernalTransformationHandler.tryTransform(target, level);
        }

        this.createStrikeFire(level);

        level.sendParticles(ParticleTypes.FLAME, this.getX(), this.getY() + 0.5D, this.getZ(), 28, 0.55D, 0.75D, 0.55D, 0.035D);
        level.sendParticles(ParticleTypes.LAVA, this.getX(), this.getY() + 0.25D, this.getZ(), 18, 0.4D, 0.3D, 0.4D, 0.055D);
        level.sendParticles(ParticleTypes.SMOKE, this.getX(), this.getY() + 0.5D, this.getZ(), 22, 0.6D, 0.5D, 0.6D, 0.025D);

        level.playSound(null, this.blockPosition(), SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.WEATHER, 6.0F, 0.6F);
        level.playSound(null, this.blockPosition(), SoundEvents.BLAZE_SHOOT, SoundSource.WEATHER, 1.8F, 0.55F);

        this.gameEvent(GameEvent.LIGHTNING_STRIKE);
    }

    private void createStrikeFire(ServerLevel level) {
        // With the fire-damage rule off, no fire block is placed at all.
        if (!level.getGameRules().get(GameRules.FIRE_DAMAGE)) {
            return;
        }

        BlockPos strikePosition = this.blockPosition();
        // Fire is placed only into an air block at the strike position, and only if the fire state
        // can survive there.
        if (!level.getBlockState(strikePosition).isAir()) {
            return;
        }

        BlockState fireState = BaseFireBlock.getState(level, strikePosition);
        if (fireState.canSurvive(level, strikePosition)) {
            // Flag 3 updates neighbours and sends the change to clients.
            level.setBlock(strikePosition, fireState, 3);
        }
    }
}
