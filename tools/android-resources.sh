#!/bin/sh
# Turns the AAR dependencies into something javac and Robolectric can use, and compiles the
# resources: each AAR's classes.jar goes into target/classes, and aapt writes the R classes of the
# app and of the libraries, and target/resources.ap_, which Robolectric reads.
set -e
cd "$(dirname "$0")/.."
base=$(pwd)
target="$base/target"
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/aar-unpacked"

res_args=""
packages=""
for aar in "$target"/aar/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$target/aar-unpacked/$name"
    rm -rf "$dir"
    mkdir -p "$dir"
    (cd "$dir" && unzip -q -o "$aar")
    if [ -f "$dir/classes.jar" ]; then
        (cd "$target/classes" && unzip -q -o "$dir/classes.jar")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args="$res_args -S $dir/res"
    fi
    case "$pkg" in
        ""|androidx.*) ;;
        *) case ":$packages:" in
               *":$pkg:"*) ;;
               *) packages="$packages:$pkg" ;;
           esac ;;
    esac
done
# Packages that the code names as R holders without an AAR of their own.
packages="${packages#:}:com.edmodo.cropper:com.android.tqw.banner.library"

assets_args=""
if [ -d "$base/src/main/assets" ]; then
    assets_args="-A $base/src/main/assets"
fi

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" $res_args \
    $assets_args \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" \
    --extra-packages "$packages" \
    -F "$target/resources.ap_"

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.elvetor.ycb
android_merged_assets=$base/src/main/assets
PROPS
