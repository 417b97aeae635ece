#!/usr/bin/env bash
# Android resources for the Maven build: unpacks the AARs (classes onto the class path, res/ into the link),
# compiles and links the resources with Debian's aapt2 against the API 29 framework-res.apk, compiles the
# R classes, and tells Robolectric where the linked resources are.
# usage: aapt2-link.sh BASEDIR TARGET APP_PACKAGE EXTRA_PACKAGES FRAMEWORK_RES
set -euo pipefail
base=$1 target=$2 pkg=$3 extra=$4 framework=$5
cd "$base"
mkdir -p "$target/classes" "$target/test-classes" "$target/res-compiled" "$target/generated-sources/r"

unpack() { # unpack(aar, dir): unzip an AAR, with the JDK's jar tool where there is no unzip
  rm -rf "$2"; mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
jars_into() { # jars_into(dir, classes): the AAR's classes.jar and libs/*.jar into the output folder
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    if command -v unzip >/dev/null; then unzip -qq -o "$j" -d "$2" 
    else (cd "$2" && jar xf "$j"); fi
  done
}

for kind in main test; do
  out="$target/classes"; [ $kind = test ] && out="$target/test-classes"
  for aar in "$target/aar-files/$kind"/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar); dir="$target/aars-$kind/$name"; stamp="$dir/.stamp"
    if [ ! -f "$stamp" ] || [ "$aar" -nt "$stamp" ] || [ ! -f "$out/.aars-$name" ]; then
      unpack "$aar" "$dir"
      # resources that need the API 31 framework, which the API 29 framework-res.apk lacks
      rm -rf "$dir"/res/values-v31 "$dir"/res/color-v31
      jars_into "$dir" "$out"
      touch "$stamp" "$out/.aars-$name"
      rm -f "$target/res-compiled/$name.zip"
    fi
    if [ $kind = main ] && [ -d "$dir/res" ] && [ ! -f "$target/res-compiled/$name.zip" ]; then
      aapt2 compile --dir "$dir/res" -o "$target/res-compiled/$name.zip"
    fi
  done
done

# the manifest merged with the libraries' ones (their components and permissions), as a device sees it
java "$base/build/MergeManifest.java" src/main/AndroidManifest.xml "$target/AndroidManifest.xml" "$pkg" \
  "$target"/aars-main/*/AndroidManifest.xml

# the app's own resources, linked last so that they win
aapt2 compile --dir src/main/res -o "$target/app-res.zip"
libs=()
for z in "$target"/res-compiled/*.zip; do [ -f "$z" ] && libs+=(-R "$z"); done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rdir="$target/generated-sources/r"; rm -rf "$rdir"; mkdir -p "$rdir"
aapt2 link -o "$target/app-res.apk" -I "$framework" --manifest "$target/AndroidManifest.xml" \
  --auto-add-overlay "${libs[@]}" -R "$target/app-res.zip" "${assets[@]}" \
  --java "$rdir" --custom-package "$pkg" --extra-packages "$extra" \
  --stable-ids build/stable-ids.txt --output-text-symbols "$target/R.txt"

# the libraries' R classes, each with the symbols of its own R.txt
java "$base/build/LibR.java" "$target/R.txt" "$rdir" "$target"/aars-main/*/
# R is compiled here, so that the Kotlin compiler reads classes instead of sources
find "$rdir" -name R.java > "$target/r-sources.txt"
javac -J-Xmx2g -nowarn -encoding UTF-8 -d "$target/classes" @"$target/r-sources.txt"

# what Robolectric reads: the linked resources (with the merged manifest) and the package
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app-res.apk
android_merged_manifest=$target/AndroidManifest.xml
android_custom_package=$pkg
PROPS
