/*
 * Runs read-only SQL over the match database and maps each row into Match or Country objects.
 * Every query goes through open(), which opens the file at DatabaseConfig's path on each call and
 * closes it before returning, so a file replaced by the update service is picked up by the next
 * query. Results come back ordered by id, and a query matching nothing gives an empty list.
 */
package com.gartara.soccerlives.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.gartara.soccerlives.info.DatabaseConfig;
import com.gartara.soccerlives.object.Country;
import com.gartara.soccerlives.object.Match;

import java.util.ArrayList;

/**
 * Reads the matches and countries from the database at DatabaseConfig's path.
 */
public class DatabaseUtility {
    /**
     * The column order here fixes the cursor indices getMatches reads, 0 for matchId through 9 for
     * matchStatus; reordering one means reordering the other.
     */
    private static final String MATCHES = "SELECT matchId, matchDate, matchStartTime, mediumId,"
            + " country1, country2, goalCountry1, goalCountry2, matchInfo, matchStatus FROM matches";

    public static ArrayList<Match> getAllMatchInfo(Context context) {
        return getMatches(MATCHES + " ORDER BY matchId");
    }

    public static ArrayList<Match> getlistMatchByStatus(Context context, String status) {
        // The status is bound as a parameter, so "0" picks the unplayed matches and "1" the played
        // ones.
        return getMatches(MATCHES + " WHERE matchStatus = ? ORDER BY matchId", status);
    }

    /** The matches on a date written MM/dd/yyyy. */
    public static ArrayList<Match> getlistMatchToday(Context context, String date) {
        return getMatches(MATCHES + " WHERE matchDate = ? ORDER BY matchId", date);
    }

    /** The matches where the country plays, on either side. */
    public static ArrayList<Match> getlistMatchByIdCountry(Context context, int idCountry) {
        // Bound twice, once per placeholder, so id 3 matches both a 3-against-5 row and a
        // 5-against-3 row.
        String id = String.valueOf(idCountry);
        return getMatches(MATCHES + " WHERE country1 = ? OR country2 = ? ORDER BY matchId", id, id);
    }

    /** Ordered by id, so country id n stands at n - 1. */
    public static ArrayList<Country> getAllCountry(Context context) {
        ArrayList<Country> list = new ArrayList<Country>();
        SQLiteDatabase db = open();
        // The cursor closes first, then the finally closes the database, on success and on failure
        // alike.
        try (Cursor c = db.rawQuery("SELECT countryId, countryName FROM countries ORDER BY countryId", null)) {
            while (c.moveToNext()) {
                list.add(new Country(c.getInt(0), c.getString(1)));
            }
        } finally {
            db.close();
        }
        return list;
    }

    private static ArrayList<Match> getMatches(String sql, String... args) {
        ArrayList<Match> list = new ArrayList<Match>();
        SQLiteDatabase db = open();
        // The varargs bind to the ? marks in order; with none given the array is empty and the
        // query takes no parameters.
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                list.add(new Match(c.getInt(0), c.getString(1), c.getString(2), c.getString(3),
                        c.getInt(4), c.getInt(5), c.getLong(6), c.getLong(7), c.getString(8),
                        c.getString(9)));
            }
        } finally {
            db.close();
        }
        return list;
    }

    private static SQLiteDatabase open() {
        // Read-only, so these queries never create or change the file; it must already exist at
        // this path.
        return SQLiteDatabase.openDatabase(DatabaseConfig.getInstance().getDatabasefullpath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }
}
