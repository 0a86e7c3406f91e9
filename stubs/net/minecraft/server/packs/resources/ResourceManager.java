// Stand-in for Minecraft's ResourceManager: gives access to resource packs; Empty holds no resources.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
    enum Empty implements ResourceManager {
        INSTANCE
    }
}
