/*
 * Keeps the client firestorm fade in step with the game. After each client tick it advances the
 * fade only while a level is loaded and that level is the overworld. In every other case,
 * including logging out, it clears the state to zero.
 */
package net.cytetor.infernum.client.firestorm;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = "infernum", value = Dist.CLIENT)
public final class ClientFirestormEvents {

    private ClientFirestormEvents() {
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        ClientLevel level = minecraft.level;

        if (level == null) {
            ClientFirestormState.reset();
            return;
        }

        // Reset also clears the server flag, so after coming back to the overworld nothing shows
        // until setActive(true) arrives again.
        if (!level.dimension().equals(Level.OVERWORLD)) {
            ClientFirestormState.reset();
            return;
        }

        ClientFirestormState.tick();
    }

    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        ClientFirestormState.reset();
    }
}
