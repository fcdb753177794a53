/*
 * Static fields shared across the process; being plain statics, they last only as long as the
 * process and must be set again after it restarts.
 */
package com.gartara.soccerlives.activity.config;

import com.gartara.soccerlives.object.Country;

import java.util.ArrayList;

/**
 * Values shared by the screens, the adapters and the update service.
 */
public class GlobalValue {
    /**
     * Null until assigned; the update service reads it, so it must be set before that service
     * runs.
     */
    public static FruitySharedPreferences prefs;
    /** Flag drawables indexed by country id. */
    public static ArrayList<Integer> listFlags;
    /** Countries ordered by id, so country id n stands at n - 1. */
    public static ArrayList<Country> listCountries;
    /** The country last picked in the schedule's country spinner. */
    public static String NameCountry;

    /** The app's server: the stand-in in stubs/ on this machine. */
    public static String SERVER = "http://localhost:8080/";
    /** The match id is appended; the answer is "next", "end" or the stream link. */
    public static String linkGet = SERVER + "live?id=";
    /**
     * Like linkGet, built from SERVER once, when the class loads; assigning SERVER later changes
     * none of these URLs.
     */
    public static String URL_FILE_DATABASE_HOST = SERVER + "database";
    /**
     * Its body is a number, read by FileUtility.getServerDbVersion.
     */
    public static String URL_DATABASE_VERSION = SERVER + "version";
}
