#!/usr/bin/env bash
# The start: the stand-in API server on a free loopback port, then the app under Robolectric (AppStart) pointed at
# it: welcome countdown, guide, the three tabs' texts and screenshots (target/start/tab<N>.png). Stops the server.
set -euo pipefail
cd "$(dirname "$0")"
port=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
python3 stubs/apiserver/server.py "$port" &
server=$!
trap 'kill $server' EXIT
until python3 -c "import urllib.request; urllib.request.urlopen('http://127.0.0.1:$port/img/x.png')" 2>/dev/null; do
  kill -0 $server
  sleep 0.2
done
offline=$([ -d target ] && echo -o || true)
mvn -B $offline -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dapi.url="http://127.0.0.1:$port/api/"
