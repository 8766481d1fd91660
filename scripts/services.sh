#!/usr/bin/env bash
# Installs (Debian packages) and starts what the lecture server needs on this machine:
# MariaDB with database "lecture", Redis 7 in cluster mode (one node on port 7000 owning every slot)
# and RabbitMQ. Safe to run again: what already runs is left as it is.
set -eu

need=""
for package in mariadb-server redis-server rabbitmq-server curl; do
    dpkg -s "$package" >/dev/null 2>&1 || need="$need $package"
done
if [ -n "$need" ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq $need >/dev/null
fi

wait_for() { # description, command...
    local what=$1; shift
    for _ in $(seq 1 60); do "$@" >/dev/null 2>&1 && return 0; sleep 2; done
    echo "services: $what did not come up" >&2; return 1
}

# MariaDB
if ! mariadb-admin ping >/dev/null 2>&1; then
    service mariadb start >/dev/null 2>&1 || (mysqld_safe >/dev/null 2>&1 &)
fi
wait_for MariaDB mariadb-admin ping
mariadb -e "CREATE DATABASE IF NOT EXISTS lecture DEFAULT CHARACTER SET utf8mb4;
  CREATE USER IF NOT EXISTS 'lecture'@'localhost' IDENTIFIED BY 'lecture';
  CREATE USER IF NOT EXISTS 'lecture'@'127.0.0.1' IDENTIFIED BY 'lecture';
  GRANT ALL ON lecture.* TO 'lecture'@'localhost';
  GRANT ALL ON lecture.* TO 'lecture'@'127.0.0.1';"

# Redis, cluster mode, one node
if ! redis-cli -p 7000 ping >/dev/null 2>&1; then
    mkdir -p /tmp/redis-7000
    redis-server --port 7000 --bind 127.0.0.1 --cluster-enabled yes --cluster-config-file nodes.conf \
        --dir /tmp/redis-7000 --appendonly no --save '' --daemonize yes >/dev/null
fi
wait_for Redis redis-cli -p 7000 ping
if ! redis-cli -p 7000 cluster info | grep -q 'cluster_state:ok'; then
    redis-cli -p 7000 cluster addslotsrange 0 16383 >/dev/null
fi
wait_for "Redis cluster" sh -c "redis-cli -p 7000 cluster info | grep -q cluster_state:ok"

# RabbitMQ
if ! rabbitmq-diagnostics -q ping >/dev/null 2>&1; then
    service rabbitmq-server start >/dev/null 2>&1 || rabbitmq-server -detached >/dev/null 2>&1 || true
fi
wait_for RabbitMQ rabbitmq-diagnostics -q ping
echo "services: MariaDB, Redis cluster (127.0.0.1:7000) and RabbitMQ are up"
