#!/usr/bin/env python3
"""Stand-in for the ERP's OData v4 web services, which can't be had here: a small in-memory server,
Python 3 standard library only, for running the service locally.

python3 stubs/odata_server.py [port] serves on 127.0.0.1, by default at the port of api.base_url.
Every request must carry the Basic credentials that application.properties holds. Entity sets are
kept by the last path segment's name and start empty. GET takes $filter (Field eq 'value'), $skip
and $top; POST stores an entity, numbering it as No when it brings neither No nor Code; PATCH to
Set(Key='v',...) merges the body into the entity with those keys."""
import base64
import json
import re
import sys
from collections import defaultdict
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import parse_qs, unquote, urlsplit

SETTINGS = dict(line.split("=", 1) for line in
                (Path(__file__).resolve().parent.parent / "src/main/resources/application.properties")
                .read_text().splitlines() if "=" in line and not line.startswith("#"))
AUTH = "Basic " + base64.b64encode(
    f"{SETTINGS['api.auth.username']}:{SETTINGS['api.auth.password']}".encode()).decode()
LITERAL = r"'((?:[^']|'')*)'"
sets = defaultdict(list)
numbers = defaultdict(int)


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body):
        data = json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def error(self, status, message):
        self.answer(status, {"error": {"code": str(status), "message": message}})

    def target(self):
        """The entity set's name, its rows, the keys in the segment's brackets and the query."""
        url = urlsplit(self.path)
        segment = unquote(url.path).rstrip("/").rsplit("/", 1)[-1]
        name, _, keys = segment.partition("(")
        keys = {k: v.replace("''", "'") for k, v in re.findall(r"(\w+)=" + LITERAL, keys)}
        return name, sets[name], keys, parse_qs(url.query)

    def authorized(self):
        if self.headers.get("Authorization") == AUTH:
            return True
        self.error(401, "The user name or password is incorrect.")
        return False

    def body(self):
        return json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")

    def do_GET(self):
        if not self.authorized():
            return
        _, rows, _, query = self.target()
        if "$filter" in query:
            match = re.fullmatch(r"(\w+) eq " + LITERAL, query["$filter"][0])
            if not match:
                return self.error(400, "Only filters of the form Field eq 'value' are served.")
            field, value = match.group(1), match.group(2).replace("''", "'")
            rows = [row for row in rows if row.get(field) == value]
        skip = int(query.get("$skip", ["0"])[0])
        top = int(query["$top"][0]) if "$top" in query else len(rows)
        self.answer(200, {"value": rows[skip:skip + top]})

    def do_POST(self):
        if not self.authorized():
            return
        name, rows, _, _ = self.target()
        entity = self.body()
        if "No" not in entity and "Code" not in entity:
            numbers[name] += 1
            entity["No"] = str(numbers[name])
        rows.append(entity)
        self.answer(201, entity)

    def do_PATCH(self):
        if not self.authorized():
            return
        _, rows, keys, _ = self.target()
        for row in rows:
            if keys and all(row.get(k) == v for k, v in keys.items()):
                row.update(self.body())
                return self.answer(200, row)
        self.error(404, f"No entity matches {keys}.")


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else urlsplit(SETTINGS["api.base_url"]).port
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
