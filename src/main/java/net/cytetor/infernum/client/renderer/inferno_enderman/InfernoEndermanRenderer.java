/*
 * Renders the inferno enderman with the vanilla enderman model and render state, adding its own
 * body texture, an eyes layer and a carried-block layer. On each extraction, extractRenderState
 * copies the entity's creepy flag and carried block into the state. getRenderOffset later reads
 * that flag to add a random horizontal shake.
 */
package net.cytetor.infernum.client.renderer.inferno_enderman;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.enderman.EndermanModel;
import net.minecraft.client.renderer.block.BlockModelResolver;
import net.minecraft.client.renderer.block.model.BlockDisplayContext;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CarriedBlockLayer;
import net.minecraft.client.renderer.entity.state.EndermanRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.cytetor.infernum.entity.custom.inferno_enderman.InfernoEndermanEntity;

import org.jspecify.annotations.NonNull;

public class InfernoEndermanRenderer extends MobRenderer<InfernoEndermanEntity, EndermanRenderState, EndermanModel<EndermanRenderState>> {
    /**
     * Created once in the static block and passed to every carried-block model update.
     */
    public static final BlockDisplayContext BLOCK_DISPLAY_CONTEXT;

    static {
        BLOCK_DISPLAY_CONTEXT = BlockDisplayContext.create();
    }

    public static final Identifier BODY_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/inferno_enderman/inferno_enderman.png");

    public static final Identifier EYES_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/inferno_enderman/inferno_enderman_eyes.png");

    /**
     * One random source serves every inferno enderman this renderer draws.
     */
    private final RandomSource random = RandomSource.create();
    private final BlockModelResolver blockModelResolver;


    public InfernoEndermanRenderer(EntityRendererProvider.Context context) {
        super(context, new EndermanModel(context.bakeLayer(ModelLayers.ENDERMAN)), 0.5F);
        this.blockModelResolver = context.getBlockModelResolver();
        this.addLayer(new InfernoEndermanEyesLayer(this));
        this.addLayer(new CarriedBlockLayer(this));
    }

    @Override
    public @NonNull Vec3 getRenderOffset(@NonNull EndermanRenderState pRenderState) {
        Vec3 offset = super.getRenderOffset(pRenderState);
        if (!pRenderState.isCreepy) {
            return offset;
        } else {
            // Gaussian jitter on X and Z is scaled by the entity's scale: at scale 1 one standard
            // deviation is 0.02 blocks, and at scale 2 it is 0.04. Y is left alone, so only the
            // horizontal position shakes.
            double shakeStrength = 0.02 * pRenderState.scale;
            return offset.add(
                    this.random.nextGaussian() * shakeStrength,
                    0.0D,
                    this.random.nextGaussian() * shakeStrength
            );
        }
    }

    public @NonNull Identifier getTextureLocation(@NonNull EndermanRenderState state) {
        return BODY_TEXTURE;
    }

    @Override
    public @NonNull EndermanRenderState createRenderState() {
        return new EndermanRenderState();
    }


    public void extractRenderState(@NonNull InfernoEndermanEntity entity, @NonNull EndermanRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // Fills the humanoid-mob fields of the state, resolving held items through the item model
        // resolver.
        HumanoidMobRenderer.extractHumanoidRenderState(entity, state, partialTick, this.itemModelResolver);
        state.isCreepy = entity.isCreepy();
        BlockState blockstate = entity.getCarriedBlock();
        // A carried block is resolved into the state for the carried-block layer. With none, the
        // state's block is cleared so that layer has nothing to draw.
        if (blockstate != null) {
            this.blockModelResolver.update(state.carriedBlock, blockstate, BLOCK_DISPLAY_CONTEXT);
        } else {
            state.carriedBlock.clear();
        }



    }
}
