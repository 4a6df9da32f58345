#!/usr/bin/env bash
# Stand-in for the Oracle 9i server, which cannot be had here: MariaDB in ORACLE mode on
# 127.0.0.1:${DB_PORT:-3307}, database/user/password "adm". Installs mariadb-server when missing,
# keeps its data in ${DB_DIR:-/var/tmp/adm-oracle-standin}, starts the server when it is not up,
# and (re)creates the database from ADM_ORACLE.sql, APP_TRUNK.sql and packages.sql whenever one has
# changed.
# Safe to run twice.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
root=$(cd "$here/../.." && pwd)
port=${DB_PORT:-3307}
dir=${DB_DIR:-/var/tmp/adm-oracle-standin}
schema="$root/src/main/resources/resources/sql/ADM_ORACLE.sql"
trunk="$root/src/main/resources/resources/sql/APP_TRUNK.sql"
packages="$here/packages.sql"

if ! command -v mariadbd >/dev/null 2>&1 && [ ! -x /usr/sbin/mariadbd ]; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server mariadb-client >/dev/null
fi
PATH=$PATH:/usr/sbin
client() { mariadb --protocol=TCP -h127.0.0.1 -P"$port" -uroot "$@"; }

if ! client -e "SELECT 1" >/dev/null 2>&1; then
	mkdir -p "$dir"
	if [ ! -d "$dir/data/mysql" ]; then
		mariadb-install-db --no-defaults --user=root --datadir="$dir/data" --auth-root-authentication-method=normal >/dev/null
	fi
	mariadbd --no-defaults --user=root --datadir="$dir/data" --socket="$dir/mysqld.sock" \
		--pid-file="$dir/mysqld.pid" --bind-address=127.0.0.1 --port="$port" \
		--sql-mode=ORACLE,STRICT_ALL_TABLES,EMPTY_STRING_IS_NULL --lower-case-table-names=1 --character-set-server=utf8mb4 \
		--log-error="$dir/error.log" >/dev/null 2>&1 &
	for i in $(seq 1 60); do
		client -e "SELECT 1" >/dev/null 2>&1 && break
		sleep 1
	done
	client -e "SELECT 1" >/dev/null || { cat "$dir/error.log"; exit 1; }
fi

sum=$(cat "$schema" "$trunk" "$packages" | md5sum | cut -d' ' -f1)
if [ "$(cat "$dir/loaded.md5" 2>/dev/null)" != "$sum" ]; then
	client -e "DROP DATABASE IF EXISTS adm; CREATE DATABASE adm CHARACTER SET utf8mb4;
		CREATE USER IF NOT EXISTS 'adm'@'127.0.0.1' IDENTIFIED BY 'adm';
		CREATE USER IF NOT EXISTS 'adm'@'localhost' IDENTIFIED BY 'adm';
		GRANT ALL ON adm.* TO 'adm'@'127.0.0.1'; GRANT ALL ON adm.* TO 'adm'@'localhost';"
	client adm < "$schema"
	client adm < "$trunk"
	client adm < "$packages"
	echo "$sum" > "$dir/loaded.md5"
fi
echo "database stand-in up on 127.0.0.1:$port (database adm)"
