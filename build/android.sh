#!/usr/bin/env bash
# Android side of the Maven build (run by the pom in generate-sources; needs Debian's aapt,
# android-framework-res and aidl):
#  1. unpacks classes.jar and libs/*.jar of every AAR that Maven copied to target/aars into
#     target/classes, so kotlinc, javac and the tests see the libraries' classes;
#  2. compiles each AAR's res and src/main/res with aapt2 and links them with the manifest against
#     Debian's framework-res.apk into target/res.apk, writing an R class for the app, for each
#     library package and for the packages the code imports R from;
#  3. generates the Java of the AIDL interfaces in src/main/aidl with Debian's aidl (declared.aidl
#     names the parcelables and interfaces written by hand);
#  4. tells Robolectric where the linked resources and the manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
target=$root/target
aapt2=/usr/lib/android-sdk/build-tools/debian/aapt2
framework=/usr/share/android-framework-res/framework-res.apk
# R classes that the code imports besides the app's own (apps.yclients1.R).
own_packages="com.elnodex.smartskyposlib:com.lorririo.sdk"

mkdir -p "$target/classes" "$target/aar-x" "$target/aapt" "$target/generated-sources/r"
overlays=()
packages=$own_packages
for aar in "$target"/aars/*/*.aar; do
  name=$(basename "$aar" .aar)
  x=$target/aar-x/$name
  if [ ! -e "$x/.done" ]; then
    rm -rf "$x" && mkdir -p "$x"
    unzip -q -o "$aar" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class'
    done
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
      "$aapt2" compile --dir "$x/res" -o "$target/aapt/$name.zip"
    fi
    touch "$x/.done"
  fi
  if [ -f "$target/aapt/$name.zip" ]; then
    overlays+=(-R "$target/aapt/$name.zip")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)
    packages=$packages:$package
  fi
done

rm -f "$target/aapt/app.zip"
"$aapt2" compile --dir src/main/res -o "$target/aapt/app.zip"
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
"$aapt2" link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay --warn-manifest-validation \
  "${overlays[@]}" -R "$target/aapt/app.zip" \
  --java "$target/generated-sources/r" --extra-packages "$packages" -o "$target/res.apk"

rm -rf "$target/generated-sources/aidl"
(cd src/main/aidl && find . -name '*.aidl' ! -name declared.aidl -print0 |
  xargs -0 aidl --lang=java -p declared.aidl -I. -o "$target/generated-sources/aidl")

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/res.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=apps.yclients1
PROPS
