// Stand-in for Minecraft's KeyMapping: a named key whose held state is set from outside (no input handling).
package net.minecraft.client;

public class KeyMapping {
    private boolean isDown;

    /**
     * The name is not kept here.
     */
    public KeyMapping(String name) {
    }

    public boolean isDown() {
        return this.isDown;
    }

    public void setDown(boolean down) {
        this.isDown = down;
    }
}
