/*
 * Renders the infernal zombilager on the vanilla zombie villager models, adult and baby, with
 * armor and profession overlays stacked as layers. extractRenderState copies the conversion flag,
 * villager data and aggression from the entity into a ZombieVillagerRenderState. The profession
 * layer reads the villager data, getTextureLocation reads the age, and isShaking reads the
 * conversion flag.
 */
package net.cytetor.infernum.client.renderer.infernal_zombilager;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.zombie.BabyZombieVillagerModel;
import net.minecraft.client.model.monster.zombie.ZombieVillagerModel;
import net.minecraft.client.renderer.entity.ArmorModelSet;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.VillagerRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.VillagerProfessionLayer;
import net.minecraft.client.renderer.entity.state.ZombieVillagerRenderState;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.entity.custom.infernal_zombilager.InfernalZombilagerEntity;

import org.jspecify.annotations.NonNull;

public final class InfernalZombilagerRenderer
        extends HumanoidMobRenderer<InfernalZombilagerEntity, ZombieVillagerRenderState, ZombieVillagerModel<ZombieVillagerRenderState>> {

    private static final Identifier ADULT_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/infernal_zombilager/infernal_zombilager.png");
    private static final Identifier BABY_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/infernal_zombilager/infernal_zombilager_baby.png");

    public InfernalZombilagerRenderer(final EntityRendererProvider.Context context) {
        // The arguments are the adult model, the baby model, a 0.5F shadow radius and the villager
        // head transforms for items worn on the head. The armor sets are baked with the same model
        // constructors as the body, and the profession layer uses hatless models with textures
        // found under the zombie_villager folder name.
        super(
                context,
                new ZombieVillagerModel<>(context.bakeLayer(ModelLayers.ZOMBIE_VILLAGER)),
                new BabyZombieVillagerModel<>(context.bakeLayer(ModelLayers.ZOMBIE_VILLAGER_BABY)),
                0.5F,
                VillagerRenderer.CUSTOM_HEAD_TRANSFORMS
        );

        // Armor layers for the adult and baby models
        this.addLayer(new HumanoidArmorLayer<>(
                this,
                ArmorModelSet.bake(ModelLayers.ZOMBIE_VILLAGER_ARMOR, context.getModelSet(), ZombieVillagerModel::new),
                ArmorModelSet.bake(ModelLayers.ZOMBIE_VILLAGER_BABY_ARMOR, context.getModelSet(), BabyZombieVillagerModel::new),
                context.getEquipmentRenderer()
        ));

        // Villager profession overlay using the zombie_villager textures
        this.addLayer(new VillagerProfessionLayer<>(
                this,
                context.getResourceManager(),
                "zombie_villager",
                new ZombieVillagerModel<>(context.bakeLayer(ModelLayers.ZOMBIE_VILLAGER_NO_HAT)),
                new BabyZombieVillagerModel<>(context.bakeLayer(ModelLayers.ZOMBIE_VILLAGER_BABY_NO_HAT))
        ));
    }

    /**
     * Returns a fresh state; the fields set in extractRenderState are what the layers and the
     * texture lookup read.
     */
    @Override
    public @NonNull ZombieVillagerRenderState createRenderState() {
        return new ZombieVillagerRenderState();
    }

    @Override
    public void extractRenderState(
            final InfernalZombilagerEntity entity,
            final ZombieVillagerRenderState state,
            final float partialTick
    ) {
        // The base call sets the shared humanoid fields, including the isBaby flag used by
        // getTextureLocation, before the zombilager fields are added.
        super.extractRenderState(entity, state, partialTick);
        state.isConverting = entity.isConverting();
        // villagerData feeds the profession overlay added in the constructor.
        state.villagerData = entity.getVillagerData();
        state.isAggressive = entity.isAggressive();
    }

    @Override
    public @NonNull Identifier getTextureLocation(final ZombieVillagerRenderState state) {
        // Only age picks the texture; profession and conversion leave the base skin unchanged.
        return state.isBaby ? BABY_TEXTURE : ADULT_TEXTURE;
    }

    @Override
    protected boolean isShaking(final ZombieVillagerRenderState state) {
        // The model shakes whenever the base renderer already asks for it, and also while the
        // entity is converting.
        return super.isShaking(state) || state.isConverting;
    }
}
