/*
 * Checks that a new PacketUtility reports "com.gartara.soccerlives" as its package name.
 */
package com.gartara.soccerlives;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PacketUtilityTest {

    @Test
    public void givesThePackageOfTheRuntimeClass() {
        assertEquals("com.gartara.soccerlives", new PacketUtility().getPacketName());
    }
}
