#!/usr/bin/env bash
# Lays out the app's sources and resources for the compilers:
# - $2/java: src/main/java less the files named in build-support/excluded-sources.txt (or in
#   $EXCLUDED_LIST: /dev/null compiles the whole tree);
# - $2/generated-sources/r and $2/resources.ap_: aapt links src/main/res with the AARs'
#   resources against Debian's framework-res.apk, making R for the app and each library;
# - $2/test-classes/com/android/tools/test_config.properties: where Robolectric finds them.
set -euo pipefail
root=$1
target=$2
aars=$root/build-support/aars/target
rm -rf "$target/java" "$target/generated-sources/r"
mkdir -p "$target/java" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
cp -r "$root/src/main/java/." "$target/java/"
awk '!/^#/ && NF' "${EXCLUDED_LIST:-$root/build-support/excluded-sources.txt}" | sed "s|^|$target/java/|" | xargs -r rm -f

res_args=(-S "$root/src/main/res")
while read -r dir; do res_args+=(-S "$dir"); done < "$aars/aar-res-dirs.txt"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" \
  --extra-packages "$(paste -sd: "$aars/aar-packages.txt"):com.dallarel.core:app:com.midtrans.sdk.uikit" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.dallarel.android
PROPS
