#!/usr/bin/env bash
# Builds each folder of stubs/native (the stand-ins for native libraries the app loads) into
# target/native/lib<folder>.so with the machine's gcc; the tests find them through java.library.path.
set -euo pipefail
shopt -s nullglob
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p target/native
for dir in stubs/native/*/; do
  name=$(basename "$dir")
  out="target/native/lib$name.so"
  if [ ! -f "$out" ] || [ -n "$(find "$dir" -newer "$out" -type f)" ]; then
    gcc -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" -o "$out" "$dir"*.c
  fi
done
