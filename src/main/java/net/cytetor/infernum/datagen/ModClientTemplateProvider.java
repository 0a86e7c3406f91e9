/*
 * Copies the JSON templates under src/datagen/templates/assets into the resource pack output
 * folder.
 */
package net.cytetor.infernum.datagen;

import net.minecraft.data.PackOutput;

public final class ModClientTemplateProvider extends ModJsonTemplateProvider {
    public ModClientTemplateProvider(PackOutput output) {
        super(output, PackOutput.Target.RESOURCE_PACK, "assets", "Infernum Consolidated Client Resources");
    }
}
