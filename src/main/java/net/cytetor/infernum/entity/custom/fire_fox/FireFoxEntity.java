/*
 * Models a fox with two flame variants kept in a synced int and saved by name. The variant sets
 * base health, speed, damage and follow range, how long a hit target burns, and how often the
 * client shows flame particles. Natural spawns roll the variant 50/50 and heal to the new maximum;
 * bred young take one parent's variant. Fire and lava carry no pathing penalty, and isOnFire
 * returns false.
 */
package net.cytetor.infernum.entity.custom.fire_fox;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.fox.Fox;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.cytetor.infernum.entity.ModEntities;

import org.jspecify.annotations.Nullable;

public class FireFoxEntity extends Fox {
  private static final EntityDataAccessor<Integer> DATA_FIRE_VARIANT =
      SynchedEntityData.defineId(FireFoxEntity.class, EntityDataSerializers.INT);

  private static final String VARIANT_SAVE_TAG   = "FireFoxVariant";
  /**
   * Half of finalized spawns become White Flame.
   */
  private static final float  WHITE_FLAME_TEST_CHANCE = 0.50F; // chance a spawned fox is White Flame

  /**
   * Fire values seed createAttributes; applyVariantAttributes overwrites all four per variant.
   */
  private static final double FIRE_HEALTH         = 20.0;
  private static final double FIRE_SPEED          = 0.32;
  private static final double FIRE_DAMAGE         = 4.0;
  private static final double FIRE_FOLLOW_RANGE   = 32.0;

  private static final double WHITE_FLAME_HEALTH       = 28.0;
  private static final double WHITE_FLAME_SPEED        = 0.36;
  private static final double WHITE_FLAME_DAMAGE       = 6.0;
  private static final double WHITE_FLAME_FOLLOW_RANGE = 48.0;

  public enum FireVariant implements StringRepresentable {
    FIRE(0, "fire"),
    WHITE_FLAME(1, "white_flame");

    private final int    id;
    private final String serializedName;

    FireVariant(int id, String serializedName) {
      this.id             = id;
      this.serializedName = serializedName;
    }

    public int id() { return id; }

    @Override
    public String getSerializedName() { return serializedName; }

    public static FireVariant byId(int id) {
      // Any id other than 1 resolves to FIRE.
      return id == WHITE_FLAME.id ? WHITE_FLAME : FIRE;
    }

    public static FireVariant byName(String name) {
      // Unknown or empty names fall back to FIRE.
      for (FireVariant variant : values()) {
        if (variant.serializedName.equals(name)) {
          return variant;
        }
      }
      return FIRE;
    }
  }

  public FireFoxEntity(EntityType<? extends FireFoxEntity> entityType, Level level) {
    super(entityType, level);

    // Fire and lava carry no pathfinding penalty
    setPathfindingMalus(PathType.FIRE,             0.0F);
    setPathfindingMalus(PathType.FIRE_IN_NEIGHBOR, 0.0F);
    setPathfindingMalus(PathType.LAVA, 0.0F);
  }

  public static AttributeSupplier.Builder createAttributes() {
    return Animal.createAnimalAttributes()
        .add(Attributes.MAX_HEALTH,    FIRE_HEALTH)
        .add(Attributes.MOVEMENT_SPEED, FIRE_SPEED)
        .add(Attributes.ATTACK_DAMAGE,  FIRE_DAMAGE)
        .add(Attributes.SAFE_FALL_DISTANCE, 6.0)
        .add(Attributes.FOLLOW_RANGE,   FIRE_FOLLOW_RANGE);
  }

  @Override
  protected void defineSynchedData(SynchedEntityData.Builder builder) {
    super.defineSynchedData(builder);
    // A new fox is FIRE (id 0) until finalizeSpawn, breeding or loaded data changes it.
    builder.define(DATA_FIRE_VARIANT, FireVariant.FIRE.id());
  }


  @Override
  protected void addAdditionalSaveData(ValueOutput output) {
    super.addAdditionalSaveData(output);
    // Saved by name ("fire" or "white_flame"), not by numeric id.
    output.putString(VARIANT_SAVE_TAG, getFireVariant().getSerializedName());
  }


  @Override
  protected void readAdditionalSaveData(ValueInput input) {
    super.readAdditionalSaveData(input);

    FireVariant variant = FireVariant.byName(
        input.getStringOr(VARIANT_SAVE_TAG, FireVariant.FIRE.getSerializedName())
    );
    // Passes false so the loaded health is kept, unless it exceeds the variant's maximum.
    setFireVariant(variant, false);
  }

  public FireVariant getFireVariant() {
    return FireVariant.byId(entityData.get(DATA_FIRE_VARIANT));
  }

  public void setFireVariant(FireVariant variant) {
    // Changes the variant without healing; health is only clamped down if needed.
    setFireVariant(variant, false);
  }

