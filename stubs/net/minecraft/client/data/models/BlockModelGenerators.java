// Stand-in for Minecraft's BlockModelGenerators: writes block models and block states through the
// provider's outputs. Plain: logs and family members get one model and one unrotated state each.
package net.minecraft.client.data.models;

import com.google.gson.JsonElement;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;
import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.client.data.models.model.TexturedModel;
import net.minecraft.client.renderer.block.dispatch.Variant;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class BlockModelGenerators {
    public static final UnaryOperator<Variant> NOP = variant -> variant;
    public static final UnaryOperator<Variant> Y_ROT_90 = variant -> variant.withYRot(90);
    public static final UnaryOperator<Variant> Y_ROT_180 = variant -> variant.withYRot(180);
    public static final UnaryOperator<Variant> Y_ROT_270 = variant -> variant.withYRot(270);
    public final Consumer<MultiVariantGenerator> blockStateOutput;
    public final BiConsumer<Item, Identifier> itemModelOutput;
    public final BiConsumer<Identifier, JsonElement> modelOutput;

    public BlockModelGenerators(Consumer<MultiVariantGenerator> blockStateOutput, BiConsumer<Item, Identifier> itemModelOutput,
            BiConsumer<Identifier, JsonElement> modelOutput) {
        this.blockStateOutput = blockStateOutput;
        this.itemModelOutput = itemModelOutput;
        this.modelOutput = modelOutput;
    }

    public static MultiVariant plainVariant(Identifier model) {
        return variant(new Variant(model));
    }

    public static MultiVariant variant(Variant variant) {
        return new MultiVariant(List.of(variant));
    }

    public void createTrivialCube(Block block) {
        this.createTrivialBlock(block, TexturedModel.CUBE);
    }

    public void createTrivialBlock(Block block, TexturedModel.Provider provider) {
        this.simpleState(block, provider.create(block, this.modelOutput));
    }

    public void registerSimpleFlatItemModel(Block block) {
        Item item = block.asItem();
        this.itemModelOutput.accept(item, ModelTemplates.FLAT_ITEM.create(item,
                new TextureMapping().put(TextureSlot.LAYER0, TextureMapping.getBlockTexture(block)), this.modelOutput));
    }

    public WoodProvider woodProvider(Block log) {
        return new WoodProvider(TextureMapping.getBlockTexture(log));
    }

    public BlockFamilyProvider family(Block base) {
        this.createTrivialCube(base);
        return new BlockFamilyProvider(TextureMapping.getBlockTexture(base));
    }

    private void simpleState(Block block, Identifier model) {
        this.blockStateOutput.accept(MultiVariantGenerator.dispatch(block, plainVariant(model)));
    }

    private void model(Block block, ModelTemplate template, TextureMapping textures) {
        this.simpleState(block, template.create(block, textures, this.modelOutput));
    }

    public class WoodProvider {
        private final Material logTexture;

        WoodProvider(Material logTexture) {
            this.logTexture = logTexture;
        }

        /**
         * When the given log is not the provider's block, its sides still use the provider's
         * texture while its ends use the given log's own top texture; Minecraft takes both from
         * the provider's block.
         */
        public WoodProvider log(Block log) {
            BlockModelGenerators.this.model(log, ModelTemplates.CUBE_COLUMN, new TextureMapping()
                    .put(TextureSlot.SIDE, this.logTexture).put(TextureSlot.END, TextureMapping.getBlockTexture(log, "_top")));
            return this;
        }

        public WoodProvider wood(Block wood) {
            BlockModelGenerators.this.model(wood, ModelTemplates.CUBE_COLUMN, new TextureMapping()
                    .put(TextureSlot.SIDE, this.logTexture).put(TextureSlot.END, this.logTexture));
            return this;
        }
    }

    public class BlockFamilyProvider {
        private final TextureMapping baseTextures = new TextureMapping();

        BlockFamilyProvider(Material texture) {
            for (TextureSlot slot : List.of(TextureSlot.BOTTOM, TextureSlot.TOP, TextureSlot.SIDE, TextureSlot.TEXTURE, TextureSlot.WALL)) {
                this.baseTextures.put(slot, texture);
            }
        }

        /**
         * Writes no item model for buttons, fences or walls, which Minecraft gives inventory
         * models through the item model output.
         */
        private BlockFamilyProvider member(Block block, ModelTemplate template) {
            BlockModelGenerators.this.model(block, template, this.baseTextures);
            return this;
        }

        public BlockFamilyProvider stairs(Block block) {
            return this.member(block, ModelTemplates.STAIRS_STRAIGHT);
        }

        public BlockFamilyProvider slab(Block block) {
            return this.member(block, ModelTemplates.SLAB_BOTTOM);
        }

        public BlockFamilyProvider pressurePlate(Block block) {
            return this.member(block, ModelTemplates.PRESSURE_PLATE_UP);
        }

        public BlockFamilyProvider button(Block block) {
            return this.member(block, ModelTemplates.BUTTON);
        }

        public BlockFamilyProvider fence(Block block) {
            return this.member(block, ModelTemplates.FENCE_POST);
        }

        public BlockFamilyProvider fenceGate(Block block) {
            return this.member(block, ModelTemplates.FENCE_GATE_CLOSED);
        }

        public BlockFamilyProvider wall(Block block) {
            return this.member(block, ModelTemplates.WALL_POST);
        }

        /**
         * Registers no flat item model for the door's item, which Minecraft's createDoor does.
         */
        public BlockFamilyProvider door(Block block) {
            BlockModelGenerators.this.model(block, ModelTemplates.DOOR_BOTTOM_LEFT, new TextureMapping()
                    .put(TextureSlot.TOP, TextureMapping.getBlockTexture(block, "_top"))
                    .put(TextureSlot.BOTTOM, TextureMapping.getBlockTexture(block, "_bottom")));
            return this;
        }

        public BlockFamilyProvider trapdoor(Block block) {
            BlockModelGenerators.this.model(block, ModelTemplates.TRAPDOOR_BOTTOM,
                    new TextureMapping().put(TextureSlot.TEXTURE, TextureMapping.getBlockTexture(block)));
            return this;
        }
    }
}
