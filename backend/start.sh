#!/usr/bin/env bash
# The app's Parse backend on this machine: PostgreSQL from Debian, then parse-server on
# http://127.0.0.1:1337/parse/ (config.json). "bash backend/start.sh stop" stops both.
set -e
cd "$(dirname "$0")"
pg=$(ls -d /usr/lib/postgresql/*/bin 2>/dev/null | tail -1)
[ -n "$pg" ] || { apt-get update -qq && apt-get install -y -qq postgresql; exec bash "$0" "$@"; }
as_pg() { runuser -u postgres -- "$@"; }
# PostgreSQL runs as its own user: its data stay in run/ unless that user can't reach this folder.
run=$PWD/run
mkdir -p "$run" && chown postgres "$run"
as_pg test -w "$run" || { run=/tmp/cars-backend; mkdir -p "$run" && chown postgres "$run"; }
if [ "$1" = stop ]; then
	[ -f "$run/parse.pid" ] && kill "$(cat "$run/parse.pid")" && rm "$run/parse.pid"
	as_pg $pg/pg_ctl -D "$run/db" -w stop
	exit
fi
[ -d node_modules/parse-server ] || npm ci --no-audit --no-fund
if (: < /dev/tcp/127.0.0.1/1337) 2>/dev/null; then echo "port 1337 is busy" >&2; exit 1; fi
[ -d "$run/db" ] || { as_pg $pg/initdb -D "$run/db" -U postgres -A trust >/dev/null; new=1; }
as_pg $pg/pg_ctl -D "$run/db" -w -l "$run/db.log" -o "-h 127.0.0.1 -p 5432 -k $run" start
[ -z "$new" ] || as_pg $pg/createdb -h 127.0.0.1 -U postgres parse
PARSE_SERVER_LOGS_FOLDER="$run/logs" nohup node_modules/.bin/parse-server config.json >"$run/parse.log" 2>&1 &
echo $! >"$run/parse.pid"
for i in $(seq 60); do
	curl -sf http://127.0.0.1:1337/parse/health >/dev/null && exit 0
	sleep 1
done
cat "$run/parse.log" >&2; exit 1
