// Stand-in for Minecraft's AdultAndBabyModelPair: an adult and a baby model; getModel picks one by age.
package net.minecraft.client.model;

public record AdultAndBabyModelPair<T extends Model<?>>(T adultModel, T babyModel) {
    public T getModel(boolean isBaby) {
        return isBaby ? this.babyModel : this.adultModel;
    }
}
