// Stand-in for Minecraft's AnimationState: remembers the tick an animation started at; time = (age - start) * 50 ms.
package net.minecraft.world.entity;

import java.util.function.Consumer;

public class AnimationState {
    private boolean started;
    private int startTick;

    public void start(int tick) {
        this.started = true;
        this.startTick = tick;
    }

    public void startIfStopped(int tick) {
        if (!this.started) {
            this.start(tick);
        }
    }

    public void animateWhen(boolean condition, int tick) {
        if (condition) {
            this.startIfStopped(tick);
        } else {
            this.stop();
        }
    }

    public void stop() {
        this.started = false;
    }

    public boolean isStarted() {
        return this.started;
    }

    public void ifStarted(Consumer<AnimationState> action) {
        if (this.started) {
            action.accept(this);
        }
    }

    public long getTimeInMillis(float ageInTicks) {
        return (long) ((ageInTicks - this.startTick) * 50.0F);
    }

    public void copyFrom(AnimationState other) {
        this.started = other.started;
        this.startTick = other.startTick;
    }
}
