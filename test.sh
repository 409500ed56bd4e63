#!/usr/bin/env bash
# Builds the generator and runs its tests: installs MariaDB from Debian's packages when it is
# missing, starts it, creates the user and the schemas that the tests and the example use, then
# runs `mvn install` (which also puts the generator where the example finds it).
set -euo pipefail
cd "$(dirname "$0")"
export PATH="$PATH:/usr/sbin:/sbin"
SUDO=$([ "$(id -u)" = 0 ] || echo sudo)
if ! command -v mariadbd >/dev/null; then
    $SUDO apt-get update -qq
    DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq mariadb-server
fi
$SUDO mariadb -e "SELECT 1" >/dev/null 2>&1 || $SUDO service mariadb start
$SUDO mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS garlevik_test;
CREATE DATABASE IF NOT EXISTS garlevik_demo;
CREATE USER IF NOT EXISTS 'garlevik'@'localhost' IDENTIFIED BY 'garlevik';
GRANT ALL ON garlevik_test.* TO 'garlevik'@'localhost';
GRANT ALL ON garlevik_demo.* TO 'garlevik'@'localhost';
SQL
mvn -B install
