# Stand-in for the channel server: python3 stubs/channel_server.py PORT DATA_FILE
# GET /channels?name=N&search_type=T: channels in category N if T is category, else named with N.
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
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(found).encode())


HTTPServer(('localhost', int(sys.argv[1])), Handler).serve_forever()
