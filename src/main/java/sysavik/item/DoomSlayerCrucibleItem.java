/*
 * Item whose damage follows a per-stack charged flag. The flag is stored as the boolean "Charged"
 * in the stack's class_9334.field_49628 component and is read and written only through isCharged
 * and setCharged. A charged hit clears the flag, and recharge or the lava mixin sets it again.
 * getAttackDamage turns the flag into the value the damage mixin returns.
 */
package sysavik.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9886;

public class DoomSlayerCrucibleItem extends class_1792 {
    
    /**
     * Also passed to the settings in the constructor, so the base attribute uses this figure
     * whatever the stack's state.
     */
    private static final float CHARGED_DAMAGE = 1000000.0f;
    private static final float UNCHARGED_DAMAGE = 8.0f;
    private static final float ATTACK_SPEED = -2.4f;
    private static final String CHARGED_KEY = "Charged";
    
    public DoomSlayerCrucibleItem(class_1792.class_1793 settings) {
        super(settings.method_66333(class_9886.field_52590, CHARGED_DAMAGE, ATTACK_SPEED));
    }

    public boolean method_7886(class_1799 stack) {
        return isCharged(stack);
    }
    
    /**
     * Stacks made here get the flag written as true instead of relying on the missing-key default.
     */
    @Override
    public class_1799 method_7854() {
        class_1799 stack = new class_1799(this);
        setCharged(stack, true);
        return stack;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        
        // Messages are sent only where field_9236 is false, and both outcomes return
        // class_1269.field_5812.
        if (!world.field_9236) {
            if (isCharged(stack)) {
                user.method_7353(class_2561.method_43470("§6Doom Slayer Crucible is charged and ready!"), true);
            } else {
                user.method_7353(class_2561.method_43470("§cDoom Slayer Crucible needs recharging in lava!"), true);
            }
        }
        
        return class_1269.field_5812;
    }

    /**
     * Where field_9236 is false, a charged hit clears the flag, messages a player attacker and
     * plays a sound at the attacker's position; super runs in every case.
     */
    @Override
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Apply effects when hitting
        if (!attacker.method_37908().field_9236 && isCharged(stack)) {
            // Deplete charge after hitting with charged weapon
            setCharged(stack, false);
            
            // Show discharge message to player
            if (attacker instanceof class_1657 player) {
                player.method_7353(class_2561.method_43470("§cDoom Slayer Crucible discharged! Drop it in lava to recharge."), true);
            }
            attacker.method_37908().method_43128(null, attacker.method_23317(), attacker.method_23318(), attacker.method_23321(), 
                 class_3417.field_15236, class_3419.field_15248, 1.0f, 0.8f);
        }
        
        super.method_7873(stack, target, attacker);
    }

    /**
     * Example: a fresh stack with no key yields 1000000.0, and after one charged hit on the side
     * where field_9236 is false it yields 8.0.
     */
    public float getAttackDamage(class_1799 stack) {
        return isCharged(stack) ? CHARGED_DAMAGE : UNCHARGED_DAMAGE;
    }

    public static boolean isCharged(class_1799 stack) {
        class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
        if (nbtComponent != null) {
            class_2487 nbt = nbtComponent.method_57461();
            if (nbt.method_10545(CHARGED_KEY)) {
                // A key that method_10577 cannot read as a boolean counts as uncharged.
                return nbt.method_10577(CHARGED_KEY).orElse(false);
            }
        }
        // Reached when the component or the key is absent, so new stacks count as charged.
        return true; // Default to charged
    }

    public static void setCharged(class_1799 stack, boolean charged) {
        class_9279 existingComponent = stack.method_58694(class_9334.field_49628);
        // Reuses the existing compound when there is one, so its other keys go into the new
        // component too.
        class_2487 nbt = existingComponent != null ? existingComponent.method_57461() : new class_2487();
        nbt.method_10556(CHARGED_KEY, charged);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    /**
     * Has no effect on a charged stack, so the sound plays only when the flag actually changes.
     */
    public static void recharge(class_1799 stack, class_1937 world, double x, double y, double z) {
        if (!isCharged(stack)) {
            setCharged(stack, true);
            
            // Sound effect for recharging
            world.method_43128(null, x, y, z, class_3417.field_15013, class_3419.field_15248, 1.0f, 1.2f);
        }
    }
}
