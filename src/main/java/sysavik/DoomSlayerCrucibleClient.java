/*
 * Client entry point whose onInitializeClient body is empty, so client startup adds nothing beyond
 * the shared initializer.
 */
package sysavik;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class DoomSlayerCrucibleClient implements ClientModInitializer {
    
    @Override
    public void onInitializeClient() {
        // Client-side registrations can be added here
    }
}
