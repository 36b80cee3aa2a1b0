// Stand-in for Minecraft's World.
package net.minecraft;
import java.util.*;
import java.util.function.Predicate;
public class class_1937 {
    public final boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<Object> effects = new ArrayList<>();
    public class_1937(boolean isClient) { field_9236 = isClient; }
    /**
     * Sounds are only recorded in effects, never played.
     */
    public void method_43128(class_1657 source, double x, double y, double z, Object sound, Object category, float volume, float pitch) { effects.add(sound); }
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.method_5829().method_994(box) && predicate.test(e)).toList();
    }
}
