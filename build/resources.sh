#!/usr/bin/env bash
# Build step run by Maven in "initialize", given the build folder (target): unpacks the AARs that
# maven-dependency-plugin copied to its aars/, puts their classes into its classes/ (on the compile
# and test class paths), runs Debian's aapt over the app's resources and the AARs' resources (R classes for the app's
# package, for the packages whose code names R without an import, and for each AAR), builds the
# JNI stand-in of libcore from stubs/native, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
t=${1:-target}
app_package=com.britenor.video
# Packages of the first commit that name R without importing it.
code_packages="app.common app.res.drawable app.statusbar app.ui com.britenor.video.player.shortvideo.activity com.britenor.video.preview com.britenor.video.publish.live.activity"

mkdir -p "$t/classes" "$t/generated-sources/r" "$t/native" "$t/test-classes/com/android/tools"
res_args=()
packages=$(echo $code_packages | tr ' ' ':')
for aar in "$t"/aars/*.aar; do
  [ -e "$aar" ] || continue
  dir="$t/aar/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes" -x 'META-INF/*' 2>/dev/null || true
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="$packages:$pkg"
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$packages"

if [ -f stubs/native/core.c ]; then
  jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
  gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" -o "$t/native/libcore.so" stubs/native/core.c
fi

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$(readlink -f "$t")/resources.ap_
android_custom_package=$app_package
PROPS
