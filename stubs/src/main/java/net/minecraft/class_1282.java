// Stand-in for Minecraft's DamageSource; method_5529 is getAttacker.
package net.minecraft;
public record class_1282(class_1297 method_5529) {}
