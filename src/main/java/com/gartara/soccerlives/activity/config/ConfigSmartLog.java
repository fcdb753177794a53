/*
 * Compile-time flags: database debugging off, web-service debugging and debug mode on.
 */
package com.gartara.soccerlives.activity.config;

public class ConfigSmartLog {
    public static final boolean DEBUG_DB = false;
    public static final boolean DEBUG_WS = true;
    public static final boolean DEBUG_MODE = true;
}
