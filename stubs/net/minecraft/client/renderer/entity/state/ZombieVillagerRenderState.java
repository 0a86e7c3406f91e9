// Stand-in for Minecraft's ZombieVillagerRenderState: zombie render state with villager data; plain fields.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.npc.villager.VillagerData;

public class ZombieVillagerRenderState extends ZombieRenderState implements VillagerDataHolderRenderState {
    public VillagerData villagerData;

    @Override
    public VillagerData getVillagerData() {
        return this.villagerData;
    }
}
