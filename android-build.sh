#!/usr/bin/env bash
# The Android steps that Maven has no plugin for here, run by maven-antrun-plugin at generate-sources:
# unpacks each AAR of target/aars-*.txt (written by maven-dependency-plugin) and puts its classes on
# the class path (compile AARs into target/classes, test-only ones into target/test-classes), links
# the app's and the AARs' resources with Debian's aapt into R sources and target/resources.ap_, and
# writes the test_config.properties from which Robolectric reads that resource package.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

index=0
resources=()
packages=()
unpack() { # $1 the AAR, $2 the folder its classes go to
  dir="$T/aar/$index"
  index=$((index + 1))
  unzip -qo "$1" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
  done
}

compile_aars=":$(cat "$T/aars-compile.txt"):"
IFS=: read -ra aars < "$T/aars-compile.txt" || true
for aar in "${aars[@]}"; do
  unpack "$aar" "$T/classes"
  if [ -d "$dir/res" ]; then resources+=(-S "$dir/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
IFS=: read -ra aars < "$T/aars-test.txt" || true
for aar in "${aars[@]}"; do
  case "$compile_aars" in *":$aar:"*) ;; *) unpack "$aar" "$T/test-classes" ;; esac
done

aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" --auto-add-overlay \
  -A src/main/assets -I "$FRAMEWORK" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.bridevia.vpn
EOF
