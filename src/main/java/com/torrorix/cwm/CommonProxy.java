/*
 * Base proxy; its registerRenders is a no-op that ClientProxy overrides.
 */
package com.torrorix.cwm;

public class CommonProxy {

    public void registerRenders() {
    }

}
