#!/bin/sh
# Maven puts no AAR on a class path: this unpacks the served AARs' classes, then runs Debian's aapt
# to make R for the app and each library package, and the resource apk that Robolectric loads.
# Arguments: the build directory and the framework-res.apk to compile against.
set -e
cd "$(dirname "$0")/.."
T=$1
rm -rf "$T/aar" "$T/test-aar-classes" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-aar-classes" "$T/generated-sources/r"
RES=""
PKGS=""
unpack() { # aar, class folder
    d="$T/aar/$(basename "$1" .aar)"
    mkdir -p "$d"
    (cd "$d" && jar xf "$1")
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -f "$j" ]; then (cd "$2" && jar xf "$j"); fi
    done
}
for a in "$T"/aars/main/*.aar; do
    unpack "$a" "$T/classes"
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then RES="$RES -S $d/res"; fi
    if [ -s "$d/R.txt" ]; then
        PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
done
for a in "$T"/aars/test/*.aar; do
    if [ ! -f "$T/aars/main/$(basename "$a")" ]; then unpack "$a" "$T/test-aar-classes"; fi
done
rm -rf "$T/classes/META-INF/MANIFEST.MF"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$2" \
    -S src/main/res $RES -A src/main/assets \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "${PKGS#:}"
