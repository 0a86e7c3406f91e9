// Stand-in for Minecraft's AbstractHorseRenderer: adult and baby equine models; copies the saddle and
// body armour stacks into the state.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.EquineRenderState;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.equine.AbstractHorse;

/**
 * Only the two stacks are copied here; Minecraft also fills the ridden flag and the tail, eating
 * and standing animations.
 */
public abstract class AbstractHorseRenderer<T extends AbstractHorse, S extends EquineRenderState, M extends EntityModel<? super S>>
        extends AgeableMobRenderer<T, S, M> {
    public AbstractHorseRenderer(EntityRendererProvider.Context context, EntityModel<? super S> adultModel,
            EntityModel<? super S> babyModel) {
        super(context, adultModel, babyModel, 0.75F);
    }

    @Override
    public void extractRenderState(T entity, S state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.saddle = entity.getItemBySlot(EquipmentSlot.SADDLE).copy();
        state.bodyArmorItem = entity.getItemBySlot(EquipmentSlot.BODY).copy();
    }
}
