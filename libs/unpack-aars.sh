#!/usr/bin/env bash
# Jetifies the AARs that maven-dependency-plugin copied into target/aars (Jetify.java), then unzips
# each: the AAR into target/aar/<name> (res/, assets/ and AndroidManifest.xml for aapt), its
# classes.jar and libs/*.jar into target/classes. Arguments: the target folder, the build class path.
set -euo pipefail
target=$1
here=$(dirname "$0")
# target/aars is emptied after each run, so it holds just the AARs of this build. When their set
# changes (a version moves), everything is unpacked again, so that no old version stays behind.
trap 'rm -rf "$target/aars"' EXIT
names=$(cd "$target/aars" && ls *.aar)
if [ "$names" != "$(cat "$target/aar/.names" 2>/dev/null)" ]; then
  rm -rf "$target/classes" "$target/aar" "$target/jetified"
fi
mkdir -p "$target/classes" "$target/aar" "$target/jetified"
echo "$names" > "$target/aar/.names"
todo=()
for aar in "$target"/aars/*.aar; do
  [ -f "$target/aar/$(basename "$aar" .aar)/.done" ] || todo+=("$aar")
done
[ ${#todo[@]} -eq 0 ] && exit 0
java -cp "$2" "$here/Jetify.java" "$target/jetified" "${todo[@]}"
for aar in "${todo[@]}"; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$target/jetified/$name.aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  touch "$dir/.done"
done
