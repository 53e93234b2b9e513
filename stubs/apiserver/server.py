# Stand-in for the app's API server, for the start on this machine; not the real service.
# Answers every path of net/ApiService.java (base URL http://127.0.0.1:<port>/api/) in the app's
# envelope {"code", "msg", "data"} with the data of data.json, and /img/<name>.png with a
# solid-colour picture. It changes no state; pay calls only hand out placeholder pay parameters.
# Usage: python3 stubs/apiserver/server.py [port]   (default 8765, listens on 127.0.0.1 only)
import hashlib
import json
import os
import struct
import sys
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data.json'), encoding='utf-8') as f:
    DATA = json.loads(f.read().replace('127.0.0.1:8765', '127.0.0.1:%d' % PORT))
PAY_TYPES = {'ALIPAY': '0', 'WECHAT': '1'}


def png(name, width=240, height=120):
    """A solid-colour PNG whose colour follows from the name."""
    rgb = hashlib.md5(name.encode('utf-8')).digest()[:3]

    def chunk(kind, body):
        return struct.pack('>I', len(body)) + kind + body + struct.pack('>I', zlib.crc32(kind + body))

    return (b'\x89PNG\r\n\x1a\n'
            + chunk(b'IHDR', struct.pack('>IIBBBBB', width, height, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress((b'\x00' + rgb * width) * height))
            + chunk(b'IEND', b''))


class Handler(BaseHTTPRequestHandler):

    def send(self, body, content_type):
        self.send_response(200)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def answer(self):
        url = urlsplit(self.path)
        if url.path.startswith('/img/') and url.path.endswith('.png'):
            return self.send(png(url.path[5:-4]), 'image/png')
        form = parse_qs(url.query, keep_blank_values=True)
        body = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        if 'x-www-form-urlencoded' in (self.headers.get('Content-Type') or ''):
            form.update(parse_qs(body.decode('utf-8'), keep_blank_values=True))
        path = url.path[len('/api/'):] if url.path.startswith('/api/') else ''
        if path.startswith('_') or path not in DATA:
            envelope = {'code': 404, 'msg': 'not found', 'data': None}
        else:
            data = DATA[path]
            if data == '$pay':
                # Pay parameters by pay type (0 Alipay order string, 1 WeChat map); the order stays unpaid.
                pay_type = form.get('payType', [''])[0]
                data = DATA['_pay'].get(PAY_TYPES.get(pay_type, pay_type))
            envelope = {'code': 200, 'msg': 'success', 'data': data}
        self.send(json.dumps(envelope, ensure_ascii=False).encode('utf-8'), 'application/json; charset=utf-8')

    do_GET = do_POST = answer


if __name__ == '__main__':
    print('stand-in API server on http://127.0.0.1:%d/api/' % PORT)
    ThreadingHTTPServer(('127.0.0.1', PORT), Handler).serve_forever()
