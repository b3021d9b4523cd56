#!/bin/sh
# Startet das Beispiel zu 003_common mit den von "mvn package" gebauten Klassen und Bibliotheken.
# Braucht die lokale PostgreSQL (scripts/start-postgres.sh). JAVA_OPTS wird durchgereicht,
# z.B. JAVA_OPTS="-Ddvs.db.url=jdbc:postgresql://localhost:5432/dvs -Ddvs.db.user=dvs -Ddvs.db.password=dvs"
DIR=$(cd "$(dirname "$0")" && pwd)
exec java --add-opens java.base/java.lang=ALL-UNNAMED $JAVA_OPTS -cp "$DIR/target/classes:$DIR/target/lib/*" at.mimetor.dvs.example.CommonExample "$@"
