# Stand-in for the channel server, which can't be had: GET /channels?name=N&search_type=T answers
# the channels of DATA_FILE in category N (T=category) or whose names hold N (T=name), in any case.
# Usage: python3 stubs/channel_server.py PORT DATA_FILE
import json, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

CHANNELS = json.load(open(sys.argv[2]))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        query = parse_qs(urlparse(self.path).query)
        name = query.get('name', [''])[0].lower()
        if query.get('search_type') == ['category']:
            found = [c for c in CHANNELS if c['category'].lower() == name]
        else:
            found = [c for c in CHANNELS if name in c['channel_name'].lower()]
        body = json.dumps(found).encode()
        self.send_response(200)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


HTTPServer(('localhost', int(sys.argv[1])), Handler).serve_forever()
