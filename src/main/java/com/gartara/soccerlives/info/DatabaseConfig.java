/*
 * Names the match database and resolves its full path in the app's databases folder, through a
 * lazily created singleton.
 */
package com.gartara.soccerlives.info;

import com.gartara.soccerlives.AppController;

import java.io.File;

/**
 * Where the match database lives: its asset name, and its file in the app's databases folder.
 */
public class DatabaseConfig {
    private static final String DB_NAME = "soccerlives.sqlite";
    private static DatabaseConfig instance;

    public static DatabaseConfig getInstance() {
        if (instance == null) {
            // Created on first use; it holds no state, so any instance gives the same answers.
            instance = new DatabaseConfig();
        }
        return instance;
    }

    public String getDB_NAME() {
        return DB_NAME;
    }

    /** The folder is made when missing, since the splash opens a stream on this path. */
    public String getDatabasefullpath() {
        // AppController.getInstance() is null before the application's onCreate, so this must not
        // run earlier.
        File file = AppController.getInstance().getDatabasePath(DB_NAME);
        file.getParentFile().mkdirs();
        return file.getPath();
    }
}
