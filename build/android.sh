#!/usr/bin/env bash
# Puts the unpacked AARs' classes on the class path and generates R with Debian's aapt.
# Called by the pom (generate-sources) with the framework-res.apk path; runs from the project root.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK="$1"
T=target
rm -rf $T/generated-sources/r
mkdir -p $T/classes $T/generated-sources/r $T/aars
for aar in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$aar" .aar)
  [ -d "$d" ] || unzip -qo "$aar" -d "$d"
done
# the AARs' code: classes.jar and libs/*.jar, unzipped onto the compile and test class path
for jar in $T/aars/*/classes.jar $T/aars/*/libs/*.jar; do
  [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/*'
done
# resources: the app's first, then each library's (the old support library's are left out)
RES=(-S src/main/res)
for d in $T/aars/*/res; do
  case "$d" in *-28.0.0/res) continue;; esac
  [ -d "$d" ] && RES+=(-S "$d")
done
# an R for every library package, named by the library's own manifest
extra_packages() {
  sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aars/*/AndroidManifest.xml | sort -u | paste -sd: -
}
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${RES[@]}" \
  --extra-packages "$(extra_packages)" \
  -J $T/generated-sources/r -F $T/resources.ap_
