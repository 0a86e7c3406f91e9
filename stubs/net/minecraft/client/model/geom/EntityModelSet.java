// Stand-in for Minecraft's EntityModelSet: layer definitions by location; bakeLayer builds a fresh part tree or throws for an unknown layer.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots;

    public EntityModelSet(Map<ModelLayerLocation, LayerDefinition> roots) {
        this.roots = roots;
    }

    // Vanilla geometry is not stood in: every vanilla layer is an empty root part.
    public static EntityModelSet vanilla() {
        Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();
        ModelLayers.getKnownLocations().forEach(location -> roots.put(location, LayerDefinition.create(new MeshDefinition(), 64, 64)));
        return new EntityModelSet(roots);
    }

    public ModelPart bakeLayer(ModelLayerLocation location) {
        LayerDefinition definition = this.roots.get(location);
        if (definition == null) {
            throw new IllegalArgumentException("No model for layer " + location);
        }
        return definition.bakeRoot();
    }
}
