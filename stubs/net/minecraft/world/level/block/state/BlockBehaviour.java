// Stand-in for Minecraft's BlockBehaviour: a block's settings and the overridable callbacks, whose
// defaults do nothing (no physics, no drops, no sounds).
package net.minecraft.world.level.block.state;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Holds a block's settings in the nested builder and gives its callbacks defaults that leave the
 * block inert. The constructor derives the description id from the settings' id, and the loot
 * table lookup reads the same id.
 */
public abstract class BlockBehaviour {
    protected final Properties properties;
    protected final String descriptionId;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
        // A missing id gives a null description id in this stub, unlike Minecraft, which throws
        // because the block id is not set; getLootTable likewise returns empty here.
        this.descriptionId = properties.id == null ? null
                : "block." + properties.id.identifier().getNamespace() + "." + properties.id.identifier().getPath().replace('/', '.');
    }

    public Properties properties() {
        return this.properties;
    }

    // A block's codec whose only field is its settings, which aren't saved: decoding makes the block with default settings.
    public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
        return new MapCodec<>() {
            public B decode(JsonObject object) {
                return factory.apply(Properties.of());
            }

            public void encode(B value, JsonObject object) {
            }
        };
    }

    public Optional<ResourceKey<LootTable>> getLootTable() {
        return this.properties.noLootTable || this.properties.id == null ? Optional.empty()
                : Optional.of(ResourceKey.create(Registries.LOOT_TABLE, this.properties.id.identifier().withPath("blocks/" + this.properties.id.identifier().getPath())));
    }

    protected FluidState getFluidState(BlockState state) {
        return Fluids.EMPTY.defaultFluidState();
    }

    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier, boolean isPrecise) {
    }

    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess scheduledTickAccess, BlockPos pos,
            Direction direction, BlockPos neighborPos, BlockState neighborState, RandomSource random) {
        return state;
    }

    /**
     * This stub returns PASS, unlike Minecraft, whose default returns TRY_WITH_EMPTY_HAND so the
     * empty-hand interaction runs next.
     */
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        ResourceKey<Block> id;
        float destroyTime;
        float explosionResistance;
        SoundType soundType = SoundType.STONE;
        ToIntFunction<BlockState> lightEmission = state -> 0;
        boolean hasCollision = true;
        boolean canOcclude = true;
        boolean isRandomlyTicking;
        boolean requiresCorrectToolForDrops;
        boolean isAir;
        boolean replaceable;
        boolean noLootTable;

        public static Properties of() {
            return new Properties();
        }

        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties source = block.properties;
            Properties copy = new Properties();
            copy.destroyTime = source.destroyTime;
            copy.explosionResistance = source.explosionResistance;
            copy.soundType = source.soundType;
            copy.lightEmission = source.lightEmission;
            copy.hasCollision = source.hasCollision;
            copy.canOcclude = source.canOcclude;
            copy.isRandomlyTicking = source.isRandomlyTicking;
            copy.requiresCorrectToolForDrops = source.requiresCorrectToolForDrops;
            copy.isAir = source.isAir;
            copy.replaceable = source.replaceable;
            copy.noLootTable = source.noLootTable;
            return copy;
        }

        public Properties setId(ResourceKey<Block> id) {
            this.id = id;
            return this;
        }

        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        public Properties strength(float strength) {
            return this.strength(strength, strength);
        }

        public Properties instabreak() {
            return this.strength(0.0F);
        }

        public Properties sound(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties noCollision() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        public Properties noOcclusion() {
            this.canOcclude = false;
            return this;
        }

        public Properties randomTicks() {
            this.isRandomlyTicking = true;
            return this;
        }

        public Properties requiresCorrectToolForDrops() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        public Properties air() {
            this.isAir = true;
            return this;
        }

        public Properties replaceable() {
            this.replaceable = true;
            return this;
        }

        public Properties noLootTable() {
            this.noLootTable = true;
            return this;
        }
    }
}
