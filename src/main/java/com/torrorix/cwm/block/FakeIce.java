/*
 * A BlockIce subclass held as one static instance, which initialize creates and registers and
 * getIce returns. getIce returns null until initialize has run. The block takes the same name
 * string as Blocks.field_150432_aD with the first five characters dropped. registerRenders points
 * its inventory model at the minecraft-domain model of that name. GemEvents places this block when
 * it builds ice chambers.
 */
package com.torrorix.cwm.block;

import net.minecraft.block.BlockIce;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class FakeIce extends BlockIce {

    private static FakeIce ice;

    // Harvesting does nothing: no drops and no water left behind
    @Override
    public void func_180657_a(World worldIn, EntityPlayer player,
            BlockPos pos, IBlockState state, TileEntity te) {
    }

    public static void initialize() {
        ice = new FakeIce();
        // The same substring is used for the registry name below and for the model in
        // registerRenders, so all three stay in step.
        ice.func_149663_c(Blocks.field_150432_aD.func_149739_a().substring(5));
        ice.func_149647_a(CreativeTabs.field_78027_g);
        ice.func_149711_c(0.5F);
        ice.func_149713_g(3);
        ice.func_149672_a(
                field_149778_k);
        GameRegistry.registerBlock(ice,
                Blocks.field_150432_aD.func_149739_a().substring(5));
    }

    public static void registerRenders() {
        // Must run after initialize, since Item.func_150898_a is given the static instance and
        // that instance is null before then.
        Minecraft.func_71410_x().func_175599_af().func_175037_a()
                .func_178086_a(
                        Item.func_150898_a(ice),
                        0,
                        new ModelResourceLocation("minecraft:"
                                + Blocks.field_150432_aD
                                .func_149739_a().substring(5), "inventory"));

    }

    public static FakeIce getIce() {
        return ice;
    }

}
