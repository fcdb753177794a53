/*
 * Ties FileUtility's network calls to the version kept in GlobalValue.prefs. The download comes
 * first and the version write second, so the stored version never runs ahead of the file on disk.
 */
package com.gartara.soccerlives.syncservice;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.gartara.soccerlives.activity.config.GlobalValue;
import com.gartara.soccerlives.utility.FileUtility;

/**
 * Compares the server's database version with the stored "DATA_VERSION" and, when the server's is
 * newer, downloads its database and stores that version. It works off the main thread and stops
 * itself when done.
 */
public class CheckNewDataService extends IntentService {

    /**
     * The name labels the service's worker thread.
     */
    public CheckNewDataService() {
        super("CheckNewDataService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Any failure to read the version gives 0, which is never above a stored version of 0 or
        // more, so nothing is downloaded.
        float version = FileUtility.getServerDbVersion();
        // && stops here unless the server is newer: with 1.0 stored, a server at 1.0 skips the
        // download and one at 1.5 runs it.
        if (version > GlobalValue.prefs.getFloatValue("DATA_VERSION")
                && FileUtility.storeFileDatabase(GlobalValue.URL_FILE_DATABASE_HOST)) {
            // Written only after storeFileDatabase returned true, so a failed download is tried
            // again the next time the service runs.
            GlobalValue.prefs.putFloatValue("DATA_VERSION", version);
            Log.d("SyncData", "Database updated to version " + version);
        }
    }
}
