#!/usr/bin/env bash
# Unpacks AARs, puts their classes on the class paths and runs Debian's aapt (API 29) to make
# R.java for the app package and every AAR package, plus the binary resource APK Robolectric loads.
# Needs: apt-get install -y aapt android-framework-res unzip
# Inputs (environment, set by the pom): AAPT FRAMEWORK_RES MANIFEST APP_RES APP_ASSETS AAR_DIR AAR_TEST_DIR
#   WORK_DIR CLASSES_DIR TEST_CLASSES_DIR R_OUT RES_APK
set -euo pipefail
shopt -s inherit_errexit  # also stop on failures inside $(explode ...)
for t in "$AAPT" unzip; do
  command -v "$t" >/dev/null || { echo "missing $t: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$WORK_DIR" "$R_OUT"
mkdir -p "$WORK_DIR" "$R_OUT" "$CLASSES_DIR" "$TEST_CLASSES_DIR" "$(dirname "$RES_APK")"

explode() {  # explode AAR_FILE DEST_CLASSES_DIR -> unpacked folder path on stdout
  local aar=$1 dest=$2 name out
  name=$(basename "$aar" .aar); out="$WORK_DIR/$name"
  mkdir -p "$out"; unzip -q -o "$aar" -d "$out"
  for jar in "$out/classes.jar" "$out"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null; fi
  done
  echo "$out"
}

res_args=()
# App resources first: with aapt, earlier -S directories win over later ones.
if [ -d "$APP_RES" ] && [ -n "$(ls -A "$APP_RES")" ]; then res_args+=(-S "$APP_RES"); fi
pkgs=()
for aar in $(ls "$AAR_DIR"/*.aar | LC_ALL=C sort); do
  out=$(explode "$aar" "$CLASSES_DIR")
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then res_args+=(-S "$out/res"); fi
  p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n1)
  [ -n "$p" ] && pkgs+=("$p")
done
if [ -d "$AAR_TEST_DIR" ]; then
  # AAR_TEST_DIR holds every AAR of the test class path; only the ones not already in AAR_DIR
  # (Robolectric's androidx.test:monitor, espresso-idling-resource) go to the test classes.
  for aar in $(ls "$AAR_TEST_DIR"/*.aar 2>/dev/null | LC_ALL=C sort); do
    if [ ! -f "$AAR_DIR/$(basename "$aar")" ]; then explode "$aar" "$TEST_CLASSES_DIR" >/dev/null; fi
  done
fi
asset_args=()
if [ -d "$APP_ASSETS" ]; then asset_args+=(-A "$APP_ASSETS"); fi
extra=$(printf '%s\n' "${pkgs[@]}" | LC_ALL=C sort -u | paste -sd: -)

"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$R_OUT" \
  --extra-packages "$extra" \
  -F "$RES_APK"

