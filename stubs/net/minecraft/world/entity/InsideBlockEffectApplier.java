// Stand-in for Minecraft's InsideBlockEffectApplier: collects effects of the blocks an entity stands in;
// the stand-in applies none.
package net.minecraft.world.entity;

public interface InsideBlockEffectApplier {
    InsideBlockEffectApplier NOOP = new InsideBlockEffectApplier() {
    };
}
