// Stand-in for NeoForge's RegisterGuiLayersEvent: layers drawn in every frame, in order.
package net.neoforged.neoforge.client.event;

import java.util.List;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;

public class RegisterGuiLayersEvent extends Event {
    private final List<Layer> layers;

    public RegisterGuiLayersEvent(List<Layer> layers) {
        this.layers = layers;
    }

    public void registerAboveAll(Identifier id, Layer layer) {
        // Drops the id, which NeoForge keys each layer by.
        layers.add(layer);
    }

    @FunctionalInterface
    public interface Layer {
        void render(GuiGraphicsExtractor graphics, float partialTick);
    }
}
