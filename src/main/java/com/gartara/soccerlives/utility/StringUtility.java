package com.gartara.soccerlives.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class StringUtility {

    /** A stored start time, "HH:mm" in UTC, as "HH:mm" in the device's time zone. */
    public static String convertTime(String time) {
        SimpleDateFormat utc = new SimpleDateFormat("HH:mm");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat local = new SimpleDateFormat("HH:mm");
        local.setTimeZone(TimeZone.getDefault());
        try {
            return local.format(utc.parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
