package com.mellevia.almacenaria.client.render;

import com.mellevia.almacenaria.Almacenaria;
import com.mellevia.almacenaria.StorageTier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * The chest model shared by the placed-chest and chest-item renderers, and each tier's texture.
 */
public final class ChestModels {

    public static final ModelLayerLocation CHEST_LAYER = new ModelLayerLocation(Almacenaria.id("storage_chest"), "main");

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // A box of w x h x d takes 2 * (w + d) by d + h texels: the lid fills rows 0-18, the
        // bottom rows 19-42, both 56 wide, so they share the 64 x 64 texture without overlap.
        root.m_171599_("lid", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(1, 0, 0, 14, 5, 14),
                PartPose.m_171419_(0, 9, 1));
        // Bottom stands on the floor, inset 1 px on every side.
        root.m_171599_("bottom", CubeListBuilder.m_171558_().m_171514_(0, 19).m_171481_(1, 0, 1, 14, 10, 14),
                PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    public static ResourceLocation texture(StorageTier tier) {
        // e.g. TRIPLE gives almacenaria:textures/entity/chest/storage_chest_triple.png.
        return Almacenaria.id("textures/entity/chest/" + tier.chestId() + ".png");
    }

    private ChestModels() {}
}
