package com.gartara.soccerlives;

/**
 * reads the name of the package of a class
 */
public class PacketUtility {
    /**
     * getClass gives the runtime class, so a subclass reports its own package.
     */
    public String getPacketName() {
        return this.getClass().getPackage().getName();
    }
}
