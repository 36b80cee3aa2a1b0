// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;
import java.util.*;
public class class_1657 extends class_1309 {
    public final List<Map.Entry<String, Boolean>> messages = new ArrayList<>();
    public class_1657(class_1937 world, double x, double y, double z) { super(world, x, y, z); }
    public void method_7353(class_2561 message, boolean overlay) { messages.add(Map.entry(message.string(), overlay)); }
    /**
     * Attacks skip Minecraft's cooldown, criticals and knockback; the damage is the attribute
     * value alone.
     */
    public void method_7324(class_1297 target) {
        class_1799 stack = method_6047();
        if (target instanceof class_1309 living && living.method_64397((class_3218) method_37908(), new class_1282(this), (float) method_45325(class_5134.field_23721))) stack.method_7909().method_7873(stack, living, this);
    }
}
