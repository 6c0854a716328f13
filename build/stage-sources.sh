#!/usr/bin/env bash
# Copies src/main/java to target/active-src without the package folders still left out of the
# compile (pom property excluded.sources), while their issues fill the missing classes.
set -euo pipefail
BASE=$1; OUT=$2; shift 2
rm -rf "$OUT/active-src"; mkdir -p "$OUT/active-src"
cp -r "$BASE/src/main/java/." "$OUT/active-src/"
for p in "$@"; do rm -rf "${OUT:?}/active-src/$p"; done
