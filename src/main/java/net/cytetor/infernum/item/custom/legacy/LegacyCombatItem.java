/*
 * A melee item whose on-hit behaviour is chosen by an Effect value fixed at construction.
 * hurtEnemy switches on that value to ignite the target, apply effects or heal the attacker before
 * the base handling runs. inventoryTick gives buffs to a player holding the EMBERSTONE variant
 * near lava. appendHoverText adds lore lines only for ABYSSAL. Nothing changes after construction,
 * so one instance serves every stack of the item.
 */
package net.cytetor.infernum.item.custom.legacy;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

/**
 * Legacy combat item with effect-on-hit behavior.
 */
public final class LegacyCombatItem extends Item {
    /**
     * Item effect modes handled by this class.
     */
    public enum Effect {
        /**
         * NONE has no case of its own and reaches the empty default branch, so it behaves like a
         * plain Item on hit.
         */
        NONE, EMBERSTONE, WEAKENING_DAGGER, ABYSSAL, INFERNUM_SWORD, INFERNO_FANG
    }

    private final Effect effect;
    /**
     * When true, isFoil reports a glint even when the base Item would not draw one.
     */
    private final boolean forcedFoil;

    public LegacyCombatItem(Effect effect, boolean forcedFoil, Properties properties) {
        super(properties);
        this.effect = effect;
        this.forcedFoil = forcedFoil;
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Each case runs before super.hurtEnemy, so base hit handling always follows the extra
        // effects.
        switch (effect) {
            case EMBERSTONE -> {
                target.igniteForSeconds(5f);
                // The bonus damage applies only in the Nether and only on the server, because
                // hurtServer needs a ServerLevel.
                if (attacker.level().dimension() == Level.NETHER && attacker.level() instanceof ServerLevel serverLevel) {
                    // Clearing invulnerableTime stops the window opened by the main hit from
                    // absorbing or reducing this extra 2 damage in the same tick.
                    target.invulnerableTime = 0;
                    target.hurtServer(serverLevel, attacker.damageSources().mobAttack(attacker), 2f);
                }
            }
            case WEAKENING_DAGGER -> {
                // 200 ticks is 10 seconds, and amplifier 1 is Weakness II; the attacker is
                // recorded as the effect's source.
                target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 1), attacker);
                target.igniteForSeconds(5f);
            }
            case ABYSSAL -> {
                target.igniteForSeconds(3f);
                // This is Wither II for 100 ticks, which is 5 seconds.
                target.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 1), attacker);
                // Heals the attacker by 2 health, one heart, on every hit.
                attacker.heal(2f);
                if (attacker.level() instanceof ServerLevel serverLevel) {
                    // Life-drain feedback particles around the target.
                    serverLevel.sendParticles(
                            ParticleTypes.SOUL_FIRE_FLAME,
                            target.getX(),
                            target.getY() + target.getBbHeight() * 0.5,
                            target.getZ(),
                            12,
                            0.35,
                            0.45,
                            0.35,
                            0.025
                    );
                }
                // A null player makes the sound play for everyone nearby, the attacker included.
                attacker.level().playSound(
                        null,
                        target.blockPosition(),
                        SoundEvents.BLAZE_HURT,
                        SoundSource.PLAYERS,
                        1.0f,
                        0.7f
                );
            }
            case INFERNUM_SWORD -> {
                target.igniteForSeconds(8f);
                target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 120, 1), attacker);
            }
            case INFERNO_FANG -> {
                target.igniteForSeconds(6f);
                // Amplifier 0 is Slowness I, lasting 80 ticks, which is 4 seconds.
                target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 80, 0), attacker);
            }
            default -> {}
        }
        super.hurtEnemy(stack, target, attacker);
    }

    /**
     * Only an EMBERSTONE in a player's main hand is checked. The scan box reaches 5 blocks
     * horizontally and 2 vertically beyond the player's bounding box.
     */
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity owner, EquipmentSlot slot) {
        if (this.effect != Effect.EMBERSTONE) return;
        if (slot != EquipmentSlot.MAINHAND || !(owner instanceof Player player)) return;
        // Any block in the box whose fluid is tagged lava counts, whether it is a source or
        // flowing.
        boolean nearLava = !level.getBlockStates(
                player.getBoundingBox().inflate(5.0D, 2.0D, 5.0D)
        ).filter(state -> state.getFluidState().is(FluidTags.LAVA)).toList().isEmpty();

        if (nearLava) {
            // The 60-tick (3 s) buffs are reapplied on each tick near lava, so they last while the
            // player stays close and run out 3 s after leaving. The flags hide particles but keep
            // the HUD icon.
            player.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 60, 0, false, false, true));
            player.addEffect(new MobEffectInstance(MobEffects.HASTE, 60, 0, false, false, true));
        }
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        // Either the forced flag or the base rule, such as an enchanted stack, makes the item
        // glint.
        return forcedFoil || super.isFoil(stack);
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
                                Consumer<Component> tooltipAdder, TooltipFlag tooltipFlag) {
        // Other effect modes add no tooltip lines.
        if (this.effect != Effect.ABYSSAL) return;
        tooltipAdder.accept(Component.literal("Forged from the core of the Infernum.").withStyle(ChatFormatting.DARK_RED));
        tooltipAdder.accept(Component.literal("Strikes burn, wither, and drain life.").withStyle(ChatFormatting.GRAY));
    }
}
