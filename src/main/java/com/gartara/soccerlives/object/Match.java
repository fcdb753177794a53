/*
 * Holds one schedule row as DatabaseUtility reads it, in the order of its query's columns; fields
 * are set once in the constructor and exposed only through getters.
 */
package com.gartara.soccerlives.object;

/**
 * One match of the schedule, as stored in the database. The date is month/day/year and the start
 * time "HH:mm" in UTC; status "0" is a match not played yet and "1" a played one.
 */
public class Match {
    private int matchId;
    private String matchDate;
    /**
     * Turned into local time for display by StringUtility.convertTime, so "19:00" shows as "02:00"
     * on a device at UTC+7.
     */
    private String matchStartTime;
    private String mediumId;
    /**
     * Country ids: the name comes from GlobalValue.listCountries at id - 1 and the flag from
     * listFlags at the id itself, so id 1 uses indices 0 and 1.
     */
    private int country1;
    private int country2;
    /**
     * Shown only when the status is not "0"; InfoMatchActivity shows "?" otherwise.
     */
    private long goalCountry1;
    private long goalCountry2;
    private String matchInfo;
    /**
     * Kept as text and compared as a string, so the status must be exactly "0" to count as
     * unplayed.
     */
    private String matchStatus;

    public Match(int matchId, String matchDate, String matchStartTime, String mediumId,
            int country1, int country2, long goalCountry1, long goalCountry2, String matchInfo,
            String matchStatus) {
        this.matchId = matchId;
        this.matchDate = matchDate;
        this.matchStartTime = matchStartTime;
        this.mediumId = mediumId;
        this.country1 = country1;
        this.country2 = country2;
        this.goalCountry1 = goalCountry1;
        this.goalCountry2 = goalCountry2;
        this.matchInfo = matchInfo;
        this.matchStatus = matchStatus;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public String getMatchStartTime() {
        return matchStartTime;
    }

    public String getMediumId() {
        return mediumId;
    }

    public int getCountry1() {
        return country1;
    }

    public int getCountry2() {
        return country2;
    }

    public long getGoalCountry1() {
        return goalCountry1;
    }

    public long getGoalCountry2() {
        return goalCountry2;
    }

    public String getMatchInfo() {
        return matchInfo;
    }

    public String getMatchStatus() {
        return matchStatus;
    }
}
