#!/usr/bin/env bash
# Starts a local PostgreSQL (Debian package) and creates the role and database that the
# DVS tests use (defaults of spring-common-config.xml: role dvs, password dvs, database dvs).
# Idempotent; runs as root. Returns when the server accepts connections on localhost.
set -euo pipefail

DB_USER=${DVS_DB_USER:-dvs}
DB_PASSWORD=${DVS_DB_PASSWORD:-dvs}
DB_NAME=${DVS_DB_NAME:-dvs}

if ! ls /usr/lib/postgresql/*/bin/postgres >/dev/null 2>&1; then
	export DEBIAN_FRONTEND=noninteractive
	apt-get update
	apt-get install -y postgresql
fi

VERSION=$(ls /usr/lib/postgresql | sort -V | tail -n 1)
if [ ! -d "/etc/postgresql/$VERSION/main" ]; then
	pg_createcluster "$VERSION" main
fi
if ! pg_ctlcluster "$VERSION" main status >/dev/null 2>&1; then
	pg_ctlcluster "$VERSION" main start
fi

PORT=$(pg_conftool -s "$VERSION" main show port 2>/dev/null || echo 5432)
for _ in $(seq 1 60); do
	pg_isready -q -h localhost -p "$PORT" && break
	sleep 1
done
pg_isready -h localhost -p "$PORT"

psql_pg() { runuser -u postgres -- psql -p "$PORT" -v ON_ERROR_STOP=1 -qtA "$@"; }
if [ "$(psql_pg -c "SELECT 1 FROM pg_roles WHERE rolname = '$DB_USER'")" != "1" ]; then
	psql_pg -c "CREATE ROLE \"$DB_USER\" LOGIN PASSWORD '$DB_PASSWORD'"
fi
if [ "$(psql_pg -c "SELECT 1 FROM pg_database WHERE datname = '$DB_NAME'")" != "1" ]; then
	psql_pg -c "CREATE DATABASE \"$DB_NAME\" OWNER \"$DB_USER\""
fi
echo "PostgreSQL $VERSION on localhost:$PORT, database $DB_NAME, role $DB_USER"
