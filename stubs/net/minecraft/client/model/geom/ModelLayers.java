// Stand-in for Minecraft's ModelLayers: the vanilla layer locations the mod uses, kept in a known-locations set.
package net.minecraft.client.model.geom;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.client.renderer.entity.ArmorModelSet;
import net.minecraft.resources.Identifier;

/**
 * Puts every location made through register into ALL_MODELS, and getKnownLocations streams them in
 * declaration order so EntityModelSet.vanilla() can give each one an empty root part; only the
 * layers listed here exist, a small subset of Minecraft's ModelLayers.
 */
public class ModelLayers {
    private static final Set<ModelLayerLocation> ALL_MODELS = new LinkedHashSet<>();
    public static final ModelLayerLocation COW = register("cow", "main");
    public static final ModelLayerLocation COW_BABY = register("cow_baby", "main");
    public static final ModelLayerLocation DOLPHIN = register("dolphin", "main");
    public static final ModelLayerLocation DOLPHIN_BABY = register("dolphin_baby", "main");
    public static final ModelLayerLocation ENDERMAN = register("enderman", "main");
    public static final ModelLayerLocation HORSE = register("horse", "main");
    public static final ModelLayerLocation HORSE_ARMOR = register("horse", "armor");
    public static final ModelLayerLocation HORSE_BABY = register("horse_baby", "main");
    public static final ModelLayerLocation HORSE_SADDLE = register("horse", "saddle");
    public static final ModelLayerLocation PARCHED = register("parched", "main");
    public static final ModelLayerLocation PIG = register("pig", "main");
    public static final ModelLayerLocation PIG_BABY = register("pig_baby", "main");
    public static final ModelLayerLocation PIG_SADDLE = register("pig", "saddle");
    public static final ModelLayerLocation PILLAGER = register("pillager", "main");
    public static final ModelLayerLocation POLAR_BEAR = register("polar_bear", "main");
    public static final ModelLayerLocation POLAR_BEAR_BABY = register("polar_bear_baby", "main");
    public static final ModelLayerLocation RABBIT = register("rabbit", "main");
    public static final ModelLayerLocation RABBIT_BABY = register("rabbit_baby", "main");
    public static final ModelLayerLocation RAVAGER = register("ravager", "main");
    public static final ModelLayerLocation SHEEP = register("sheep", "main");
    public static final ModelLayerLocation SHEEP_BABY = register("sheep_baby", "main");
    public static final ModelLayerLocation SHEEP_BABY_WOOL = register("sheep_baby", "wool");
    public static final ModelLayerLocation SHEEP_WOOL = register("sheep", "wool");
    public static final ModelLayerLocation SHEEP_WOOL_UNDERCOAT = register("sheep", "wool_undercoat");
    public static final ModelLayerLocation SKELETON_HORSE = register("skeleton_horse", "main");
    public static final ModelLayerLocation SKELETON_HORSE_BABY = register("skeleton_horse_baby", "main");
    public static final ModelLayerLocation SKELETON_HORSE_SADDLE = register("skeleton_horse", "saddle");
    public static final ModelLayerLocation SLIME_OUTER = register("slime", "outer");
    public static final ModelLayerLocation SPIDER = register("spider", "main");
    public static final ModelLayerLocation TROPICAL_FISH_LARGE = register("tropical_fish_large", "main");
    public static final ModelLayerLocation TROPICAL_FISH_SMALL = register("tropical_fish_small", "main");
    public static final ModelLayerLocation UNDEAD_HORSE_ARMOR = register("undead_horse", "armor");
    public static final ModelLayerLocation WITCH = register("witch", "main");
    public static final ModelLayerLocation WITHER_SKELETON = register("wither_skeleton", "main");
    public static final ModelLayerLocation ZOMBIE_HORSE = register("zombie_horse", "main");
    public static final ModelLayerLocation ZOMBIE_HORSE_BABY = register("zombie_horse_baby", "main");
    public static final ModelLayerLocation ZOMBIE_HORSE_SADDLE = register("zombie_horse", "saddle");
    public static final ModelLayerLocation ZOMBIE_VILLAGER = register("zombie_villager", "main");
    public static final ModelLayerLocation ZOMBIE_VILLAGER_BABY = register("zombie_villager_baby", "main");
    public static final ModelLayerLocation ZOMBIE_VILLAGER_BABY_NO_HAT = register("zombie_villager_baby_no_hat", "main");
    public static final ModelLayerLocation ZOMBIE_VILLAGER_NO_HAT = register("zombie_villager_no_hat", "main");
    public static final ModelLayerLocation BAT = register("bat", "main");
    public static final ModelLayerLocation BLAZE = register("blaze", "main");
    public static final ModelLayerLocation CHICKEN = register("chicken", "main");
    public static final ModelLayerLocation CHICKEN_BABY = register("chicken_baby", "main");
    public static final ModelLayerLocation CREEPER_ARMOR = register("creeper", "armor");
    public static final ModelLayerLocation GHAST = register("ghast", "main");
    public static final ModelLayerLocation HUSK = register("husk", "main");
    public static final ModelLayerLocation HUSK_BABY = register("husk_baby", "main");
    public static final ModelLayerLocation IRON_GOLEM = register("iron_golem", "main");
    public static final ModelLayerLocation PHANTOM = register("phantom", "main");
    public static final ModelLayerLocation STRIDER = register("strider", "main");
    public static final ModelLayerLocation STRIDER_BABY = register("strider_baby", "main");
    public static final ModelLayerLocation VEX = register("vex", "main");
    public static final ModelLayerLocation VILLAGER = register("villager", "main");
    public static final ModelLayerLocation VILLAGER_BABY = register("villager_baby", "main");
    public static final ModelLayerLocation WOLF = register("wolf", "main");
    public static final ModelLayerLocation WOLF_BABY = register("wolf_baby", "main");
    public static final ModelLayerLocation BEE = register("bee", "main");
    public static final ModelLayerLocation BEE_BABY = register("bee_baby", "main");
    public static final ModelLayerLocation FOX = register("fox", "main");
    public static final ModelLayerLocation FOX_BABY = register("fox_baby", "main");
    public static final ModelLayerLocation VINDICATOR = register("vindicator", "main");
    public static final ModelLayerLocation CAMEL = register("camel", "main");
    public static final ModelLayerLocation CAMEL_BABY = register("camel_baby", "main");
    public static final ModelLayerLocation CAT = register("cat", "main");
    public static final ModelLayerLocation CAT_BABY = register("cat_baby", "main");
    public static final ModelLayerLocation COD = register("cod", "main");
    public static final ModelLayerLocation CREEPER = register("creeper", "main");
    public static final ModelLayerLocation EVOKER = register("evoker", "main");
    public static final ModelLayerLocation PANDA = register("panda", "main");
    public static final ModelLayerLocation PANDA_BABY = register("panda_baby", "main");
    public static final ModelLayerLocation SALMON = register("salmon", "main");
    public static final ModelLayerLocation SLIME = register("slime", "main");
    public static final ModelLayerLocation ZOMBIE = register("zombie", "main");
    public static final ModelLayerLocation ZOMBIE_BABY = register("zombie_baby", "main");
    public static final ArmorModelSet<ModelLayerLocation> PARCHED_ARMOR = registerArmorSet("parched");
    public static final ArmorModelSet<ModelLayerLocation> WITHER_SKELETON_ARMOR = registerArmorSet("wither_skeleton");
    public static final ArmorModelSet<ModelLayerLocation> ZOMBIE_VILLAGER_ARMOR = registerArmorSet("zombie_villager");
    public static final ArmorModelSet<ModelLayerLocation> ZOMBIE_VILLAGER_BABY_ARMOR = registerArmorSet("zombie_villager_baby");

    private static ModelLayerLocation register(String model, String layer) {
        ModelLayerLocation location = new ModelLayerLocation(Identifier.withDefaultNamespace(model), layer);
        // A repeated model and layer pair is silently kept once, since Set.add just returns false;
        // Minecraft's ModelLayers throws IllegalStateException on a duplicate registration.
        ALL_MODELS.add(location);
        return location;
    }

    private static ArmorModelSet<ModelLayerLocation> registerArmorSet(String model) {
        return new ArmorModelSet<>(register(model, "helmet"), register(model, "chestplate"),
                register(model, "leggings"), register(model, "boots"));
    }

    public static Stream<ModelLayerLocation> getKnownLocations() {
        return ALL_MODELS.stream();
    }
}
