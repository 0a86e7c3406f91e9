// Stand-in for the client half of the host's setup: posts the renderer registration events on the mod bus
// and keeps what they collect (layer definitions, renderer providers by entity type); context() gives a
// renderer context whose model set bakes the vanilla layers (as empty roots) and the registered ones;
// no window, no drawing.
package net.neoforged.fml.loading;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public final class ClientSetup {
    private static final Map<ModelLayerLocation, LayerDefinition> LAYER_DEFINITIONS = new LinkedHashMap<>();
    private static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new LinkedHashMap<>();

    private ClientSetup() {
    }

    public static void run(IEventBus modBus) {
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(LAYER_DEFINITIONS));
        modBus.post(new EntityRenderersEvent.RegisterRenderers(RENDERERS));
    }

    public static Map<ModelLayerLocation, LayerDefinition> layerDefinitions() {
        return LAYER_DEFINITIONS;
    }

    public static Map<EntityType<?>, EntityRendererProvider<?>> renderers() {
        return RENDERERS;
    }

    public static EntityRendererProvider.Context context() {
        Map<ModelLayerLocation, LayerDefinition> roots = new LinkedHashMap<>();
        ModelLayers.getKnownLocations().forEach(location -> roots.put(location, LayerDefinition.create(new MeshDefinition(), 64, 64)));
        roots.putAll(LAYER_DEFINITIONS);
        return new EntityRendererProvider.Context(new EntityModelSet(roots));
    }
}
