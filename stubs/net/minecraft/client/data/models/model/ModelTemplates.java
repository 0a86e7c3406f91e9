// Stand-in for Minecraft's ModelTemplates: the vanilla parent models the generators use.
package net.minecraft.client.data.models.model;

import java.util.Optional;
import net.minecraft.resources.Identifier;

public final class ModelTemplates {
    public static final ModelTemplate FLAT_ITEM = item("generated", TextureSlot.LAYER0);
    public static final ModelTemplate FLAT_HANDHELD_ITEM = item("handheld", TextureSlot.LAYER0);
    public static final ModelTemplate MUSIC_DISC = item("template_music_disc", TextureSlot.LAYER0);
    public static final ModelTemplate BOW = item("bow", TextureSlot.LAYER0);
    public static final ModelTemplate CUBE_ALL = block("cube_all", TextureSlot.ALL);
    public static final ModelTemplate CUBE_COLUMN = block("cube_column", TextureSlot.END, TextureSlot.SIDE);
    public static final ModelTemplate CUBE_BOTTOM_TOP = block("cube_bottom_top", TextureSlot.TOP, TextureSlot.BOTTOM, TextureSlot.SIDE);
    public static final ModelTemplate STAIRS_STRAIGHT = block("stairs", TextureSlot.BOTTOM, TextureSlot.TOP, TextureSlot.SIDE);
    public static final ModelTemplate SLAB_BOTTOM = block("slab", TextureSlot.BOTTOM, TextureSlot.TOP, TextureSlot.SIDE);
    public static final ModelTemplate PRESSURE_PLATE_UP = block("pressure_plate_up", TextureSlot.TEXTURE);
    public static final ModelTemplate BUTTON = block("button", TextureSlot.TEXTURE);
    public static final ModelTemplate FENCE_POST = block("fence_post", TextureSlot.TEXTURE);
    public static final ModelTemplate FENCE_GATE_CLOSED = block("template_fence_gate", TextureSlot.TEXTURE);
    public static final ModelTemplate WALL_POST = block("template_wall_post", TextureSlot.WALL);
    public static final ModelTemplate DOOR_BOTTOM_LEFT = block("door_bottom_left", TextureSlot.TOP, TextureSlot.BOTTOM);
    public static final ModelTemplate TRAPDOOR_BOTTOM = block("template_trapdoor_bottom", TextureSlot.TEXTURE);

    private ModelTemplates() {
    }

    private static ModelTemplate item(String parent, TextureSlot... slots) {
        return new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("item/" + parent)), Optional.empty(), slots);
    }

    /**
     * Block templates here never get a suffix, so create(Block, ...) names the model after the
     * block alone; vanilla adds one for some, such as _post on FENCE_POST and WALL_POST and
     * _bottom_left on DOOR_BOTTOM_LEFT.
     */
    private static ModelTemplate block(String parent, TextureSlot... slots) {
        return new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/" + parent)), Optional.empty(), slots);
    }
}
