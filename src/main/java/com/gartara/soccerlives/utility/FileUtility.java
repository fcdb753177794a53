/*
 * Holds the file and network steps of the database update. getServerDbVersion turns the version
 * endpoint's text into a float through HttpRequest, storeFileDatabase streams a download into the
 * path DatabaseConfig gives, and copy is the buffer loop that both the download and HttpRequest
 * use. Both network methods block, so they are called off the main thread, as in
 * CheckNewDataService.
 */
package com.gartara.soccerlives.utility;

import android.os.StrictMode;

import com.gartara.soccerlives.activity.config.GlobalValue;
import com.gartara.soccerlives.info.DatabaseConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class FileUtility {

    /** Logs every StrictMode violation of the main thread and the VM. */
    public static void enableStrictMode() {
        // penaltyLog only writes to the log; nothing is stopped.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
    }

    /** The server's database version, 0 when it can't be read. */
    public static float getServerDbVersion() {
        try {
            // A failed request gives "", and parseFloat("") throws NumberFormatException, so that
            // also ends as 0; trim drops a trailing newline, so "2.5\n" reads as 2.5.
            return Float.parseFloat(new HttpRequest().fetchContent(GlobalValue.URL_DATABASE_VERSION).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Downloads the database from url to DatabaseConfig's path; true when it was stored. It is
     * written beside the old one first, so a failed download leaves that one whole.
     */
    public static boolean storeFileDatabase(String url) {
        File target = new File(DatabaseConfig.getInstance().getDatabasefullpath());
        // The partial file sits next to the target, so the rename stays within one folder.
        File part = new File(target.getPath() + ".part");
        try {
            // getInputStream below sends the request; an error status such as 404 throws an
            // IOException there, so an error page is never stored as the database.
            HttpURLConnection connection = HttpRequest.open(url);
            try (InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(part)) {
                copy(in, out);
            } finally {
                // Runs after the streams close, whether the copy succeeded or not.
                connection.disconnect();
            }
            // renameTo puts the new file in the old one's place in one step and returns false on
            // failure, which the caller treats like a failed download.
            return part.renameTo(target);
        } catch (IOException e) {
            // Removes any partial file, so the next attempt starts from nothing.
            part.delete();
            return false;
        }
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        // Up to 8 KiB per read.
        byte[] buffer = new byte[8192];
        int length;
        // read returns -1 at the end of the stream, which ends the loop; each chunk is written
        // exactly as read.
        while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
    }
}
