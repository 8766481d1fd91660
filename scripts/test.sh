#!/usr/bin/env bash
# Builds every module, starts the stand-in for the remote services (stubs/remote-services) on
# 127.0.0.1:18090, runs all tests against it and the services of scripts/services.sh, then stops it.
set -eu
cd "$(dirname "$0")/.."
mvn -B -q package -DskipTests
java -jar stubs/remote-services/target/remote-services-1.0.0.jar > remote-services.log 2>&1 &
stub=$!
trap 'kill $stub 2>/dev/null || true' EXIT
for _ in $(seq 1 60); do
    curl -s -o /dev/null http://127.0.0.1:18090/ && break
    sleep 1
done
curl -s -o /dev/null http://127.0.0.1:18090/ || { echo "the stand-in did not start: see remote-services.log" >&2; exit 1; }
mvn -B test
