#!/usr/bin/env bash
# Android side of the build, run by Maven before compiling (see pom.xml):
# 1. unpacks each AAR that the dependency plugin fetched into target/aar-files to target/aar/<name>,
#    and puts its classes (classes.jar and libs/*.jar) into target/classes, which is on every class path;
# 2. packages the app's resources over the AARs' into target/resources.ap_ with Debian's aapt and writes
#    the R classes of the app and of each library that has resources (target/generated-sources/r).
set -euo pipefail
framework="$1"
# the test libraries' classes go to target/test-classes
rm -rf target/classes && mkdir -p target/classes target/test-classes target/aar
for file in target/aar-files/test/*.aar; do
  unzip -q -o "$file" classes.jar -d target/aar/test && unzip -q -o target/aar/test/classes.jar -d target/test-classes
done
for file in target/aar-files/*.aar; do
  lib="target/aar/$(basename "$file" .aar)"
  if [ ! -d "$lib" ]; then
    unzip -q -o "$file" -d "$lib"
    # aapt1 reads ids declared as <item type="id">, not the <id> tag that newer libraries write
    [ -d "$lib/res/values" ] && sed -i 's/<id name=/<item type="id" name=/' "$lib"/res/values/*.xml
  fi
  for jar in "$lib"/classes.jar "$lib"/libs/*.jar; do
    [ ! -f "$jar" ] || unzip -q -o "$jar" -d target/classes
  done
done
res=(-S src/main/res)
packages=()
for lib in target/aar/*/; do
  if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then
    res+=(-S "$lib/res")
  fi
  # every library whose code reads its R (resources of its own, or ids named in R.txt) gets its R class
  if [ -s "$lib/R.txt" ] || [ -d "$lib/res" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$framework" -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
