// Stand-in for Minecraft's NbtCompound.
package net.minecraft;
import java.util.*;
public class class_2487 extends HashMap<String, Object> {
    public boolean method_10545(String key) { return containsKey(key); }
    public Optional<Boolean> method_10577(String key) { return Optional.ofNullable((Boolean) get(key)); }
    /**
     * Stores a Java Boolean, where Minecraft stores a byte.
     */
    public void method_10556(String key, boolean value) { put(key, value); }
}
