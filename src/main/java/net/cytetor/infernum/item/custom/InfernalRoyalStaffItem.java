/*
 * Lets a player command tame Infernal Knights they own with a staff item, with every action done
 * on the server. Used in the air, it collects owned knights in the staff command range. Each
 * knight not locked to the parade then gets one shared command: FOLLOW when sneaking, or else the
 * next step of the FOLLOW, HOLD, PATROL, ATTACK cycle. Used on a knight, it cycles that knight's
 * command, or when sneaking promotes it to captain with gems from the other hand or swaps archer
 * and melee. Used on any other living entity, it orders the nearby knights to attack. Each
 * completed action starts a cooldown keyed on the item's default stack, and that cooldown is
 * checked first.
 */
package net.cytetor.infernum.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.cytetor.infernum.entity.custom.infernal_knight.InfernalKnightEntity;
import net.cytetor.infernum.entity.custom.infernal_knight.InfernalKnightVariant;
import net.cytetor.infernum.item.ModItems;

public class InfernalRoyalStaffItem extends Item {
    /**
     * At 20 ticks per second this cooldown lasts half a second.
     */
    private static final int COMMAND_COOLDOWN_TICKS = 10;
    private static final int CAPTAIN_PROMOTION_GEM_COST = 3;

    public InfernalRoyalStaffItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // The client returns success at once; all lookups and state changes happen on the server.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        // During the cooldown the click is consumed with SUCCESS and nothing else happens.
        if (player.getCooldowns().isOnCooldown(this.getDefaultInstance())) {
            return InteractionResult.SUCCESS;
        }

        List<InfernalKnightEntity> knights = getOwnedKnights(level, player);
        // Even this failure path starts the cooldown, as every other path in this method does.
        if (knights.isEmpty()) {
            player.sendOverlayMessage(Component.literal("No owned Infernal Knights nearby.").withStyle(ChatFormatting.DARK_RED));
            this.addCooldown(player);
            return InteractionResult.SUCCESS;
        }

        // The first unlocked knight in the list supplies the current command that the cycle
        // advances from. If that knight is on HOLD, every unlocked knight switches to PATROL.
        InfernalKnightEntity commandSource = null;
        for (InfernalKnightEntity knight : knights) {
            if (!knight.isDominionCommandLocked()) {
                commandSource = knight;
                break;
            }
        }

        // When every owned knight is locked, the player gets a refusal message and sound and no
        // command changes.
        if (commandSource == null) {
            player.sendOverlayMessage(Component.literal("The Ashen Dominion parade will not break formation.").withStyle(ChatFormatting.GOLD));
            level.playSound(null, player.blockPosition(), SoundEvents.VILLAGER_NO, SoundSource.PLAYERS, 0.7F, 0.65F);
            this.addCooldown(player);
            return InteractionResult.SUCCESS;
        }

        // Sneaking always resets the squad to FOLLOW, whatever command it currently has.
        InfernalKnightEntity.CommandMode command = player.isShiftKeyDown()
                ? InfernalKnightEntity.CommandMode.FOLLOW
                : nextGroupCommand(commandSource.getCommand());

        int commanded = 0;
        for (InfernalKnightEntity knight : knights) {
            // Locked knights neither drive the group command nor receive it.
            if (knight.isDominionCommandLocked()) {
                continue;
            }
            knight.setCommand(command);
            commanded++;
        }

        // The count covers only the unlocked knights, so 5 owned knights with 2 locked shows (3).
        player.sendOverlayMessage(Component.literal("Knight squad: " + command.getDisplayName() + " (" + commanded + ")").withStyle(command.getColor()));
        playCommandFeedback(level, player, command);
        this.addCooldown(player);

        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        Level level = player.level();
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        if (player.getCooldowns().isOnCooldown(this.getDefaultInstance())) {
            return InteractionResult.SUCCESS;
        }

