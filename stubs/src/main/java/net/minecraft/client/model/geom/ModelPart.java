// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
import org.joml.*;

public final class ModelPart {
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    public float f_104203_;
    private final Map<String, ModelPart> children;

    public ModelPart(Map<String, ModelPart> children) {
        this.children = children;
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public void m_104301_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay) {
        poseStack.m_85836_();
        poseStack.m_252880_(f_104200_ / 16F, f_104201_ / 16F, f_104202_ / 16F);
        // Only the X rotation is applied and no cubes are drawn; Minecraft also rotates about Y
        // and Z.
        poseStack.m_252781_(new Quaternionf().rotationX(f_104203_));
        for (ModelPart child : children.values()) {
            child.m_104301_(poseStack, buffer, light, overlay);
        }
        poseStack.m_85849_();
    }
}
