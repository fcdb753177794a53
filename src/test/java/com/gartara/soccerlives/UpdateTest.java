/*
 * Robolectric tests of the database update, in which CheckNewDataService or the splash's
 * bindDataTask asks a local server for a version and may download a database from it. Before each
 * test, the stored DATA_VERSION is set to 1, and a copy of the bundled database is made with
 * country 1 renamed to "Updated" and its version set to 2. serve() starts the server with that
 * copy and points the GlobalValue version and database URLs at it, and restore() puts the URLs
 * back and stops the server. Each test then checks the stored version and the name of the first
 * country to see whether the copy replaced the database.
 */
package com.gartara.soccerlives;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.gartara.soccerlives.activity.MainActivity;
import com.gartara.soccerlives.activity.config.GlobalValue;
import com.gartara.soccerlives.database.DatabaseUtility;
import com.gartara.soccerlives.info.DatabaseConfig;
import com.gartara.soccerlives.syncservice.CheckNewDataService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Database updates from a server of the test's own that holds a database of version 2. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private final String versionUrl = GlobalValue.URL_DATABASE_VERSION;
    private final String databaseUrl = GlobalValue.URL_FILE_DATABASE_HOST;
    /**
     * Paths the server was asked for, in order. It is a copy-on-write list so that the test can
     * read it while requests are still adding to it.
     */
    private final List<String> asked = new CopyOnWriteArrayList<String>();
    private byte[] newer;
    private HttpServer server;

    @Before
    public void launch() throws Exception {
        Launch.splash();
        // Version 1 is stored so that a server answer of "2" counts as newer and "1" does not.
        GlobalValue.prefs.putFloatValue("DATA_VERSION", 1);
        File copy = File.createTempFile("newer", ".sqlite");
        Files.copy(new File(DatabaseConfig.getInstance().getDatabasefullpath()).toPath(), copy.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("UPDATE countries SET countryName = ? WHERE countryId = 1", new Object[] {"Updated"});
        db.setVersion(2);
        db.close();
        // The modified copy's bytes are what the server sends for "/database".
        newer = Files.readAllBytes(copy.toPath());
    }

    @After
    public void restore() {
        GlobalValue.URL_DATABASE_VERSION = versionUrl;
        GlobalValue.URL_FILE_DATABASE_HOST = databaseUrl;
        server.stop(0);
    }

    @Test
    public void serviceStoresANewerDatabaseAndItsVersion() throws Exception {
        serve("2");
        Launch.runService(new Intent(Launch.splash, CheckNewDataService.class));
        // The service stored the server's version and replaced the database, because country 1 now
        // reads "Updated".
        assertEquals(2f, GlobalValue.prefs.getFloatValue("DATA_VERSION"), 0);
        assertEquals("Updated", firstCountry());
    }

    @Test
    public void serviceKeepsTheDatabaseWhenTheServerHasNoNewerOne() throws Exception {
        serve("1");
        Launch.runService(new Intent(Launch.splash, CheckNewDataService.class));
        // When the version is not newer, only the version is requested and the database is never
        // downloaded.
        assertEquals(List.of("/version"), asked);
        server.stop(0); // no answer: version 0
        Launch.runService(new Intent(Launch.splash, CheckNewDataService.class));
        // Neither the same version nor an unreachable server changes the stored version or the
        // database, so country 1 is still France.
        assertEquals(1f, GlobalValue.prefs.getFloatValue("DATA_VERSION"), 0);
        assertEquals("France", firstCountry());
    }

    @Test
    public void bindDataTaskStoresTheDatabaseThenOpensTheSchedule() throws Exception {
        serve("2");
        // bindDataTask is an inner class, so it is created on the splash instance. It runs
        // asynchronously, and the test waits until it has started an activity.
        Launch.splash.new bindDataTask().execute();
        Launch.await(() -> shadowOf(Launch.splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(Launch.splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2f, GlobalValue.prefs.getFloatValue("DATA_VERSION"), 0);
        assertEquals("Updated", firstCountry());
    }

    private void serve(String version) throws Exception {
        server = Launch.serve(Map.of("/version", version.getBytes(), "/database", newer), asked);
        GlobalValue.URL_DATABASE_VERSION = Launch.url(server) + "version";
        GlobalValue.URL_FILE_DATABASE_HOST = Launch.url(server) + "database";
    }

    private String firstCountry() {
        // The name of the first country that getAllCountry returns from the current database.
        return DatabaseUtility.getAllCountry(Launch.splash).get(0).getCountryName();
    }
}
