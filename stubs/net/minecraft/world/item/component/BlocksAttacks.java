// Stand-in for Minecraft's BlocksAttacks component: how an item blocks attacks; blocking itself is not modelled.
package net.minecraft.world.item.component;

import java.util.List;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageType;

/**
 * Holds only the fields; unlike Minecraft's record, it has no methods to resolve blocked damage or
 * hurt the blocking item.
 */
public record BlocksAttacks(float blockDelaySeconds, float disableCooldownScale, List<DamageReduction> damageReductions,
                            ItemDamageFunction itemDamage, Optional<HolderSet<DamageType>> bypassedBy,
                            Optional<Holder<SoundEvent>> blockSound, Optional<Holder<SoundEvent>> disableSound) {
    public record DamageReduction(float horizontalBlockingAngle, Optional<HolderSet<DamageType>> type, float base,
                                  float factor) {
    }

    public record ItemDamageFunction(float threshold, float base, float factor) {
    }
}
