/*
 * Recharges a crucible item entity that sits in lava. The injection runs at the head of every
 * class_1542 tick and returns at once for other items. When the entity is in lava and the stack is
 * uncharged, it sets the flag through DoomSlayerCrucibleItem.setCharged. The side where field_9236
 * is false then adds particles, a sound and a message to nearby players.
 */
package sysavik.mixin;

import sysavik.DoomSlayerCrucible;
import sysavik.item.DoomSlayerCrucibleItem;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public class ItemEntityLavaMixin {

    @Inject(method = "tick", at = @At("HEAD"))
    private void checkLavaRecharge(CallbackInfo ci) {
        // The cast through Object lets the mixin class reach the class_1542 instance it is applied
        // to.
        class_1542 itemEntity = (class_1542) (Object) this;
        class_1799 stack = itemEntity.method_6983();
        
        // Only process Doom Slayer Crucible items
        if (stack.method_7909() != DoomSlayerCrucible.DOOM_SLAYER_CRUCIBLE_ITEM) {
            return;
        }

        itemEntity.method_35190();

        // Check if item is in lava
        boolean inLava = itemEntity.method_5771();

        // Because the flag is set to true here, this branch fires once per discharge rather than
        // on every tick the item stays in lava. The flag is written on both sides, while the
        // effects run only where field_9236 is false.
        if (inLava && !DoomSlayerCrucibleItem.isCharged(stack)) {
            // Recharge the item
            DoomSlayerCrucibleItem.setCharged(stack, true);
            
            if (!itemEntity.method_37908().field_9236) {
                class_3218 serverWorld = (class_3218) itemEntity.method_37908();
                
                // Visual effects for lava recharging
                serverWorld.method_65096(class_2398.field_11240, 
                    itemEntity.method_23317(), itemEntity.method_23318() + 0.5, itemEntity.method_23321(), 
                    15, 0.3, 0.3, 0.3, 0.1);
                serverWorld.method_65096(class_2398.field_11239, 
                    itemEntity.method_23317(), itemEntity.method_23318() + 0.5, itemEntity.method_23321(), 
                    10, 0.2, 0.2, 0.2, 0.05);
                
                // Sound effect
                serverWorld.method_43128(null, itemEntity.method_23317(), itemEntity.method_23318(), itemEntity.method_23321(),
                    class_3417.field_15013, class_3419.field_15248, 1.0f, 1.2f);
                
                // Notify nearby players
                for (class_1657 player : serverWorld.method_8390(class_1657.class, 
                    itemEntity.method_5829().method_1014(10.0), 
                    nearby -> true)) {
                    // Every class_1657 inside the entity's box grown by 10 gets the message, since
                    // the filter accepts all of them.
                    player.method_7353(class_2561.method_43470("§6The Doom Slayer Crucible has been recharged by the lava!"), false);
                }
            }
        }
    }
}
