// Stand-in for Minecraft's KeyframeAnimation: an AnimationDefinition bound to parts; apply() adds the blended keyframe values to their poses.
package net.minecraft.client.animation;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;
import org.joml.Vector3f;

public class KeyframeAnimation {
    private final AnimationDefinition definition;
    private final List<Entry> entries;

    private KeyframeAnimation(AnimationDefinition definition, List<Entry> entries) {
        this.definition = definition;
        this.entries = entries;
    }

    static KeyframeAnimation bake(ModelPart root, AnimationDefinition definition) {
        List<Entry> entries = new ArrayList<>();
        // A bone name with no matching part is skipped silently; Minecraft's bake throws
        // IllegalArgumentException for an animated part that the model lacks.
        definition.boneAnimations().forEach((name, channels) -> root.getAnyDescendantWithName(name)
                .ifPresent(part -> channels.forEach(channel -> entries.add(new Entry(part, channel)))));
        return new KeyframeAnimation(definition, entries);
    }

    public void apply(AnimationState state, float ageInTicks) {
        this.apply(state, ageInTicks, 1.0F);
    }

    public void apply(AnimationState state, float ageInTicks, float speed) {
        state.ifStarted(started -> this.apply((long) (started.getTimeInMillis(ageInTicks) * speed), 1.0F));
    }

    public void applyWalk(float walkAnimationPos, float walkAnimationSpeed, float timeMultiplier, float speedMultiplier) {
        long time = (long) (walkAnimationPos * 50.0F * timeMultiplier);
        this.apply(time, Math.min(walkAnimationSpeed * speedMultiplier, 1.0F));
    }

    public void apply(long timeInMillis, float scale) {
        float seconds = timeInMillis / 1000.0F;
        if (this.definition.looping() && this.definition.lengthInSeconds() > 0.0F) {
            seconds %= this.definition.lengthInSeconds();
        }
        Vector3f value = new Vector3f();
        for (Entry entry : this.entries) {
            Keyframe[] keyframes = entry.channel().keyframes();
            if (keyframes.length == 0) {
                continue;
            }
            int previous = 0;
            while (previous + 1 < keyframes.length && keyframes[previous + 1].timestamp() <= seconds) {
                previous++;
            }
            int next = Math.min(keyframes.length - 1, previous + 1);
            float span = keyframes[next].timestamp() - keyframes[previous].timestamp();
            float alpha = span > 0.0F ? Math.max(0.0F, Math.min(1.0F, (seconds - keyframes[previous].timestamp()) / span)) : 0.0F;
            keyframes[next].interpolation().apply(value, alpha, keyframes, previous, next, scale);
            entry.channel().target().apply(entry.part(), value);
        }
    }

    private record Entry(ModelPart part, AnimationChannel channel) {
    }
}
