/*
 * Feeds an AbstractHorse and rolls for taming in a single call. On the client it only reports
 * success. On the server each feeding uses one item, marks the horse persistent, heals it and ages
 * a foal. It then raises temper and tames when a random roll falls below the base chance plus
 * temper, capped at max temper, so repeated feeding raises the odds.
 */
package net.cytetor.infernum.entity.ai.equine;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class InfernalHorseTaming {
    private static final int TEMPER_PER_FEED = 12;
    private static final int BASE_TAME_CHANCE = 15;

    private InfernalHorseTaming() {
    }

    public static InteractionResult feedAndTryTame(AbstractHorse horse, Player player, ItemStack food) {
        // The client only reports success, and all item use, healing and the taming roll happen on
        // the server.
        if (horse.level().isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        food.consume(1, player);

        horse.setPersistenceRequired();
        horse.heal(4.0F);

        if (horse.isBaby()) {
            horse.ageUp(40);
        }

        int temper = horse.modifyTemper(TEMPER_PER_FEED);
        // Example: with temper 24 after this feed and a max temper of 100, the chance is 39, so
        // nextInt(100) tames on results 0 to 38.
        int tameChance = Math.min(horse.getMaxTemper(), BASE_TAME_CHANCE + temper);

        horse.playSound(SoundEvents.ZOMBIE_HORSE_EAT, 0.85F, 0.9F + horse.getRandom().nextFloat() * 0.2F);

        if (horse.getRandom().nextInt(horse.getMaxTemper()) < tameChance) {
            horse.tameWithName(player);
        } else {
            // The temper gained by this feeding is kept, so the next attempt starts from a higher
            // chance.
            horse.level().broadcastEntityEvent(horse, (byte) 6);
            horse.makeMad();
        }

        return InteractionResult.SUCCESS_SERVER;
    }
}
