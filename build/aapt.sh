#!/usr/bin/env bash
# Compiles the app's and its libraries' resources with aapt (R.java for every package with
# resources, and the resource APK that Robolectric reads), and puts the libraries' classes on the
# class path. Maven runs it after copying the AARs into target/aars.
set -euo pipefail
cd "$(dirname "$0")/.."
gen=target/generated-sources/r
mkdir -p "$gen" target/classes target/test-classes/com/android/tools
res=(-S src/main/res)
pkgs=()
for aar in target/aars/*.aar; do
    d=${aar%.aar}
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then
        unzip -qo "$d/classes.jar" -d target/classes
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets \
    -J "$gen" -F target/resources.ap_ 2>&1 | { grep -v 'libpng warning' || true; }
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
EOF
