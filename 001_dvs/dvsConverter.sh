#!/bin/sh
# Startet dvsConverter mit den von "mvn package" gebauten Klassen und Bibliotheken.
# JAVA_OPTS wird durchgereicht, z.B. JAVA_OPTS="-Dat.mimetor.dvs.VSTR=XY"
DIR=$(cd "$(dirname "$0")" && pwd)
exec java $JAVA_OPTS -cp "$DIR/target/classes:$DIR/target/lib/*" at.mimetor.dvs.toolkit.data.DVSConverter "$@"
