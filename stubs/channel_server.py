#!/usr/bin/env python3
"""Stand-in for TV Monde's channel server, which can't be had: answers ChannelApi's
GET /channels?name=N&search_type=category|name with the channels of the data file in
category N, or whose names contain N, in any case, as a JSON array.
Usage: python3 stubs/channel_server.py PORT DATA_FILE"""
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

with open(sys.argv[2]) as f:
    CHANNELS = json.load(f)


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        name = query.get('name', '').lower()
        if url.path != '/channels':
            found = None
        elif query.get('search_type') == 'category':
            found = [c for c in CHANNELS if c['category'].lower() == name]
        else:
            found = [c for c in CHANNELS if name in c['channel_name'].lower()]
        body = json.dumps(found).encode()
        self.send_response(200 if found is not None else 404)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


HTTPServer(('localhost', int(sys.argv[1])), Handler).serve_forever()
