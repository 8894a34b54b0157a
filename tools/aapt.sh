#!/usr/bin/env bash
# Build step run by Maven (exec, generate-sources): unpacks each AAR that copy-dependencies left in
# TARGET/aar/<scope>, puts its classes on the class path (test-scope AARs on the test class path),
# and runs aapt over the app's and the AARs' resources to make R for every package and the binary
# resources that Robolectric loads.
set -euo pipefail
target=$(readlink -f "$1")
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar-x" "$target/generated-sources/r"
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
resDirs=(-S src/main/res)
packages=()
for aar in "$target"/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")")
  dir="$target/aar-x/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  classes="$target/classes"
  [ "$scope" = test ] && classes="$target/test-classes"
  for jarFile in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jarFile" ]; then (cd "$classes" && jar xf "$jarFile"); fi
  done
  if [ -d "$dir/res" ]; then
    # aapt (v1) takes no <id name="x"/>: write it as an id item.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    resDirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" "${resDirs[@]}" --extra-packages "$extra"
