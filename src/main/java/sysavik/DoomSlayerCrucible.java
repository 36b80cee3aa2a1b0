/*
 * Registers the mod's one item at startup and adds it to an item group. onInitialize builds a key
 * from MOD_ID, passes it with settings and a factory to registerItem, stores the result in
 * DOOM_SLAYER_CRUCIBLE_ITEM, then subscribes to the group's entry event. The mixins compare stacks
 * against that field.
 */
package sysavik;

import sysavik.item.DoomSlayerCrucibleItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoomSlayerCrucible implements ModInitializer {
    public static final String MOD_ID = "doom-slayer-crucible-i276uzpl";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    
    /**
     * Null until onInitialize assigns it.
     */
    public static class_1792 DOOM_SLAYER_CRUCIBLE_ITEM;

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Doom Slayer Crucible Mod!");
        
        class_2960 crucibleId = class_2960.method_60655(MOD_ID, "sysavik");
        class_5321<class_1792> crucibleKey = class_5321.method_29179(class_7924.field_41197, crucibleId);
        
        // The key is set on the settings here and again inside registerItem, and the factory
        // repeats the other two settings calls on what it receives.
        DOOM_SLAYER_CRUCIBLE_ITEM = registerItem(
            crucibleKey,
            settings -> new DoomSlayerCrucibleItem(
                settings.method_7889(1).method_24359()
            ),
            new class_1792.class_1793()
                .method_63686(crucibleKey)
                .method_7889(1)
                .method_24359()
        );

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(DOOM_SLAYER_CRUCIBLE_ITEM);
        });
    }

    /**
     * Keys the settings, lets the factory build the item from them, and returns the registered
     * result typed as T so callers keep the subclass.
     */
    private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
        class_1792.class_1793 idSettings = settings.method_63686(key);
        T item = factory.apply(idSettings);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }

}
