/*
 * Checks the crucible item: its registration, settings and combat tab entry, and how the Charged
 * flag in its custom data drives method_7886, the use message, a hit that spends the charge, and
 * lava recharging. Stacks come from stack, which sets the flag through setCharged, and outcomes
 * are read from what the game classes record: player messages, world effects and health. start
 * must run once before any test so that crucible holds the registered item.
 */
package sysavik;

import static org.junit.jupiter.api.Assertions.*;

import host.FabricHost;
import java.util.*;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import sysavik.item.DoomSlayerCrucibleItem;

class DoomSlayerCrucibleTest {
    static DoomSlayerCrucibleItem crucible;
    /**
     * A server world, as the class passes false for isClient; JUnit builds a new instance per
     * test, so effects starts empty each time.
     */
    final class_3218 world = new class_3218();

    @BeforeAll
    static void start() throws ReflectiveOperationException {
        // Runs only the mods that premain found, so FabricHost must be loaded as the java agent.
        FabricHost.start();
        crucible = (DoomSlayerCrucibleItem) DoomSlayerCrucible.DOOM_SLAYER_CRUCIBLE_ITEM;
    }

    static class_1799 stack(boolean charged) {
        class_1799 stack = new class_1799(crucible);
        DoomSlayerCrucibleItem.setCharged(stack, charged);
        return stack;
    }

    static class_1657 player(class_1937 world, class_1799 held) {
        class_1657 player = new class_1657(world, 0, 0, 0);
        player.method_6122(class_1268.field_5808, held);
        return player;
    }

    @Test
    void startRegistersTheCrucible() {
        assertSame(crucible, class_7923.field_41178.entries.get(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(DoomSlayerCrucible.MOD_ID, "sysavik"))));
        class_1792.class_1793 settings = crucible.settings;
        // 1000004 is below 2^24, so the float holds it exactly and == can match.
        assertTrue(settings.maxCount == 1 && settings.fireproof && settings.attackSpeed == -2.4f && settings.attackDamage == 1000004f); // NETHERITE adds 4
    }

    @Test
    void combatTabHoldsTheCrucible() {
        assertEquals(List.of(crucible), ItemGroupEvents.entries(class_7706.field_40202).stream().map(class_1799::method_7909).toList());
    }

    @Test
    void glintShowsTheCharge() {
        class_1799 stack = crucible.method_7854();
        assertEquals(Optional.of(true), stack.method_58694(class_9334.field_49628).method_57461().method_10577("Charged"));
        assertTrue(crucible.method_7886(stack));
        DoomSlayerCrucibleItem.setCharged(stack, false);
        assertFalse(crucible.method_7886(stack));
        assertTrue(crucible.method_7886(new class_1799(crucible)), "no custom data counts as charged");
    }

    @Test
    void rightClickTellsTheChargeOnTheServerAlone() {
        List<class_1657> players = List.of(player(world, stack(true)), player(world, stack(false)), player(new class_1937(true), stack(true)));
        for (class_1657 player : players) {
            assertEquals(class_1269.field_5812, crucible.method_7836(player.method_37908(), player, class_1268.field_5808));
        }
        // The true flag marks an overlay message; the client-side holder gets none.
        assertEquals(List.of(Map.entry("§6Doom Slayer Crucible is charged and ready!", true)), players.get(0).messages);
        assertEquals(List.of(Map.entry("§cDoom Slayer Crucible needs recharging in lava!", true)), players.get(1).messages);
        assertEquals(List.of(), players.get(2).messages);
    }

    @Test
    void chargedHitDealsAMillionThenDischarges() {
        class_1657 player = player(world, stack(true));
        class_1309 target = new class_1309(world, 1, 0, 0);
        player.method_7324(target);
        // Expects exactly 1000000 to land, not the 1 + 1000004 = 1000005 that method_45325 reports
        // for the holder.
        assertEquals(20 - 1000000f, target.method_6032());
        player.method_7324(target);
        new class_1657(world, 0, 0, 0).method_7324(target); // an empty hand's 1 and an attacker-less 5 are kept
        target.method_64397(world, new class_1282(null), 5);
        // The discharged hit lands 8, so the total is 20 - 1000000 - 8 - 1 - 5 = -999994, exact in
        // a float below 2^24.
        assertEquals(20 - 1000000f - 8 - 1 - 5, target.method_6032());
        assertEquals(List.of(Map.entry("§cDoom Slayer Crucible discharged! Drop it in lava to recharge.", true)), player.messages);
        assertEquals(List.of(class_3417.field_15236), world.effects);
    }

    @Test
    void lavaRechargesOnceAndTellsNearbyPlayers() {
        class_1542 item = new class_1542(world, 0, 0, 0, stack(false)), dry = new class_1542(world, 0, 0, 0, stack(false));
        // Player boxes span x ± 0.5, so near's box starts at 9.5 and far's at 11.5: the search
        // must reach past 9.5 but not past 11.5.
        class_1657 near = new class_1657(world, 10, 0, 0), far = new class_1657(world, 12, 0, 0);
        item.inLava = true;
        item.method_5773();
        // A second lava tick must not recharge again or add effects.
        item.method_5773();
        dry.method_5773();
        assertTrue(DoomSlayerCrucibleItem.isCharged(item.method_6983()) && item.neverDespawn && dry.neverDespawn);
        assertFalse(DoomSlayerCrucibleItem.isCharged(dry.method_6983()));
        // List equality also fixes the order: both particles, then the recharge sound.
        assertEquals(List.of(class_2398.field_11240, class_2398.field_11239, class_3417.field_15013), world.effects);
        assertEquals(List.of(Map.entry("§6The Doom Slayer Crucible has been recharged by the lava!", false)), near.messages);
        assertEquals(List.of(), far.messages);
        class_1937 client = new class_1937(true); // charges silently
        class_1542 clientItem = new class_1542(client, 0, 0, 0, stack(false));
        clientItem.inLava = true;
        clientItem.method_5773();
        assertTrue(DoomSlayerCrucibleItem.isCharged(clientItem.method_6983()));
        assertEquals(List.of(), client.effects);
    }

    @Test
    void rechargeChargesAnUnchargedStackOnce() {
        class_1799 stack = stack(false);
        DoomSlayerCrucibleItem.recharge(stack, world, 0, 0, 0);
        // The second call finds the stack charged and adds no second sound.
        DoomSlayerCrucibleItem.recharge(stack, world, 0, 0, 0);
        assertTrue(DoomSlayerCrucibleItem.isCharged(stack));
        assertEquals(List.of(class_3417.field_15013), world.effects);
    }
}
