// Stand-in for Minecraft's Material: a texture sprite by id (no atlas, nothing is drawn).
package net.minecraft.client.resources.model.sprite;

import net.minecraft.resources.Identifier;

public record Material(Identifier sprite) {
}
