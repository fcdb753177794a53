#!/usr/bin/env python3
"""Stand-in for the app's server, which can't be had here. It serves, on this machine, from the
match database it holds (by default the one the build bundles):
  /live?id=N  "end" once match N is played or over, "next" before its kick-off, else a stream link
  /version    the database's version (SQLite's user_version)
  /database   the database file itself
Usage: python3 stubs/server.py [DATABASE] [PORT]   (defaults: target/assets/soccerlives.sqlite 8080)
"""
import contextlib
import sqlite3
import sys
from datetime import datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATABASE = sys.argv[1] if len(sys.argv) > 1 else "target/assets/soccerlives.sqlite"
PORT = int(sys.argv[2]) if len(sys.argv) > 2 else 8080
MATCH_LENGTH = timedelta(hours=2)


def query(sql, *args):
    with contextlib.closing(sqlite3.connect("file:%s?mode=ro" % DATABASE, uri=True)) as db:
        return db.execute(sql, args).fetchone()


def live(match_id):
    row = query("SELECT matchDate, matchStartTime, matchStatus FROM matches WHERE matchId = ?", match_id)
    if row is None:
        return None
    date, time, status = row
    kick_off = datetime.strptime(date + " " + time, "%m/%d/%Y %H:%M").replace(tzinfo=timezone.utc)
    now = datetime.now(timezone.utc)
    if status == "1" or now > kick_off + MATCH_LENGTH:
        return "end"
    if now < kick_off:
        return "next"
    return "http://localhost:%d/stream/%s.m3u8" % (PORT, match_id)


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path == "/live":
            answer = live(parse_qs(url.query).get("id", [""])[0])
            body = answer.encode() if answer else None
        elif url.path == "/version":
            body = str(query("PRAGMA user_version")[0]).encode()
        elif url.path == "/database":
            with open(DATABASE, "rb") as f:
                body = f.read()
        else:
            body = None
        if body is None:
            self.send_error(404)
            return
        self.send_response(200)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    print("serving %s on http://localhost:%d/" % (DATABASE, PORT), flush=True)
    ThreadingHTTPServer(("localhost", PORT), Handler).serve_forever()
