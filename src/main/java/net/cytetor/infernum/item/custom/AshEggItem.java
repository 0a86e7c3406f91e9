package net.cytetor.infernum.item.custom;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.cytetor.infernum.entity.custom.ash_chicken.AshEggEntity;

/**
 * Thrown like a vanilla egg: each use throws one AshEggEntity from the player and uses up one egg,
 * none for a player with infinite materials.
 */
public final class AshEggItem extends Item {
    public AshEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Volume 0.5; the pitch ranges from 0.4/1.2 ≈ 0.33 to 0.4/0.8 = 0.5. A null player sends
        // the sound to everyone nearby, the thrower included.
        level.playSound(null, player.blockPosition(), SoundEvents.EGG_THROW, SoundSource.PLAYERS, 0.5F,
                0.4F / (level.getRandom().nextFloat() * 0.4F + 0.8F));

        // Only the server spawns the projectile; the client just shows the throw.
        if (!level.isClientSide()) {
            AshEggEntity egg = new AshEggEntity(level, player, stack);
            // Velocity 1.5 and inaccuracy 1.0; the 0.0 offset keeps the throw in the player's view
            // direction.
            egg.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(egg);
        }

        // The stack shrinks on both sides, so the client's count updates without waiting for the
        // server.
        stack.consume(1, player);
        return InteractionResult.SUCCESS;
    }
}
