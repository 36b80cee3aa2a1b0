package sysavik.mixin;

import sysavik.DoomSlayerCrucible;
import sysavik.item.DoomSlayerCrucibleItem;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * This replaces the amount at the head of damage for any hit whose source entity holds the
 * crucible in its main hand, whatever the damage type.
 */
@Mixin(class_1309.class)
public class ItemStackDamageMixin {
    
    @ModifyVariable(method = "damage", at = @At("HEAD"), argsOnly = true)
    private float modifyDoomSlayerCrucibleDamage(float amount, class_3218 world, class_1282 damageSource, float originalAmount) {
        // Sources without a class_1309 entity keep their amount unchanged.
        if (damageSource.method_5529() instanceof class_1309 attacker) {
            class_1799 mainHand = attacker.method_6047();
            
            // Check if the attacker is holding a Doom Slayer Crucible
            if (mainHand.method_7909() == DoomSlayerCrucible.DOOM_SLAYER_CRUCIBLE_ITEM) {
                // The cast holds because the item was just matched to the registered
                // DoomSlayerCrucibleItem instance.
                DoomSlayerCrucibleItem crucibleItem = (DoomSlayerCrucibleItem) mainHand.method_7909();
                // Calculate dynamic damage based on the item's current state
                float weaponDamage = crucibleItem.getAttackDamage(mainHand);
                
                // The return value of this call is discarded, so the damage does not depend on it.
                attacker.method_45325(class_5134.field_23721);
                // Return the weapon damage value
                return weaponDamage;
            }
        }
        
        // Return the original amount as is
        return amount;
    }
}
