// Stand-in for Minecraft's Variant: one block state model with its rotation, written as block state JSON.
package net.minecraft.client.renderer.block.dispatch;

import com.google.gson.JsonObject;
import net.minecraft.resources.Identifier;

public record Variant(Identifier modelLocation, int yRot) {
    public Variant(Identifier modelLocation) {
        this(modelLocation, 0);
    }

    public Variant withYRot(int yRot) {
        return new Variant(this.modelLocation, yRot);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("model", this.modelLocation.toString());
        if (this.yRot != 0) {
            json.addProperty("y", this.yRot);
        }
        return json;
    }
}