        // Clicking a knight goes to the per-knight handler, which starts the cooldown itself on
        // each of its paths. Any other living target becomes an attack order.
        if (target instanceof InfernalKnightEntity knight) {
            return this.handleKnightClick(level, player, knight, hand);
        } else {
            this.commandKnightsToAttack(level, player, target);
            this.addCooldown(player);
            return InteractionResult.SUCCESS;
        }
    }

    private InteractionResult handleKnightClick(Level level, Player player, InfernalKnightEntity knight, InteractionHand staffHand) {
        // Ownership is checked first, so a stranger's knight is never cycled, promoted or changed.
        if (!knight.isTame() || !knight.isOwnedBy(player)) {
            player.sendOverlayMessage(Component.literal("That knight does not answer to you.").withStyle(ChatFormatting.DARK_RED));
            level.playSound(null, knight.blockPosition(), SoundEvents.VILLAGER_NO, SoundSource.PLAYERS, 0.7F, 0.75F);
            this.addCooldown(player);
            return InteractionResult.SUCCESS;
        }

        if (knight.isDominionCommandLocked()) {
            player.sendOverlayMessage(Component.literal("The Knight will not abandon the Ashen Dominion parade.").withStyle(ChatFormatting.GOLD));
            level.playSound(null, knight.blockPosition(), SoundEvents.VILLAGER_NO, SoundSource.PLAYERS, 0.7F, 0.65F);
            this.addCooldown(player);
            return InteractionResult.SUCCESS;
        }

        // Without sneaking, an owned and unlocked knight just cycles its own command. Sneaking
        // leads to promotion or a role swap.
        if (!player.isShiftKeyDown()) {
            this.cycleSingleKnightCommand(level, player, knight);
            this.addCooldown(player);
            return InteractionResult.SUCCESS;
        }

        // Gems for promotion are read from the hand that is not holding the staff.
        ItemStack promotionStack = getOppositeHandStack(player, staffHand);

        // Captains are rejected before the gem check, so sneaking on a captain neither spends gems
        // nor swaps its role.
        if (knight.isCaptain()) {
            player.sendOverlayMessage(Component.literal("This knight is already an Infernal Captain.").withStyle(ChatFormatting.RED));
            level.playSound(null, knight.blockPosition(), SoundEvents.VILLAGER_NO, SoundSource.PLAYERS, 0.7F, 0.65F);
            this.addCooldown(player);
            return InteractionResult.SUCCESS;
        }

        // Any gem in the other hand makes this a promotion attempt. With 2 gems it fails with a
        // message instead of falling through to the role toggle. Players with infinite materials
        // pass with any count.
        if (promotionStack.is(ModItems.INFERNAL_GEM.get())) {
            if (promotionStack.getCount() >= CAPTAIN_PROMOTION_GEM_COST || player.hasInfiniteMaterials()) {
                this.promoteToCaptain(level, player, knight, promotionStack);
            } else {
                player.sendOverlayMessage(Component.literal("Captain promotion requires " + CAPTAIN_PROMOTION_GEM_COST + " Infernal Gems.").withStyle(ChatFormatting.DARK_RED));
                level.playSound(null, knight.blockPosition(), SoundEvents.VILLAGER_NO, SoundSource.PLAYERS, 0.75F, 0.6F);
            }
            this.addCooldown(player);
            return InteractionResult.SUCCESS;
        }

        // Reached only when sneaking with no gem in the other hand, for example with an empty
        // hand.
        this.toggleCombatRole(level, player, knight);
        this.addCooldown(player);
        return InteractionResult.SUCCESS;
    }

    private void promoteToCaptain(Level level, Player player, InfernalKnightEntity knight, ItemStack promotionStack) {
        if (!player.hasInfiniteMaterials()) {
            // Gems are spent only without infinite materials; in that case the caller has already
            // made sure the stack holds at least 3.
            promotionStack.shrink(CAPTAIN_PROMOTION_GEM_COST);
        }

        // The new captain resets to FOLLOW, drops its target, lowers its shield, stops moving, is
        // kept from despawning and heals to full.
        knight.setVariant(InfernalKnightVariant.CAPTAIN);
        knight.setCommand(InfernalKnightEntity.CommandMode.FOLLOW);
        knight.setTarget(null);
        knight.setShielding(false);
        knight.getNavigation().stop();
        knight.setPersistenceRequired();
        knight.setHealth(knight.getMaxHealth());

        player.sendOverlayMessage(Component.literal("The Infernal Knight has been promoted to Captain!").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));

        // Particles need a ServerLevel, while the sounds below are played through Level either
        // way.
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.FLAME, knight.getX(), knight.getY() + 1.0D, knight.getZ(), 60, 0.55D, 0.9D, 0.55D, 0.055D);
            serverLevel.sendParticles(ParticleTypes.LAVA, knight.getX(), knight.getY() + 0.75D, knight.getZ(), 18, 0.4D, 0.6D, 0.4D, 0.015D);
            serverLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, knight.getX(), knight.getY() + 1.35D, knight.getZ(), 24, 0.35D, 0.5D, 0.35D, 0.025D);
        }

        level.playSound(null, knight.blockPosition(), SoundEvents.WITHER_SPAWN, SoundSource.PLAYERS, 0.85F, 0.82F);
        level.playSound(null, knight.blockPosition(), SoundEvents.ANVIL_USE, SoundSource.PLAYERS, 1.0F, 0.65F);
    }

    private void toggleCombatRole(Level level, Player player, InfernalKnightEntity knight) {
        // Archers become melee and every other variant becomes an archer. Captains never get here
        // because the caller rejects them first.
        InfernalKnightVariant newVariant = knight.isArcher()
                ? InfernalKnightVariant.MELEE
                : InfernalKnightVariant.ARCHER;

        knight.setVariant(newVariant);
        knight.setTarget(null);
        knight.setShielding(false);

        // The message and its color follow the new variant: aqua for archer, gold for swordsman.
        player.sendOverlayMessage(Component.literal(newVariant.isArcher()
                ? "Knight promoted to Infernal Archer."
                : "Knight demoted to Infernal Swordsman.").withStyle(newVariant.isArcher() ? ChatFormatting.AQUA : ChatFormatting.GOLD));

        if (level instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(newVariant.isArcher() ? ParticleTypes.SOUL_FIRE_FLAME : ParticleTypes.FLAME, knight.getX(), knight.getY() + 1.0D, knight.getZ(), 24, 0.35D, 0.65D, 0.35D, 0.03D);
        }

        // Pitch 1.25 marks a change to archer and 0.85 a change to melee.
        level.playSound(null, knight.blockPosition(), SoundEvents.ANVIL_USE, SoundSource.PLAYERS, 0.8F, newVariant.isArcher() ? 1.25F : 0.85F);
    }

    private void cycleSingleKnightCommand(Level level, Player player, InfernalKnightEntity knight) {
        // The command returned by cycleCommand is the one reported in the message and feedback.
        InfernalKnightEntity.CommandMode command = knight.cycleCommand();
        player.sendOverlayMessage(Component.literal("Knight: " + command.getDisplayName()).withStyle(command.getColor()));
        playCommandFeedback(level, player, command);
    }

    /**
     * Knights are gathered again here because this path starts from a clicked entity rather than
     * from the group command.
     */
    private void commandKnightsToAttack(Level level, Player player, LivingEntity target) {
        List<InfernalKnightEntity> knights = getOwnedKnights(level, player);
        int commanded = 0;

        for (InfernalKnightEntity knight : knights) {
            if (knight.isDominionCommandLocked()) {
                continue;
            }
            // Each unlocked knight decides for itself through canAcceptCommandTarget; only knights
            // that accept are ordered and counted.
            if (knight.canAcceptCommandTarget(target)) {
                knight.commandAttack(target);
                commanded++;
            }
        }

        // If no knight accepts, including when none are owned in range, the player gets the
        // refusal. The caller still starts the cooldown afterward.
        if (commanded <= 0) {
            player.sendOverlayMessage(Component.literal("The knights refuse that target.").withStyle(ChatFormatting.DARK_RED));
            level.playSound(null, target.blockPosition(), SoundEvents.VILLAGER_NO, SoundSource.PLAYERS, 0.65F, 0.75F);
            return;
        }

        player.sendOverlayMessage(Component.literal("Attack command issued to " + commanded + " knight(s).").withStyle(ChatFormatting.RED));

        if (level instanceof ServerLevel serverLevel) {
            // The flames appear at half the target's height, so a target 1.8 tall gets them 0.9
            // above its feet.
            serverLevel.sendParticles(ParticleTypes.FLAME, target.getX(), target.getY() + target.getBbHeight() * 0.5D, target.getZ(), 28, 0.45D, 0.55D, 0.45D, 0.035D);
        }

        level.playSound(null, target.blockPosition(), SoundEvents.BLAZE_SHOOT, SoundSource.PLAYERS, 0.8F, 0.8F);
    }

    private static ItemStack getOppositeHandStack(Player player, InteractionHand staffHand) {
        // Either hand may hold the staff; the stack read is always the one in the other hand.
        InteractionHand oppositeHand = staffHand == InteractionHand.MAIN_HAND
                ? InteractionHand.OFF_HAND
                : InteractionHand.MAIN_HAND;
        return player.getItemInHand(oppositeHand);
    }

    private static List<InfernalKnightEntity> getOwnedKnights(Level level, Player player) {
        // The player's box is grown by the knights' command range on every side, so distant
        // diagonal corners are included too. Only tame knights owned by this player are returned.
        double range = InfernalKnightEntity.getStaffCommandRange();
        AABB searchArea = player.getBoundingBox().inflate(range);
        return level.getEntitiesOfClass(
                InfernalKnightEntity.class,
                searchArea,
                knight -> knight.isTame() && knight.isOwnedBy(player)
        );
    }

    private static InfernalKnightEntity.CommandMode nextGroupCommand(InfernalKnightEntity.CommandMode current) {
        // FOLLOW leads to HOLD, then PATROL, then ATTACK, then back to FOLLOW. This switch
        // expression has no default, so a new command mode will not compile until it gets a case.
        return switch (current) {
            case FOLLOW -> InfernalKnightEntity.CommandMode.HOLD;
            case HOLD -> InfernalKnightEntity.CommandMode.PATROL;
            case PATROL -> InfernalKnightEntity.CommandMode.ATTACK;
            case ATTACK -> InfernalKnightEntity.CommandMode.FOLLOW;
        };
    }

    private static void playCommandFeedback(Level level, Player player, InfernalKnightEntity.CommandMode command) {
        // Pitch rises by 0.10 per command id, so id 2 gives 0.85 + 0.20 = 1.05.
        level.playSound(null, player.blockPosition(), SoundEvents.NETHERITE_BLOCK_HIT, SoundSource.PLAYERS, 0.8F, 0.85F + command.getId() * 0.10F);

        if (level instanceof ServerLevel serverLevel) {
            // PATROL shows soul fire flames; every other command shows ordinary flames.
            serverLevel.sendParticles(
                    command == InfernalKnightEntity.CommandMode.PATROL ? ParticleTypes.SOUL_FIRE_FLAME : ParticleTypes.FLAME,
                    player.getX(),
                    player.getY() + 1.0D,
                    player.getZ(),
                    18,
                    0.35D,
                    0.45D,
                    0.35D,
                    0.025D
            );
        }
    }

    private void addCooldown(Player player) {
        // Keying the cooldown on the default stack matches the isOnCooldown checks, so one
        // cooldown covers every path.
        player.getCooldowns().addCooldown(this.getDefaultInstance(), COMMAND_COOLDOWN_TICKS);
    }
}
