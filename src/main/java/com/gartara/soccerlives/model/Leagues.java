/*
 * A league with just a name, as the league grid shows and filters it.
 */
package com.gartara.soccerlives.model;

public class Leagues {
    private String mName;

    public Leagues(String mName) {
        this.mName = mName;
    }

    public String getmName() {
        return mName;
    }
}
