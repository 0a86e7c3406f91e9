// Stand-in for Minecraft's CubeListBuilder: collects box definitions (texture offset, corner, size, growth) as data.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    private final List<ModelPart.Cube> cubes = new ArrayList<>();
    private int u;
    private int v;

    public static CubeListBuilder create() {
        return new CubeListBuilder();
    }

    public CubeListBuilder texOffs(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) {
        return this.addBox(x, y, z, width, height, depth, CubeDeformation.NONE);
    }

    /**
     * Stores the grown corners as a finished Cube at once; Minecraft keeps a cube definition and
     * builds the cube only when baking.
     */
    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, CubeDeformation grow) {
        this.cubes.add(new ModelPart.Cube(this.u, this.v, x - grow.growX(), y - grow.growY(), z - grow.growZ(),
                x + width + grow.growX(), y + height + grow.growY(), z + depth + grow.growZ()));
        return this;
    }

    public List<ModelPart.Cube> getCubes() {
        return this.cubes;
    }
}
