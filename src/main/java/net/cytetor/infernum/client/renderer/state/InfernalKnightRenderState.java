/*
 * Humanoid render state extended with a knight variant, shield and aiming flags, and dominion post
 * and marching values.
 */
package net.cytetor.infernum.client.renderer.state;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.cytetor.infernum.entity.custom.infernal_knight.InfernalKnightVariant;

public class InfernalKnightRenderState extends HumanoidRenderState {
    /**
     * A state that is never assigned a variant stays MELEE.
     */
    public InfernalKnightVariant variant = InfernalKnightVariant.MELEE;

    /* ===== Shared combat / guard state ===== */

    public boolean shielding;
    public boolean archerAiming;

    /* ===== Dominion visuals ===== */

    public boolean dominionAtPost;
    public boolean dominionMarching;
    /**
     * A float timer, kept apart from the dominionMarching flag.
     */
    public float dominionMarchTime;
}
