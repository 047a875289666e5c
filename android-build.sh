#!/usr/bin/env bash
# Maven's generate-sources step for the Android parts (pom.xml runs it): unpacks each AAR that
# Maven listed in target/aar/*.txt, puts its classes where javac and surefire see them (test-only
# AARs into target/test-classes), links every library's res/ with the app's own by aapt2, which
# writes R.java for the app and each library package, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")"
framework=/usr/share/android-framework-res/framework-res.apk
aars=target/aar
compiled=target/res
rm -rf "$compiled" target/generated-sources/r
mkdir -p "$compiled" target/classes target/test-classes target/generated-sources/r target/test-classes/com/android/tools

libs=()
packages=()
# Reversed, so that a direct dependency comes after (overrides) what it pulls in.
for aar in $( (tr ":" "\n" < "$aars/all.txt"; echo) | tac); do
    name=$(basename "$aar" .aar)
    dir="$aars/$name"
    rm -rf "$dir"
    unzip -q "$aar" -d "$dir"
    classes=target/test-classes
    if tr ':' '\n' < "$aars/main.txt" | grep -qxF "$aar"; then
        classes=target/classes
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then
            unzip -q -o "$jar" -d "$classes" -x "META-INF/*" > /dev/null 2>&1
        fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$compiled/$name.zip"
        libs+=(-R "$compiled/$name.zip")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

aapt2 compile --dir src/main/res -o "$compiled/app.zip"
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    "${libs[@]}" -R "$compiled/app.zip" -A src/main/assets \
    --java target/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -o target/resources.ap_

cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.alvanor.suaracendet
EOF
