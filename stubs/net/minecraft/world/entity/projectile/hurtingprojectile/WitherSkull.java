// Stand-in for Minecraft's WitherSkull: a hurting projectile with a saved "dangerous" flag; its own hit
// explosion is not modelled.
package net.minecraft.world.entity.projectile.hurtingprojectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class WitherSkull extends AbstractHurtingProjectile {
    private boolean dangerous;

    public WitherSkull(EntityType<? extends WitherSkull> type, Level level) {
        super(type, level);
    }

    /**
     * The flag does not change movement here. In Minecraft a dangerous skull uses a lower inertia,
     * so it flies slower.
     */
    public boolean isDangerous() {
        return this.dangerous;
    }

    public void setDangerous(boolean dangerous) {
        this.dangerous = dangerous;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean("dangerous", this.dangerous);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        this.dangerous = input.getBooleanOr("dangerous", false);
    }
}
