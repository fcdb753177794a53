/*
 * Holds the package's custom permission name for cloud-to-device messages as a string constant.
 */
package com.gartara.soccerlives;

public final class Manifest {
    public static final class permission {
        /**
         * Permission for c2dm
         */
        public static final String C2D_MESSAGE = "com.gartara.soccerlives.permission.C2D_MESSAGE";
    }
}
