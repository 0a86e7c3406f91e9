// Stand-in for Minecraft's LightningBoltRenderState: render state of a lightning bolt: the seed its shape comes from; plain fields.
package net.minecraft.client.renderer.entity.state;

public class LightningBoltRenderState extends EntityRenderState {
    public long seed;
}
