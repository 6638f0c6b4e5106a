#!/usr/bin/env bash
# Run by the build (pom.xml, phase initialize). Unpacks the AARs that Maven copied to target/aar,
# puts their classes on the compile and test class path (target/classes), mends copies of their
# resources for Debian's aapt (see ../shared/build-notes.md), and links them with the app's res
# into the R class of the app and of every AAR package, and into the resource apk that
# Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if [ ! -f "$T/aar-res/.done" ]; then
  rm -rf "$T/aar-x" "$T/aar-res"
  mkdir -p "$T/aar-x" "$T/aar-res" "$T/classes"
  for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar-x/$name
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qqo "$jar" -d "$T/classes" -x "META-INF/MANIFEST.MF" 2>/dev/null || true
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      mkdir -p "$T/aar-res/$name"
      for folder in "$dir"/res/*; do
        # folders for API 30 and above use attributes that API 29's framework lacks
        case "$(basename "$folder")" in *-v3[0-9]|*-v3[0-9]-*) continue ;; esac
        cp -r "$folder" "$T/aar-res/$name/"
      done
      perl -ne 'print "$1\n" if /package="([^"]+)"/' "$dir/AndroidManifest.xml" > "$T/aar-res/$name.package"
    fi
  done
  perl "$(dirname "$0")/mend-res.pl" "$T/aar-res"
  touch "$T/aar-res/.done"
fi

# aapt2 (Debian's aapt package) compiles and links: unlike aapt, it places each type at the id
# that res/values/public.xml gives it (attr at 0x7f04, as the numbers in the code have it).
if [ ! -f "$T/aar-res/.flat-done" ]; then
  for dir in "$T"/aar-res/*/; do
    aapt2 compile --dir "$dir" -o "$T/aar-res/$(basename "$dir").flata"
  done
  touch "$T/aar-res/.flat-done"
fi
packages=$(cat "$T"/aar-res/*.package | sort -u | paste -sd: -)
rm -f "$T/app-res.flata"
res_args=()
for flat in "$T"/aar-res/*.flata; do res_args+=(-R "$flat"); done
rm -rf "$T/generated-sources/r.new"
mkdir -p "$T/generated-sources/r.new"
# the app's resources come last, so that they override the libraries' of the same name
if ! { aapt2 compile --dir src/main/res -o "$T/app-res.flata" &&
    aapt2 link --auto-add-overlay --manifest src/main/AndroidManifest.xml -I "$FRAMEWORK" \
      "${res_args[@]}" -R "$T/app-res.flata" --java "$T/generated-sources/r.new" \
      --extra-packages "$packages" -o "$T/resources.ap_.new"; } > "$T/aapt.log" 2>&1; then
  cat "$T/aapt.log" >&2
  exit 1
fi
# core's code reads ColorStateListItem_android_lStar, which was left out of the styleable
perl -0pi -e 's/(public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)/$1\n        public static final int ColorStateListItem_android_lStar = $2;/' \
  "$T/generated-sources/r.new/androidx/core/R.java"
# swapped in whole, so that a run reading them meanwhile never sees them half written
mv "$T/resources.ap_.new" "$T/resources.ap_"
rm -rf "$T/generated-sources/r.old"
[ ! -d "$T/generated-sources/r" ] || mv "$T/generated-sources/r" "$T/generated-sources/r.old"
mv "$T/generated-sources/r.new" "$T/generated-sources/r"
rm -rf "$T/generated-sources/r.old"

mkdir -p "$T/test-classes/com/android/tools"
{
  echo "android_resource_apk=$T/resources.ap_"
  echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"
  echo "android_merged_assets=$PWD/src/main/assets"
  echo "android_custom_package=com.prilanix.playback"
} > "$T/test-classes/com/android/tools/test_config.properties"
