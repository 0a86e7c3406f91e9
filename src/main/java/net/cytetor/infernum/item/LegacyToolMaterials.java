package net.cytetor.infernum.item;

import net.minecraft.world.item.ToolMaterial;
import net.cytetor.infernum.tag.LegacyTags;

/**
 * Tool tiers of the legacy materials, listed from the lowest tier (emberstone) to the highest
 * (firerite) in the order the spear tiers in ModItems climb. Each tier takes the blocks it cannot
 * harvest and the items that repair it from LegacyTags.
 */
public final class LegacyToolMaterials {
    /**
     * After the tag come: durability 1100, mining speed 7.0, attack damage bonus 2.5,
     * enchantability 12, then the repair tag.
     */
    public static final ToolMaterial EMBERSTONE = new ToolMaterial(
            LegacyTags.Blocks.INCORRECT_FOR_EMBERSTONE_TOOL, 1100, 7.0F, 2.5F, 12,
            LegacyTags.Items.EMBERSTONE_REPAIR_MATERIALS);

    /**
     * Going up the tiers, durability and speed always rise. The damage bonus and enchantability
     * never fall, but cinderstone and infernium share a 3.0 bonus.
     */
    public static final ToolMaterial CINDERSTONE = new ToolMaterial(
            LegacyTags.Blocks.INCORRECT_FOR_CINDERSTONE_TOOL, 1300, 7.5F, 3.0F, 12,
            LegacyTags.Items.CINDERSTONE_REPAIR_MATERIALS);

    public static final ToolMaterial INFERNIUM = new ToolMaterial(
            LegacyTags.Blocks.INCORRECT_FOR_INFERNIUM_TOOL, 1600, 8.0F, 3.0F, 14,
            LegacyTags.Items.INFERNIUM_REPAIR_MATERIALS);

    public static final ToolMaterial PYROCLAST = new ToolMaterial(
            LegacyTags.Blocks.INCORRECT_FOR_PYROCLAST_TOOL, 1800, 8.5F, 3.5F, 14,
            LegacyTags.Items.PYROCLAST_REPAIR_MATERIALS);

    public static final ToolMaterial NETHER_RUBY = new ToolMaterial(
            LegacyTags.Blocks.INCORRECT_FOR_NETHER_RUBY_TOOL, 2000, 9.0F, 4.0F, 18,
            LegacyTags.Items.NETHER_RUBY_REPAIR_MATERIALS);

    /**
     * Top tier: the paxel and the strongest legacy blades are made of it.
     */
    public static final ToolMaterial FIRERITE = new ToolMaterial(
            LegacyTags.Blocks.INCORRECT_FOR_FIRERITE_TOOL, 2400, 10.0F, 4.5F, 20,
            LegacyTags.Items.FIRERITE_REPAIR_MATERIALS);

    private LegacyToolMaterials() {
    }
}
