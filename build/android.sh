#!/usr/bin/env bash
# Android parts of the build that Maven lacks: puts the AARs' classes on the class paths, packages the
# resources with aapt (the app's own table and the libraries' R classes) and writes Robolectric's test config.
# Usage: build/android.sh <build directory> <framework-res.apk>
set -euo pipefail
out=$1
framework=$2
top=$(cd "$(dirname "$0")/.." && pwd)
work=$out/android
rm -rf "$work" "$out/generated-sources/r"
mkdir -p "$work/res" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"

packages=()
resources=()
for aar in "$out"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/aar/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" classes.jar AndroidManifest.xml 'res/*' -d "$dir" 2>/dev/null || true
  classes=$out/test-classes
  [ -f "$out/aar/main/$name.aar" ] && classes=$out/classes
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
  if [ -d "$dir/res" ] && [ -f "$out/aar/main/$name.aar" ]; then
    # aapt v1 reads neither <id name=".."/> nor android:lStar (newer than the framework it links against)
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar" */>#<attr name="android_lStar" format="float"/>#' \
      -e '/android:lStar/d' {} +
    resources+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# The framework aapt links against predates these attributes; Robolectric reads the manifest itself.
sed -E 's/ *android:(dataExtractionRules|localeConfig)="[^"]*"//' \
  "$top/src/main/AndroidManifest.xml" > "$work/AndroidManifest.xml"
extra=$(printf "%s\n" "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$work/AndroidManifest.xml" -S "$top/src/main/res" "${resources[@]}" \
  -I "$framework" -F "$out/resources.ap_" -J "$out/generated-sources/r" --extra-packages "$extra"
# The app's own R is src/main/java/io/github/drasalia/R.java, pinned by res/values/public.xml.
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -n 1)
rm -rf "$out/generated-sources/r/${app//.//}"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=io.github.drasalia
PROPS
