#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars, puts their classes on
# the class paths, compiles their resources and the app's with aapt2, writes R.java for the app and each library that
# reads its own R, and the resources package that Robolectric reads.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
if [ -f $T/resources.ap_ ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml $T/aars "$0" -newer $T/resources.ap_ | head -1)" ]; then
    exit 0 # up to date
fi
rm -rf $T/aar $T/res-zips $T/generated-sources/r
mkdir -p $T/aar $T/res-zips $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
packages=()
links=()
material=
unpack() { # $1 aar, $2 classes dir
    local n d
    n=$(basename "$1" .aar)
    d=$T/aar/$n
    unzip -qo "$1" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        aapt2 compile --dir "$d/res" -o "$T/res-zips/$n.zip"
        if [[ $n == material-* ]]; then material=$T/res-zips/$n.zip; else links+=(-R "$T/res-zips/$n.zip"); fi
    fi
    if [ -s "$d/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
    return 0
}
for aar in $T/aars/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aars/test/*.aar; do unpack "$aar" $T/test-classes; done
aapt2 compile --dir src/main/res -o $T/res-zips/app.zip
aapt2 link -o $T/resources.ap_ --manifest src/main/AndroidManifest.xml -I $FW --auto-add-overlay \
    --java $T/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    "${links[@]}" -R "$material" -R $T/res-zips/app.zip
javac -nowarn -d $T/classes $(find $T/generated-sources/r -name R.java)
echo "android_resource_apk=$(pwd)/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
