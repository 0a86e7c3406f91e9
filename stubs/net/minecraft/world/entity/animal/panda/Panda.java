// Stand-in for Minecraft's Panda: an Animal with a main and a hidden gene (random on spawn, one from each parent
// when bred, saved) and sit, eat, on-back, roll and sneeze flags; a roll ends after 32 ticks and a sneeze after 20.
// No eating of held items, animations or sounds.
package net.minecraft.world.entity.animal.panda;

import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class Panda extends Animal {
    private Gene mainGene = Gene.NORMAL;
    private Gene hiddenGene = Gene.NORMAL;
    private boolean sitting;
    private boolean eating;
    private boolean onBack;
    private boolean rolling;
    private boolean sneezing;
    private int actionTicks;

    public Panda(EntityType<? extends Panda> type, Level level) {
        super(type, level);
    }

    public Gene getMainGene() {
        return this.mainGene;
    }

    public void setMainGene(Gene gene) {
        this.mainGene = gene;
    }

    public Gene getHiddenGene() {
        return this.hiddenGene;
    }

    public void setHiddenGene(Gene gene) {
        this.hiddenGene = gene;
    }

    public Gene getVariant() {
        return !this.mainGene.isRecessive() || this.mainGene == this.hiddenGene ? this.mainGene : Gene.NORMAL;
    }

    public boolean isLazy() {
        return this.getVariant() == Gene.LAZY;
    }

    public boolean isWorried() {
        return this.getVariant() == Gene.WORRIED;
    }

    public boolean isPlayful() {
        return this.getVariant() == Gene.PLAYFUL;
    }

    public boolean isWeak() {
        return this.getVariant() == Gene.WEAK;
    }

    /**
     * No mutation here, while vanilla replaces each inherited gene with a random one at a small
     * chance.
     */
    public void setGeneFromParents(Panda father, Panda mother) {
        this.setMainGene(father.random.nextBoolean() ? father.getMainGene() : father.getHiddenGene());
        this.setHiddenGene(mother.random.nextBoolean() ? mother.getMainGene() : mother.getHiddenGene());
    }

    /**
     * Empty here, while vanilla lowers max health for a weak panda and speed for a lazy one.
     */
    public void setAttributes() {
    }

    public boolean isSitting() {
        return this.sitting;
    }

    public void sit(boolean sitting) {
        this.sitting = sitting;
    }

    public boolean isEating() {
        return this.eating;
    }

    public void eat(boolean eating) {
        this.eating = eating;
    }

    public boolean isOnBack() {
        return this.onBack;
    }

    public void setOnBack(boolean onBack) {
        this.onBack = onBack;
    }

    public boolean isRolling() {
        return this.rolling;
    }

    public void roll(boolean rolling) {
        this.rolling = rolling;
        this.actionTicks = 0;
    }

    public boolean isSneezing() {
        return this.sneezing;
    }

    public void sneeze(boolean sneezing) {
        this.sneezing = sneezing;
        this.actionTicks = 0;
    }

    public boolean canPerformAction() {
        return !this.sitting && !this.eating && !this.onBack && !this.rolling;
    }

    @Override
    public void tick() {
        super.tick();
        if ((this.rolling || this.sneezing) && ++this.actionTicks > (this.rolling ? 32 : 20)) {
            this.rolling = false;
            this.sneezing = false;
        }
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData groupData) {
        this.setMainGene(Gene.getRandom(level.getRandom()));
        this.setHiddenGene(Gene.getRandom(level.getRandom()));
        this.setAttributes();
        return super.finalizeSpawn(level, difficulty, reason, groupData);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putString("MainGene", this.mainGene.name());
        output.putString("HiddenGene", this.hiddenGene.name());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // Genes are read with valueOf on enum constant names, which throws
        // IllegalArgumentException on any other string, while vanilla saves lowercase names and
        // falls back to normal.
        this.mainGene = Gene.valueOf(input.getStringOr("MainGene", "NORMAL"));
        this.hiddenGene = Gene.valueOf(input.getStringOr("HiddenGene", "NORMAL"));
    }

    public enum Gene {
        NORMAL(false), LAZY(false), WORRIED(false), PLAYFUL(false), BROWN(true), WEAK(true), AGGRESSIVE(false);

        private final boolean recessive;

        Gene(boolean recessive) {
            this.recessive = recessive;
        }

        public boolean isRecessive() {
            return this.recessive;
        }

        public static Gene getRandom(RandomSource random) {
            // Each of the seven genes comes up one time in seven, while vanilla weights them so
            // that normal is the most common.
            return values()[random.nextInt(values().length)];
        }
    }
}
