#!/usr/bin/env bash
# Android part of the Maven build (called by maven-antrun in generate-sources):
# - unpacks each AAR (test-only ones, androidx.test, into target/test-classes) that Maven copied to target/aar-files and puts its classes.jar onto the class path (unpacked into target/classes);
# - compiles src/main/res with every AAR's res/ through Debian's aapt 1 into target/resources.ap_
#   and the R classes of the app (both of its R packages) and of each library with resources;
# - writes Robolectric's test_config.properties (binary resources mode).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aar
fixed=$target/aar-res
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$fixed" "$gen" "$target/test-classes/com/android/tools"

stamp=$target/.aar-classes
if [ ! -f "$stamp" ]; then
  rm -rf "$aars"
  for f in "$target"/aar-files/*.aar; do
    d=$aars/$(basename "$f" .aar)
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$target/classes"; fi
  done
  for f in "$target"/aar-test-files/*.aar; do
    unzip -p "$f" classes.jar > "$target/test-aar.jar" && unzip -qo "$target/test-aar.jar" -d "$target/test-classes"
  done
  rm -f "$target/test-aar.jar"
  touch "$stamp"
fi

sargs=()
pkgs=(to.chapi.festival)
for d in "$aars"/*/; do
  [ -d "$d/res" ] || continue
  name=$(basename "$d")
  out=$fixed/$name
  if [ ! -d "$out" ]; then
    cp -r "$d/res" "$out.tmp"
    # aapt 1 reads neither <id name=…/> nor a format on android: attributes, nor forward @id/ references
    find "$out.tmp" -path '*/values*' -name '*.xml' -exec sed -i -E 's/<id name=/<item type="id" name=/g' {} +
    find "$out.tmp" -path '*/values*' -name '*.xml' -exec sed -i -E -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' -e 's/<attr format="[^"]*"[[:space:]]+(name="android:)/<attr \1/g' {} +
    find "$out.tmp" -path '*/layout*' -name '*.xml' -exec sed -i -E 's/"@id\//"@+id\//g' {} +
    mv "$out.tmp" "$out"
  fi
  sargs+=(-S "$out")
  pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -J "$gen" -F "$target/resources.ap_" \
  -S "$base/src/main/res" "${sargs[@]}" \
  --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.codetroopers.festrooperAndroid
PROPS
