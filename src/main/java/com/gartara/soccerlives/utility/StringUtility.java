/*
 * Text helpers for display; convertTime builds new formatters on every call, so calls share no
 * formatter state.
 */
package com.gartara.soccerlives.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class StringUtility {

    /**
     * A stored start time, "HH:mm" in UTC, as "HH:mm" in the device's time zone, at today's offset
     * (a time alone would take the zone's offset of 1 January 1970).
     */
    public static String convertTime(String time) {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat local = new SimpleDateFormat("HH:mm");
        local.setTimeZone(TimeZone.getDefault());
        try {
            // "yyyy-MM-dd " is 11 characters, so the prefix keeps today's UTC date and its
            // trailing space; "19:00" then parses as 19:00 UTC today and prints as "02:00" on a
            // device at UTC+7.
            return local.format(utc.parse(utc.format(new Date()).substring(0, 11) + time));
        } catch (ParseException e) {
            // Text that doesn't parse as a time is returned unchanged.
            return time;
        }
    }
}
