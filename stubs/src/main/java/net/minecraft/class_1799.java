// Stand-in for Minecraft's ItemStack.
package net.minecraft;
import java.util.*;
public class class_1799 {
    /**
     * A plain zero-damage item here, not Minecraft's empty air stack.
     */
    public static final class_1799 field_8037 = new class_1799(new class_1792(new class_1792.class_1793()));
    private final class_1792 item;
    private final Map<Class<?>, Object> components = new HashMap<>();
    public class_1799(class_1792 item) { this.item = item; }
    public class_1792 method_7909() { return item; }
    public <T> T method_58694(Class<T> type) { return type.cast(components.get(type)); }
    public <T> void method_57379(Class<T> type, T value) { components.put(type, value); }
}
