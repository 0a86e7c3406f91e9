// Stand-in for Minecraft's GameRules: the rule values of a world (a rule not set has its default).
package net.minecraft.world.level.gamerules;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final GameRule<Boolean> FIRE_DAMAGE = new GameRule<>("fire_damage", true);
    public static final GameRule<Boolean> MOB_GRIEFING = new GameRule<>("mob_griefing", true);

    private final Map<GameRule<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(GameRule<T> rule) {
        return (T) this.values.getOrDefault(rule, rule.defaultValue());
    }

    public <T> void set(GameRule<T> rule, T value) {
        this.values.put(rule, value);
    }
}
