#!/usr/bin/env bash
# Compiles the whole of src/main/java but the files build-sources.txt takes out (`!glob`), and prints its errors
# per file (kotlinc reports every Kotlin file's errors in one pass; javac runs once Kotlin is clean).
#   build-support/full-compile.sh [mvn args]        BUILD_DIR=... picks the build folder (default target-full)
# The whole log stays in $BUILD_DIR/full-compile.log, the errors in $BUILD_DIR/errors.txt
# ("path:line:col: message", paths relative to src/main/java), counts per file in $BUILD_DIR/errors-per-file.txt.
set -uo pipefail
cd "$(dirname "$0")/.."
dir=$(realpath -m "${BUILD_DIR:-target-full}")
mkdir -p "$dir"
rm -rf "$dir/classes"   # classes of an earlier run would stand in for files that no longer compile
mvn -B compile -Dbuild.dir="$dir" -Dsources.all=ALL "$@" > "$dir/full-compile.log" 2>&1
rc=$?
# kotlinc: "[ERROR] file:///.../src-in/a/B.kt:[12,5] msg"; javac: "[ERROR] /.../src-in/a/B.java:[12,5] msg"
sed -n 's#^\[ERROR\] \(file://\)\?'"$dir"'/src-in/\([^:]*\):\[\([0-9]*\),\([0-9]*\)\] #\2:\3:\4: #p' "$dir/full-compile.log" | sort -u -t: -k1,1 -k2,2n -k3,3n > "$dir/errors.txt"
cut -d: -f1 "$dir/errors.txt" | sort | uniq -c | sort -rn > "$dir/errors-per-file.txt"
echo "full compile: exit $rc, $(wc -l < "$dir/errors.txt") errors in $(wc -l < "$dir/errors-per-file.txt") files"
echo "  errors: $dir/errors.txt   per file: $dir/errors-per-file.txt   log: $dir/full-compile.log"
