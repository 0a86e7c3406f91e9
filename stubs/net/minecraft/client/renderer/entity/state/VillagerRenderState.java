// Stand-in for Minecraft's VillagerRenderState: render state of a villager with its villager data; plain fields.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.npc.villager.VillagerData;

public class VillagerRenderState extends HoldingEntityRenderState implements VillagerDataHolderRenderState {
    public VillagerData villagerData;

    @Override
    public VillagerData getVillagerData() {
        return this.villagerData;
    }
}
