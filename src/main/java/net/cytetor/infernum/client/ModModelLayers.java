package net.cytetor.infernum.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.Identifier;

/**
 * Model layers of the mod's own models, each "infernum:<name>" with the "main" layer; ModClientEvents
 * registers a definition for every one. The boat layers follow vanilla's "boat/<wood>" naming, from
 * which BoatRenderer also derives the boat texture (textures/entity/boat/inferno_essence.png).
 */
public final class ModModelLayers {

    /**
     * Each name becomes the path "infernum:<name>" with layer "main", so names must stay unique or
     * two constants compare equal.
     */
    public static final ModelLayerLocation DEMON = register("demon");
    public static final ModelLayerLocation EMBER_SERPENT = register("ember_serpent");
    public static final ModelLayerLocation INFERNAL_BEAST = register("infernal_beast");
    public static final ModelLayerLocation INFERNAL_EYE = register("infernal_eye");
    public static final ModelLayerLocation INFERNAL_HOARDE = register("infernal_hoarde");
    public static final ModelLayerLocation INFERNAL_KNIGHT = register("infernal_knight");
    public static final ModelLayerLocation INFERNAL_TYRANT = register("infernal_tyrant");
    public static final ModelLayerLocation INFERNUM = register("infernum");
    public static final ModelLayerLocation MALFURYX = register("malfuryx");
    public static final ModelLayerLocation PYERLING_WYRN = register("pyerling_wyrn");
    public static final ModelLayerLocation QUEEN_FIRE_BEE = register("queen_fire_bee");

    public static final ModelLayerLocation INFERNO_ESSENCE_BOAT = register("boat/inferno_essence");
    /**
     * Chest boats use the "chest_boat/" prefix with the same wood name as the plain boat above.
     */
    public static final ModelLayerLocation INFERNO_ESSENCE_CHEST_BOAT = register("chest_boat/inferno_essence");

    // Prevent instantiation
    private ModModelLayers() {}

    private static ModelLayerLocation register(String name) {
        // The layer part is "main" for every entry; only the path tells layers apart.
        return new ModelLayerLocation(Identifier.fromNamespaceAndPath("infernum", name), "main");
    }
}
