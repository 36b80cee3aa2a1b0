// Stand-in for Fabric API's ItemGroupEvents.
package net.fabricmc.fabric.api.itemgroup.v1;
import java.util.*;
import net.minecraft.*;
public class ItemGroupEvents {
    private static final Map<Object, Event> EVENTS = new HashMap<>();
    public static Event modifyEntriesEvent(Object group) { return EVENTS.computeIfAbsent(group, g -> new Event()); }
    /**
     * Fabric API has no such method; here each call reruns every listener into a fresh list.
     */
    public static List<class_1799> entries(Object group) {
        Entries entries = new Entries();
        modifyEntriesEvent(group).forEach(listener -> listener.modifyEntries(entries));
        return entries;
    }
    public interface ModifyEntries { void modifyEntries(Entries entries); }
    public static class Event extends ArrayList<ModifyEntries> {
        public void register(ModifyEntries listener) { add(listener); }
    }
    public static class Entries extends ArrayList<class_1799> {
        public void method_45421(class_1792 item) { add(new class_1799(item)); }
    }
}
