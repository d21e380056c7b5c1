// Stand-in for Minecraft's EntityModelSet.
package net.minecraft.client.model.geom;

import java.util.*;

import net.minecraft.client.model.geom.builders.*;

public class EntityModelSet {
    /**
     * Filled by callers here, not on resource reload.
     */
    public final Map<ModelLayerLocation, LayerDefinition> layers = new LinkedHashMap<>();

    public ModelPart m_171103_(ModelLayerLocation location) {
        LayerDefinition layer = layers.get(location);
        if (layer == null) {
            throw new IllegalArgumentException("No model for layer " + location);
        }
        return layer.m_171564_();
    }
}
