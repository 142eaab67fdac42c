#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt (v1): puts the classes of every unpacked AAR on
# the class path (target/classes), makes the libraries' resources readable to aapt v1, links
# everything into target/resources.ap_ and writes the R classes to target/generated-sources/r.
set -euo pipefail
t=target
rm -rf "$t/aar-res" "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/aar-res" "$t/aar-x" "$t/generated-sources/r"
for a in "$t"/aar/*.aar; do unzip -qo "$a" -d "$t/aar-x/$(basename "$a" .aar)"; done
res=(-S src/main/res)
pkgs=()
for d in "$t"/aar-x/*/; do
  name=$(basename "$d")
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$d/res" ] || continue
  cp -r "$d/res" "$t/aar-res/$name"
  find "$t/aar-res/$name" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e '/<macro /d' \
    -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' {} +
  find "$t/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res+=(-S "$t/aar-res/$name")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  --extra-packages "$extra" -I "$t/android-all-14.jar" -F "$t/resources.ap_" -J "$t/generated-sources/r"
# The project keeps its own copies of these two R classes, with their ids.
rm -f "$t/generated-sources/r/com/Brasaza/TramiteRapidito/R.java" "$t/generated-sources/r/androidx/recyclerview/R.java"
