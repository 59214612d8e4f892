#!/usr/bin/env bash
# Starts the stand-in backend from stubs/server, then runs the app's launcher under Robolectric (the host here):
# prints each activity that comes to the front and saves a PNG of the final screen as target/screen.png.
# Usage: ./start.sh [milliseconds to run, default 15000]
set -e
cd "$(dirname "$0")"
port=${BACKEND_PORT:-18999}
java -Dbackend.port="$port" stubs/server/BackendServer.java &
server=$!
trap 'kill $server 2>/dev/null' EXIT
until (exec 3<>/dev/tcp/127.0.0.1/"$port") 2>/dev/null; do sleep 0.5; done
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dbackend.port="$port" -Dstart.millis="${1:-15000}"