  public void setFireVariant(FireVariant variant, boolean healToFull) {
    entityData.set(DATA_FIRE_VARIANT, variant.id());
    applyVariantAttributes(healToFull);
  }


  private void applyVariantAttributes(boolean healToFull) {
    // Reads the variant back from synced data. For WHITE_FLAME this gives 28 health, 0.36 speed, 6
    // damage and 48 range. Without healing, a fox at 25 health switched to FIRE (max 20) is
    // clamped to 20.
    FireVariant variant = getFireVariant();

    double health       = variant == FireVariant.WHITE_FLAME ? WHITE_FLAME_HEALTH       : FIRE_HEALTH;
    double speed        = variant == FireVariant.WHITE_FLAME ? WHITE_FLAME_SPEED        : FIRE_SPEED;
    double damage       = variant == FireVariant.WHITE_FLAME ? WHITE_FLAME_DAMAGE       : FIRE_DAMAGE;
    double followRange  = variant == FireVariant.WHITE_FLAME ? WHITE_FLAME_FOLLOW_RANGE : FIRE_FOLLOW_RANGE;

    setBaseValue(Attributes.MAX_HEALTH,    health);
    setBaseValue(Attributes.MOVEMENT_SPEED, speed);
    setBaseValue(Attributes.ATTACK_DAMAGE,  damage);
    setBaseValue(Attributes.FOLLOW_RANGE,   followRange);

    if (healToFull) {
      setHealth(getMaxHealth());
    } else if (getHealth() > getMaxHealth()) {
      setHealth(getMaxHealth());
    }
  }


  private void setBaseValue(Holder<Attribute> attribute, double value) {
    AttributeInstance instance = getAttribute(attribute);
    // If the fox has no such attribute, the value is skipped rather than failing.
    if (instance != null) {
      instance.setBaseValue(value);
    }
  }

  @Override
  public @Nullable SpawnGroupData finalizeSpawn(
      ServerLevelAccessor level,
      DifficultyInstance difficulty,
      EntitySpawnReason spawnReason,
      @Nullable SpawnGroupData groupData
  ) {
    SpawnGroupData data = super.finalizeSpawn(level, difficulty, spawnReason, groupData);

    FireVariant variant = level.getRandom().nextFloat() < WHITE_FLAME_TEST_CHANCE
        ? FireVariant.WHITE_FLAME
        : FireVariant.FIRE;

    // Heals to full so a fresh White Flame starts at 28 health rather than the 20 from
    // createAttributes.
    setFireVariant(variant, true);
    return data;
  }


  @Override
  public @Nullable FireFoxEntity getBreedOffspring(ServerLevel level, AgeableMob partner) {
    FireFoxEntity baby = ModEntities.FIRE_FOX.get().create(level, EntitySpawnReason.BREEDING);
    // If creation fails, no offspring is produced.
    if (baby == null) return null;

    // 50/50 variant inheritance from either parent
    FireVariant inherited;
    // Only a FireFox partner can pass on its variant, on a coin flip; with any other partner the
    // baby always gets this fox's variant.
    if (partner instanceof FireFoxEntity otherFox && this.random.nextBoolean()) {
      inherited = otherFox.getFireVariant();
    } else {
      inherited = this.getFireVariant();
    }

    baby.setFireVariant(inherited, true);
    return baby;
  }


  @Override
  public boolean doHurtTarget(ServerLevel level, Entity target) {
    boolean hit = super.doHurtTarget(level, target);
    if (hit) {
      // Only a landed hit sets the target on fire: 8 seconds for White Flame, 5 for Fire.
      float fireSeconds = getFireVariant() == FireVariant.WHITE_FLAME ? 8.0F : 5.0F;
      target.igniteForSeconds(fireSeconds);
    }
    return hit;
  }


  @Override
  public void tick() {
    super.tick();
    // Particles are visual only, so the server skips them.
    if (!level().isClientSide()) return;

    // White Flame emits particles more often than regular Fire
    int chance = getFireVariant() == FireVariant.WHITE_FLAME ? 4 : 7;
    if (random.nextInt(chance) != 0) return;

    // The spawn point is within ±0.275 horizontally and 0.20–0.65 above the feet.
    double x = getX() + (random.nextDouble() - 0.5) * 0.55;
    double y = getY() + 0.20 + random.nextDouble() * 0.45;
    double z = getZ() + (random.nextDouble() - 0.5) * 0.55;

    level().addParticle(ParticleTypes.FLAME, x, y, z, 0.0, 0.01, 0.0);

    // White Flame gets extra end rod sparkles on top of the fire particle
    if (getFireVariant() == FireVariant.WHITE_FLAME && random.nextInt(3) == 0) {
      level().addParticle(ParticleTypes.END_ROD, x, y, z, 0.0, 0.005, 0.0);
    }
  }


  @Override
  public boolean isOnFire() {
    // Never reported as burning
    return false;
  }
}
