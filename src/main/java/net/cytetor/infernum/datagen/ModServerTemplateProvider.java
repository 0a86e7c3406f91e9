/*
 * Binds ModJsonTemplateProvider to the server-side DATA_PACK target, passing "data" and the label
 * "Infernum Consolidated Server Data" as its settings.
 */
package net.cytetor.infernum.datagen;

import net.minecraft.data.PackOutput;

public final class ModServerTemplateProvider extends ModJsonTemplateProvider {
    public ModServerTemplateProvider(PackOutput output) {
        super(
                output,
                PackOutput.Target.DATA_PACK,
                "data",
                "Infernum Consolidated Server Data"
        );
    }
}
