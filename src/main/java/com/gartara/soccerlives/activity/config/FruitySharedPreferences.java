/*
 * Wraps the private "soccerlives" preferences file with float get and put, used for values such as
 * the stored database version.
 */
package com.gartara.soccerlives.activity.config;

import android.content.Context;
import android.content.SharedPreferences;

public class FruitySharedPreferences {
    private SharedPreferences preferences;

    public FruitySharedPreferences(Context context) {
        preferences = context.getSharedPreferences("soccerlives", Context.MODE_PRIVATE);
    }

    public void putFloatValue(String key, float value) {
        // apply updates the in-memory values at once and writes the file in the background.
        preferences.edit().putFloat(key, value).apply();
    }

    /** 0 when nothing is stored under the key. */
    public float getFloatValue(String key) {
        return preferences.getFloat(key, 0);
    }
}
