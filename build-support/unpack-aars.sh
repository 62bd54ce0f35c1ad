#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into $1/aar: their classes (classes.jar
# and libs/*.jar) into $1/classes, the output of this module, and their resources into
# $1/aar-res/<name> for aapt. AARs built on the old support library are first rewritten to
# AndroidX by the jetifier (jetify.jsh). Writes $1/aar-res-dirs.txt (one res folder a line) and
# $1/aar-packages.txt (the packages whose R aapt must generate).
set -euo pipefail
target=$1
here=$(cd "$(dirname "$0")" && pwd)
cd "$target"
rm -rf aar-x aar-res aar-res-dirs.txt aar-packages.txt
mkdir -p aar-x aar-res classes
: > aar-res-dirs.txt
: > aar-packages.txt

extract() {
  rm -rf "aar-x/$1"
  mkdir -p "aar-x/$1/classes"
  unzip -q -o "aar/$1.aar" -d "aar-x/$1"
  for jar in "aar-x/$1"/classes.jar "aar-x/$1"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "aar-x/$1/classes" -x 'META-INF/*' 2>/dev/null || true; fi
    # Kotlin finds an AAR's top-level functions (Koin's androidContext, ...) through its
    # META-INF/*.kotlin_module files.
    if [ -f "$jar" ]; then unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "aar-x/$1/classes" 2>/dev/null || true; fi
  done
}

old=()
for aar in aar/*.aar; do
  name=$(basename "$aar" .aar)
  extract "$name"
  if [ ! -d "aar-x/$name/classes/androidx" ] && [ ! -d "aar-x/$name/classes/android" ] \
     && grep -rlaq 'android/support/\(v[47]\|annotation\|design\)/' "aar-x/$name/classes"; then
    old+=("$target/$aar")
  fi
done
if [ ${#old[@]} -gt 0 ]; then
  jshell --class-path "$(cat jetifier.classpath)" -R-Daars="$(IFS=:; echo "${old[*]}")" "$here/jetify.jsh"
  for aar in "${old[@]}"; do extract "$(basename "$aar" .aar)"; done
fi

for aar in aar/*.aar; do
  name=$(basename "$aar" .aar)
  x=aar-x/$name
  cp -r "$x/classes/." classes/
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    cp -r "$x/res" "aar-res/$name"
    # aapt 10 rejects three forms that newer AARs use.
    find "aar-res/$name" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[^/>]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "aar-res/$name" -name '*.xml' -path '*layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    echo "$target/aar-res/$name" >> aar-res-dirs.txt
  fi
  if [ -s "$x/R.txt" ]; then
    grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | sed 's/package="//;s/"//' >> aar-packages.txt
  fi
done
sort -u -o aar-packages.txt aar-packages.txt
