// Stand-in for Minecraft's Level: block states by position (absent = air) with neighbour shape updates, fluids
// from the blocks, entities (passengers ticked by their vehicle; each handed to the blocks it is inside), a
// seedable random, game time and the side flag. No lighting, ticking of blocks, weather, sound or particles; heights are the top non-air block of a column.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("the_nether"));

    private final ResourceKey<Level> dimension;
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final RandomSource random = RandomSource.create();
    private final DamageSources damageSources = new DamageSources();
    private final GameRules gameRules = new GameRules();
    private final WorldBorder worldBorder = new WorldBorder();
    private long gameTime;
    private Difficulty difficulty = Difficulty.NORMAL;

    public Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.clientSide = clientSide;
    }

    public ResourceKey<Level> dimension() {
        return this.dimension;
    }

    public boolean isClientSide() {
        return this.clientSide;
    }

    @Override
    public RandomSource getRandom() {
        return this.random;
    }

    @Override
    public long getGameTime() {
        return this.gameTime;
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    public DamageSources damageSources() {
        return this.damageSources;
    }

    /**
     * The bounds are fixed at -64 to 319 in every dimension, while Minecraft takes them from the
     * dimension type, so its Nether spans only 0 to 255.
     */
    @Override
    public int getMinY() {
        return -64;
    }

    @Override
    public int getMaxY() {
        return 319;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = this.blocks.get(pos);
        return state != null ? state : Blocks.AIR.defaultBlockState();
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (this.getBlockState(pos) == state) {
            return false;
        }
        if (state.isAir()) {
            this.blocks.remove(pos);
        } else {
            this.blocks.put(pos.immutable(), state);
        }
        // Neighbours only get updateShape, passed the same flags and with no depth limit;
        // Minecraft also calls neighborChanged on them and caps the recursion.
        if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighborPos = pos.relative(direction);
                BlockState neighbor = this.getBlockState(neighborPos);
                BlockState updated = neighbor.updateShape(this, this, neighborPos, direction.getOpposite(), pos, state, this.random);
                if (updated != neighbor) {
                    this.setBlock(neighborPos, updated, flags);
                }
            }
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return this.setBlock(pos, state, Block.UPDATE_ALL);
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return this.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    /**
     * dropBlock is ignored and nothing drops, whereas Minecraft drops the block's loot when it is
     * true.
     */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        return !this.getBlockState(pos).isAir() && this.removeBlock(pos, false);
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity breaker) {
        return this.destroyBlock(pos, dropBlock);
    }

    /**
     * The heightmap type is ignored and every stored block counts; in Minecraft each type skips
     * its own set of blocks, for example MOTION_BLOCKING skips blocks that neither block motion
     * nor hold fluid.
     */
    public int getHeight(Heightmap.Types type, int x, int z) {
        int top = this.getMinY();
        for (BlockPos pos : this.blocks.keySet()) {
            if (pos.getX() == x && pos.getZ() == z) {
                top = Math.max(top, pos.getY() + 1);
            }
        }
        return top;
    }

    public Difficulty getDifficulty() {
        return this.difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    /**
     * This is always false, while Minecraft checks the weather, sky access and the biome's
     * precipitation.
     */
    public boolean isRainingAt(BlockPos pos) {
        return false;
    }

    public void tick() {
        this.gameTime++;
        for (Entity entity : List.copyOf(this.entities)) {
            if (!entity.isRemoved() && !entity.isPassenger()) {
                entity.tick();
                for (Entity passenger : entity.getPassengers()) {
                    passenger.rideTick();
                }
            }
            if (!entity.isRemoved() && entity.level() == this) {
                entity.applyEffectsFromBlocks();
            }
        }
        this.entities.removeIf(Entity::isRemoved);
    }

    /**
     * Every entity is accepted, even a duplicate, while Minecraft's server level refuses an entity
     * whose UUID is already loaded.
     */
    public boolean addFreshEntity(Entity entity) {
        this.entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) {
        this.entities.remove(entity);
    }

    public List<Entity> getEntities(Entity except, AABB area, Predicate<? super Entity> predicate) {
        return this.getEntitiesOfClass(Entity.class, area, entity -> entity != except && predicate.test(entity));
    }

    public List<Entity> getEntities(Entity except, AABB area) {
        return this.getEntities(except, area, entity -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : List.copyOf(this.entities)) {
            if (!entity.isRemoved() && type.isInstance(entity) && entity.getBoundingBox().intersects(area)
                    && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
        return this.getEntitiesOfClass(type, area, entity -> true);
    }

    public List<? extends Player> players() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : this.entities) {
            if (entity instanceof Player player && !player.isRemoved()) {
                players.add(player);
            }
        }
        return players;
    }

    public Entity getEntity(UUID uuid) {
        for (Entity entity : this.entities) {
            if (entity.getUUID().equals(uuid) && !entity.isRemoved()) {
                return entity;
            }
        }
        return null;
    }

    public Player getPlayerByUUID(UUID uuid) {
        for (Player player : this.players()) {
            if (player.getUUID().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    /**
     * Entity events, particles and sounds are dropped here; Minecraft sends them to clients.
     */
    public void broadcastEntityEvent(Entity entity, byte event) {
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }

    public void playSound(Entity source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {
    }

    public void playSound(Entity source, double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch) {
    }

    public void playSound(Entity source, double x, double y, double z, Holder<SoundEvent> sound, SoundSource category, float volume, float pitch) {
    }

    public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch, boolean distanceDelay) {
    }

    public GameRules getGameRules() {
        return this.gameRules;
    }

    public WorldBorder getWorldBorder() {
        return this.worldBorder;
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return this.blockEntities.get(pos);
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        this.blockEntities.put(blockEntity.getBlockPos(), blockEntity);
        blockEntity.setLevel(this);
    }

    public Stream<BlockState> getBlockStates(AABB area) {
        Stream.Builder<BlockState> states = Stream.builder();
        for (BlockPos pos : positionsIn(area)) {
            states.add(this.getBlockState(pos));
        }
        return states.build();
    }

    /**
     * Only block shapes are checked; Minecraft also counts entity collisions and the world border.
     */
    public boolean noCollision(Entity entity, AABB area) {
        for (BlockPos pos : positionsIn(area)) {
            if (!this.getBlockState(pos).getCollisionShape(this, pos).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private static Iterable<BlockPos> positionsIn(AABB area) {
        return BlockPos.betweenClosed(BlockPos.containing(area.minX, area.minY, area.minZ),
                BlockPos.containing(area.maxX - 1.0E-7D, area.maxY - 1.0E-7D, area.maxZ - 1.0E-7D));
    }

    public boolean isUnobstructed(Entity entity) {
        return true;
    }

    public void levelEvent(int type, BlockPos pos, int data) {
    }

    public void gameEvent(Holder<GameEvent> event, BlockPos pos, GameEvent.Context context) {
    }

    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        this.explode(source, x, y, z, radius, false, interaction);
    }

    public void explode(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        this.explode(source, null, null, new Vec3(x, y, z), radius, fire, interaction);
    }

    // Hurts the entities within twice the radius (falling off with distance, full exposure); breaks no blocks,
    // sets no fire and pushes nothing.
    public void explode(Entity source, DamageSource damageSource, ExplosionDamageCalculator calculator, Vec3 center, float radius,
            boolean fire, ExplosionInteraction interaction) {
        if (!(this instanceof ServerLevel serverLevel)) {
            return;
        }
        ExplosionDamageCalculator damageCalculator = calculator != null ? calculator : new ExplosionDamageCalculator();
        DamageSource damage = damageSource != null ? damageSource : this.damageSources().explosion(source,
                source instanceof Projectile projectile ? projectile.getOwner() : source);
        Explosion explosion = new Explosion() {
            @Override
            public Vec3 center() {
                return center;
            }

            @Override
            public float radius() {
                return radius;
            }
        };
        double diameter = radius * 2.0;
        for (Entity entity : this.getEntities(source, new AABB(center, center).inflate(diameter))) {
            double distance = Math.sqrt(entity.distanceToSqr(center.x, center.y, center.z)) / diameter;
            if (distance <= 1.0 && damageCalculator.shouldDamageEntity(explosion, entity)) {
                entity.hurtServer(serverLevel, damage, damageCalculator.getEntityDamageAmount(explosion, entity, (float) (1.0 - distance)));
            }
        }
    }

    public enum ExplosionInteraction {
        NONE,
        MOB
    }
}
