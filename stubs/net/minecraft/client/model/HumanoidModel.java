// Stand-in for Minecraft's HumanoidModel: base of humanoid models with its named limbs; vanilla geometry is not
// stood in (vanilla layers are empty, so a limb they lack is an empty part) and it poses nothing beyond the reset.
package net.minecraft.client.model;

import java.util.List;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class HumanoidModel<T extends HumanoidRenderState> extends EntityModel<T> implements ArmedModel {
    public final ModelPart head;
    public final ModelPart hat;
    public final ModelPart body;
    public final ModelPart rightArm;
    public final ModelPart leftArm;
    public final ModelPart rightLeg;
    public final ModelPart leftLeg;

    public HumanoidModel(ModelPart root) {
        super(root);
        this.head = part(root, "head");
        this.hat = part(root, "hat");
        this.body = part(root, "body");
        this.rightArm = part(root, "right_arm");
        this.leftArm = part(root, "left_arm");
        this.rightLeg = part(root, "right_leg");
        this.leftLeg = part(root, "left_leg");
    }

    /**
     * Deformation and yOffset are ignored and each part is an empty box list at PartPose.ZERO;
     * vanilla adds sized, offset cuboids.
     */
    public static MeshDefinition createMesh(CubeDeformation deformation, float yOffset) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create(), PartPose.ZERO)
                .addOrReplaceChild("hat", CubeListBuilder.create(), PartPose.ZERO);
        for (String name : List.of("body", "right_arm", "left_arm", "right_leg", "left_leg")) {
            root.addOrReplaceChild(name, CubeListBuilder.create(), PartPose.ZERO);
        }
        return mesh;
    }

    /**
     * A missing part becomes an empty detached part here; vanilla's getChild throws instead.
     */
    private static ModelPart part(ModelPart root, String name) {
        return root.getAnyDescendantWithName(name).orElseGet(() -> new ModelPart(List.of(), Map.of()));
    }
}
