#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied to target/aar: unzips each AAR and its
# jars onto the class path, has aapt make R for the app and for every library package with
# resources, and the resource apk that Robolectric reads through test_config.properties.
# $1: the framework-res.apk that aapt links against.
set -e
rm -rf target/aar-x target/generated-sources/aapt
mkdir -p target/classes target/generated-sources/aapt target/test-classes/com/android/tools
res=(); packages=()
for f in $(find target/aar -name '*.aar'); do
    d=target/aar-x/${f#target/aar/}
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d target/classes
    done
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
extra=${packages[*]}
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" \
    -S src/main/res "${res[@]}" --extra-packages "${extra// /:}" \
    -J target/generated-sources/aapt -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=in.gov.evratra.medicaleducation
END
