// Stand-in for Minecraft's GoalSelector: prioritized goals; tick() stops goals that can't continue, starts
// usable goals whose flags are free (interrupting lower-priority ones), then ticks the running goals.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();
    private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) {
        // This stub sorts the list by priority and allows the same goal twice; Minecraft's
        // selector keeps insertion order in a set that ignores a goal already added.
        this.goals.add(new Entry(priority, goal));
        this.goals.sort((a, b) -> Integer.compare(a.priority, b.priority));
    }

    public void removeGoal(Goal goal) {
        this.goals.removeIf(entry -> {
            if (entry.goal == goal && entry.running) {
                entry.stop();
            }
            return entry.goal == goal;
        });
    }

    public void setControlFlag(Goal.Flag flag, boolean enabled) {
        if (enabled) {
            this.disabledFlags.remove(flag);
        } else {
            this.disabledFlags.add(flag);
        }
    }

    public void tick() {
        for (Entry entry : this.goals) {
            if (entry.running && (!Collections.disjoint(this.disabledFlags, entry.goal.getFlags()) || !entry.goal.canContinueToUse())) {
                entry.stop();
            }
        }
        for (Entry entry : this.goals) {
            if (!entry.running && Collections.disjoint(this.disabledFlags, entry.goal.getFlags())
                    && this.canReplaceAll(entry) && entry.goal.canUse()) {
                for (Entry other : this.goals) {
                    if (other.running && !Collections.disjoint(other.goal.getFlags(), entry.goal.getFlags())) {
                        other.stop();
                    }
                }
                entry.running = true;
                entry.goal.start();
            }
        }
        this.tickRunningGoals(true);
    }

    public void tickRunningGoals(boolean tickAll) {
        for (Entry entry : this.goals) {
            if (entry.running && (tickAll || entry.goal.requiresUpdateEveryTick())) {
                entry.goal.tick();
            }
        }
    }

    private boolean canReplaceAll(Entry entry) {
        for (Entry other : this.goals) {
            if (other.running && !Collections.disjoint(other.goal.getFlags(), entry.goal.getFlags())
                    && !(other.goal.isInterruptable() && entry.priority < other.priority)) {
                return false;
            }
        }
        return true;
    }

    private static final class Entry {
        private final int priority;
        private final Goal goal;
        private boolean running;

        private Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        private void stop() {
            this.running = false;
            this.goal.stop();
        }
    }
}
