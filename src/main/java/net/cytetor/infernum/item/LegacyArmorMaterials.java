package net.cytetor.infernum.item;

import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.cytetor.infernum.tag.LegacyTags;

/**
 * Armour materials of the legacy sets, in the same tier order as LegacyToolMaterials, plus the
 * Hell Crown, a helmet of its own. Each set is repaired with its material's repair tag and is drawn
 * from the infernum equipment asset of the same name.
 */
public final class LegacyArmorMaterials {
    /**
     * Arguments are: name, durability multiplier, boots, leggings, chestplate and helmet defence,
     * enchantability, toughness, knockback resistance, repair tag. Emberstone's set defence is
     * 2+5+6+2 = 15.
     */
    public static final ArmorMaterial EMBERSTONE = create("emberstone", 28, 2, 5, 6, 2, 12, 0.5F, 0.0F,
            LegacyTags.Items.EMBERSTONE_REPAIR_MATERIALS);
    public static final ArmorMaterial CINDERSTONE = create("cinderstone", 30, 2, 6, 7, 2, 12, 1.0F, 0.0F,
            LegacyTags.Items.CINDERSTONE_REPAIR_MATERIALS);
    public static final ArmorMaterial INFERNIUM = create("infernium", 32, 3, 6, 8, 3, 14, 2.0F, 0.0F,
            LegacyTags.Items.INFERNIUM_REPAIR_MATERIALS);
    public static final ArmorMaterial PYROCLAST = create("pyroclast", 34, 3, 6, 8, 3, 14, 2.5F, 0.05F,
            LegacyTags.Items.PYROCLAST_REPAIR_MATERIALS);
    public static final ArmorMaterial NETHER_RUBY = create("nether_ruby", 36, 3, 6, 8, 3, 18, 3.0F, 0.05F,
            LegacyTags.Items.NETHER_RUBY_REPAIR_MATERIALS);
    /**
     * Top set: its defence is 3+7+9+3 = 22, with toughness 3.5 and knockback resistance 0.1.
     */
    public static final ArmorMaterial FIRERITE = create("firerite", 40, 3, 7, 9, 3, 20, 3.5F, 0.1F,
            LegacyTags.Items.FIRERITE_REPAIR_MATERIALS);

    /**
     * Only a helmet is made of it, so only the helmet defence is set. It has no repair tag of its
     * own and is mended with firerite.
     */
    public static final ArmorMaterial HELL_CROWN = create("hell_crown", 40, 0, 0, 0, 4, 25, 4.0F, 0.1F,
            LegacyTags.Items.FIRERITE_REPAIR_MATERIALS);

    private LegacyArmorMaterials() {
    }

    /**
     * The durability is the per-piece multiplier that each ArmorType scales; defence values are
     * given boots first, as in vanilla.
     */
    private static ArmorMaterial create(String name, int durability, int boots, int leggings, int chestplate,
                                        int helmet, int enchantmentValue, float toughness,
                                        float knockbackResistance, TagKey<Item> repairItems) {
        // Each piece's durability is this multiplier times its ArmorType factor; with vanilla's
        // chestplate factor of 16, a firerite chestplate gets 40 × 16 = 640. Every material uses
        // the netherite equip sound. The asset key infernum:name must match an equipment asset of
        // that exact name.
        return new ArmorMaterial(
                durability,
                Map.of(ArmorType.BOOTS, boots, ArmorType.LEGGINGS, leggings,
                        ArmorType.CHESTPLATE, chestplate, ArmorType.HELMET, helmet),
                enchantmentValue,
                SoundEvents.ARMOR_EQUIP_NETHERITE,
                toughness,
                knockbackResistance,
                repairItems,
                ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.fromNamespaceAndPath("infernum", name))
        );
    }
}
