// Stand-in for Minecraft's LivingEntity: attributes from its type's AttributeSupplier (health backed by
// MAX_HEALTH), effects, equipment, item use that finishes after the item's use duration, hurt/heal/death with the
// last attacker; a swing of the arm that runs over 6 ticks; tick runs aiStep, and travel steps by a rider's input. No
// movement physics.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private static final int SWING_DURATION = 6;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemTicks;
    private final Map<Holder<Attribute>, AttributeInstance> attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private int stingerCount;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;
    public int deathTime;
    public int hurtTime;
    public float xxa;
    public float yya;
    public float zza;
    private float speed;
    private boolean swinging;
    private int swingTime;
    private float attackAnim;
    private float oAttackAnim;

    public float yBodyRot;
    public float yHeadRot;
    public final WalkAnimationState walkAnimation = new WalkAnimationState();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        this.attributes = (supplier != null ? supplier : createLivingAttributes().build()).createInstances();
        this.health = this.getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS)
                .add(Attributes.STEP_HEIGHT).add(Attributes.SAFE_FALL_DISTANCE).add(Attributes.FALL_DAMAGE_MULTIPLIER)
                .add(Attributes.JUMP_STRENGTH);
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return this.attributes.get(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        AttributeInstance instance = this.getAttribute(attribute);
        return instance != null ? instance.getValue() : attribute.value().getDefaultValue();
    }

    public float getHealth() {
        return this.health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, this.getMaxHealth()));
    }

    public float getMaxHealth() {
        return (float) this.getAttributeValue(Attributes.MAX_HEALTH);
    }

    public void heal(float amount) {
        if (this.health > 0.0F) {
            this.setHealth(this.health + amount);
        }
    }

    @Override
    public boolean isPickable() {
        return !this.isRemoved();
    }

    public boolean isDeadOrDying() {
        return this.health <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && !this.isDeadOrDying();
    }

    public float getYHeadRot() {
        return this.yHeadRot;
    }

    public void setYHeadRot(float yHeadRot) {
        this.yHeadRot = yHeadRot;
    }

    public float getScale() {
        // This is fixed at 1, unlike Minecraft, which multiplies by the scale attribute.
        return 1.0F;
    }

    public float getAgeScale() {
        return this.isBaby() ? 0.5F : 1.0F;
    }

    public boolean isSleeping() {
        // This is always false here. Minecraft reports whether a sleeping position is set.
        return false;
    }

    public boolean isBaby() {
        return false;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Damage is taken in full here. There is none of the armour, enchantment or
        // invulnerability-tick reduction that Minecraft applies.
        if (this.isRemoved() || this.isDeadOrDying() || (source.isFire() && (this.fireImmune() || this.hasEffect(MobEffects.FIRE_RESISTANCE)))) {
            return false;
        }
        if (source.getEntity() instanceof LivingEntity attacker) {
            this.setLastHurtByMob(attacker);
        }
        this.setHealth(this.health - amount);
        this.hurtTime = 10;
        if (this.isDeadOrDying()) {
            this.die(source);
        }
        return true;
    }

    public void die(DamageSource source) {
        // Only the custom death loot drops here. Minecraft also drops the loot table.
        if (this.level() instanceof ServerLevel serverLevel) {
            this.dropCustomDeathLoot(serverLevel, source, source.getEntity() instanceof net.minecraft.world.entity.player.Player);
        }
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean causedByPlayer) {
    }

    public boolean canAttack(LivingEntity target) {
        return target.isAlive() && target != this;
    }

    public LivingEntity getLastHurtByMob() {
        return this.lastHurtByMob;
    }

    public int getLastHurtByMobTimestamp() {
        return this.lastHurtByMobTimestamp;
    }

    public void setLastHurtByMob(LivingEntity mob) {
        this.lastHurtByMob = mob;
        this.lastHurtByMobTimestamp = this.tickCount;
    }

    public LivingEntity getLastHurtMob() {
        return this.lastHurtMob;
    }

    public int getLastHurtMobTimestamp() {
        return this.lastHurtMobTimestamp;
    }

    public void setLastHurtMob(Entity mob) {
        this.lastHurtMob = mob instanceof LivingEntity living ? living : null;
        this.lastHurtMobTimestamp = this.tickCount;
    }

    public boolean addEffect(MobEffectInstance effect) {
        return this.addEffect(effect, null);
    }

    public boolean addEffect(MobEffectInstance effect, Entity source) {
        MobEffectInstance old = this.activeEffects.get(effect.getEffect());
        if (old != null && (old.getAmplifier() > effect.getAmplifier()
                || old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration())) {
            return false;
        }
        this.activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return this.activeEffects.containsKey(effect);
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return this.activeEffects.get(effect);
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        return this.activeEffects.remove(effect) != null;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return this.equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        this.equipment.put(slot, stack);
    }

    // Whether this mob takes an item put into the slot by another (as a saddle is put on).
    public boolean canUseSlot(EquipmentSlot slot) {
        return true;
    }

    public void startUsingItem(InteractionHand hand) {
        this.useItem = this.getItemInHand(hand);
        this.useItemTicks = 0;
    }

    public boolean isUsingItem() {
        return !this.useItem.isEmpty();
    }

    public ItemStack getUseItem() {
        return this.useItem;
    }

    public int getTicksUsingItem() {
        return this.isUsingItem() ? this.useItemTicks : 0;
    }

    protected void completeUsingItem() {
        this.useItem.getItem().finishUsingItem(this.useItem, this.level(), this);
        this.stopUsingItem();
    }

    public void stopUsingItem() {
        this.useItem = ItemStack.EMPTY;
        this.useItemTicks = 0;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return this.getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        this.setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() {
        return this.getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public boolean hasInfiniteMaterials() {
        return false;
    }

    public void swing(InteractionHand hand) {
        // The swing always lasts SWING_DURATION ticks here. Minecraft lengthens or shortens it
        // with Mining Fatigue and Haste.
        this.swinging = true;
        this.swingTime = 0;
    }

    // The swing's progress from 0 to 1, between the last tick's and this tick's; a swing that ended this tick runs on to 1.
    public float getAttackAnim(float partialTick) {
        float step = this.attackAnim - this.oAttackAnim;
        return this.oAttackAnim + (step < 0.0F ? step + 1.0F : step) * partialTick;
    }

    private void updateSwingTime() {
        this.oAttackAnim = this.attackAnim;
        if (this.swinging && ++this.swingTime >= SWING_DURATION) {
            this.swinging = false;
            this.swingTime = 0;
        }
        this.attackAnim = (float) this.swingTime / SWING_DURATION;
    }

    protected boolean shouldTakeDrowningDamage() {
        return this.getAirSupply() <= -20;
    }

    public boolean isSensitiveToWater() {
        return false;
    }

    protected SoundEvent getHurtSound(DamageSource source) {
        // This is null here, where Minecraft gives the generic hurt sound. The death sound below
        // is null in the same way.
        return null;
    }

    protected SoundEvent getDeathSound() {
        return null;
    }

    public float getSpeed() {
        return this.speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void knockback(double strength, double x, double z) {
        // Minecraft halves the current motion and lifts an entity that is on the ground before it
        // pushes. Here the push is only subtracted from the motion.
        strength *= 1.0 - this.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (strength > 0.0 && x * x + z * z > 1.0E-5) {
            Vec3 push = new Vec3(x, 0.0, z).normalize().scale(strength);
            this.setDeltaMovement(this.getDeltaMovement().subtract(push.x, 0.0, push.z));
            this.hurtMarked = true;
        }
    }

    public float getVoicePitch() {
        // This is fixed at 1. Minecraft randomises the pitch and raises it for babies.
        return 1.0F;
    }

    // Blocks are not ray-cast in the stand-in: any entity in the same level is in sight.
    public boolean hasLineOfSight(Entity entity) {
        return entity.level() == this.level();
    }

    protected float getSoundVolume() {
        return 1.0F;
    }

    public void jumpFromGround() {
        Vec3 motion = this.getDeltaMovement();
        // The raw attribute is set as the vertical speed. There is no block jump factor, Jump
        // Boost or sprint boost, which Minecraft adds.
        this.setDeltaMovement(motion.x, this.getAttributeValue(Attributes.JUMP_STRENGTH), motion.z);
    }

    public void setYBodyRot(float yBodyRot) {
        this.yBodyRot = yBodyRot;
    }

    public boolean isHolding(Item item) {
        return this.getMainHandItem().is(item) || this.getItemBySlot(EquipmentSlot.OFFHAND).is(item);
    }

    public boolean canStandOnFluid(FluidState fluid) {
        return false;
    }

    @Override
    public void tick() {
        super.tick();
        if (!this.isRemoved()) {
            this.updateSwingTime();
            this.aiStep();
        }
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (this.hurtTime > 0) {
            this.hurtTime--;
        }
        if (this.isUsingItem() && ++this.useItemTicks == this.useItem.getItem().getUseDuration(this.useItem, this)) {
            this.completeUsingItem();
        }
        Iterator<MobEffectInstance> effects = this.activeEffects.values().iterator();
        while (effects.hasNext()) {
            if (!effects.next().tick()) {
                effects.remove();
            }
        }
        if (this.isDeadOrDying() && ++this.deathTime >= 20) {
            this.remove(RemovalReason.KILLED);
        }
    }

    public void aiStep() {
        if (this.level() instanceof ServerLevel) {
            this.serverAiStep();
        }
        Vec3 input = new Vec3(this.xxa, this.yya, this.zza);
        if (this.getControllingPassenger() instanceof Player rider && this.isAlive()) {
            this.travelRidden(rider, input);
        } else {
            this.travel(input);
        }
    }

    private void travelRidden(Player rider, Vec3 input) {
        Vec3 riddenInput = this.getRiddenInput(rider, input);
        this.tickRidden(rider, riddenInput);
        if (this.isLocalInstanceAuthoritative()) {
            this.setSpeed(this.getRiddenSpeed(rider));
            this.travel(riddenInput);
        }
    }

    protected void tickRidden(Player rider, Vec3 riddenInput) {
    }

    protected Vec3 getRiddenInput(Player rider, Vec3 input) {
        return input;
    }

    protected float getRiddenSpeed(Player rider) {
        return this.getSpeed();
    }

    protected void serverAiStep() {
    }

    // Steps by the input (a rider's steering) at its speed along its yaw; its own motion, gravity and collisions aren't applied.
    public void travel(Vec3 input) {
        Vec3 motion = this.getDeltaMovement();
        this.moveRelative(this.getSpeed(), input);
        if (this.getDeltaMovement() != motion) {
            this.move(MoverType.SELF, this.getDeltaMovement().subtract(motion));
            this.setDeltaMovement(motion);
        }
    }

    public int getStingerCount() {
        return this.stingerCount;
    }

    public void setStingerCount(int count) {
        this.stingerCount = count;
    }

    protected int increaseAirSupply(int currentSupply) {
        return Math.min(currentSupply + 4, this.getMaxAirSupply());
    }

    public boolean isEffectiveAi() {
        return !this.level().isClientSide();
    }

    public void take(Entity entity, int amount) {
    }
}
