// Stand-in for Minecraft's ServerWorld.
package net.minecraft;
public class class_3218 extends class_1937 {
    public class_3218() { super(false); }
    /**
     * Only records the particle; nothing is sent.
     */
    public int method_65096(Object particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { effects.add(particle); return count; }
}
