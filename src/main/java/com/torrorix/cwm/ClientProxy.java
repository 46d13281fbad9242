/*
 * Client proxy: registerRenders forwards to each item and block class's own registerRenders. Those
 * read the static instances made in preLoad, so this must run after the initialize calls.
 */
package com.torrorix.cwm;

import com.torrorix.cwm.block.FakeIce;
import com.torrorix.cwm.block.Gemstone;
import com.torrorix.cwm.item.GemShards;
import com.torrorix.cwm.item.Gems;
import com.torrorix.cwm.item.IdentifyScroll;
import com.torrorix.cwm.item.Totem;

public class ClientProxy extends CommonProxy {

    @Override
    public void registerRenders() {
        Gems.registerRenders();
        GemShards.registerRenders();
        Gemstone.registerRenders();
        IdentifyScroll.registerRenders();
        Totem.registerRenders();
        FakeIce.registerRenders();
    }

}
