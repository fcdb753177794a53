-- The bundled match database. The build makes the asset soccerlives.sqlite from this file.
-- Country ids follow the order of the flags in SplashScreenActivity.listImage.
-- Dates are MM/dd/yyyy, start times HH:mm in UTC; matchStatus "0" is not played yet, "1" played.
PRAGMA user_version = 1;

CREATE TABLE countries (countryId INTEGER PRIMARY KEY, countryName TEXT NOT NULL);

CREATE TABLE matches (
    matchId INTEGER PRIMARY KEY,
    matchDate TEXT NOT NULL,
    matchStartTime TEXT NOT NULL,
    mediumId TEXT,
    country1 INTEGER NOT NULL REFERENCES countries (countryId),
    country2 INTEGER NOT NULL REFERENCES countries (countryId),
    goalCountry1 INTEGER NOT NULL DEFAULT 0,
    goalCountry2 INTEGER NOT NULL DEFAULT 0,
    matchInfo TEXT,
    matchStatus TEXT NOT NULL
);

INSERT INTO countries VALUES
    (1, 'France'), (2, 'Albania'), (3, 'Romania'), (4, 'Switzerland'), (5, 'England'),
    (6, 'Russia'), (7, 'Slovakia'), (8, 'Wales'), (9, 'Germany'), (10, 'Northern Ireland'),
    (11, 'Poland'), (12, 'Ukraine'), (13, 'Croatia'), (14, 'Czech Republic'), (15, 'Spain'),
    (16, 'Turkey'), (17, 'Belgium'), (18, 'Italy'), (19, 'Republic of Ireland'), (20, 'Sweden'),
    (21, 'Austria'), (22, 'Hungary'), (23, 'Iceland'), (24, 'Portugal'), (25, 'To be decided');

INSERT INTO matches VALUES
    (1, '06/10/2026', '19:00', 'Stade de France', 1, 3, 2, 1, 'Group A', '1'),
    (2, '06/11/2026', '13:00', 'Stade Bollaert-Delelis', 2, 4, 0, 1, 'Group A', '1'),
    (3, '06/11/2026', '16:00', 'Nouveau Stade de Bordeaux', 8, 7, 2, 1, 'Group B', '1'),
    (4, '06/12/2026', '19:00', 'Stade Velodrome', 5, 6, 1, 1, 'Group B', '1'),
    (5, '06/20/2027', '19:00', 'Parc des Princes', 24, 23, 0, 0, 'Group F', '0'),
    (6, '07/06/2027', '19:00', 'Stade de Lyon', 24, 8, 0, 0, 'Semi-final', '0'),
    (7, '07/10/2027', '19:00', 'Stade de France', 1, 25, 0, 0, 'Final', '0');
