// Stand-in for Minecraft's LivingEntity.
package net.minecraft;
public class class_1309 extends class_1297 {
    private float health = 20;
    private class_1799 mainHand = class_1799.field_8037;
    public class_1309(class_1937 world, double x, double y, double z) { super(world, x, y, z); }
    public class_1799 method_6047() { return mainHand; }
    public class_1799 method_5998(class_1268 hand) { return mainHand; }
    public void method_6122(class_1268 hand, class_1799 stack) { mainHand = stack; }
    public float method_6032() { return health; }
    public double method_45325(class_5134 attackDamage) { return 1 + mainHand.method_7909().settings.attackDamage; }
    /**
     * Health drops with no armor or clamping, so it can go below zero, unlike Minecraft.
     */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) { health -= amount; return true; }
}
