#!/bin/sh
# Unpacks the AAR dependencies (classes onto the class path, res into the resource merge) and runs aapt; R is made for the app, com.torbetro.common, com.sobot.chat and every library package.
set -e
T=target
mkdir -p $T/classes $T/aar-res $T/generated-sources/r
S=""; P=""
for a in $T/aar/*.aar; do
  n=$(basename "$a" .aar)
  unzip -qo "$a" classes.jar -d $T/aar-res/$n 2>/dev/null && unzip -qo $T/aar-res/$n/classes.jar -d $T/classes -x 'META-INF/*'
  unzip -qo "$a" 'res/*' AndroidManifest.xml -d $T/aar-res/$n 2>/dev/null || true
  if [ -d $T/aar-res/$n/res ]; then S="$S -S $T/aar-res/$n/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar-res/$n/AndroidManifest.xml | head -1)"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S $([ -d src/main/assets ] && echo -A src/main/assets) \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "com.torbetro.common:com.sobot.chat$P" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.torbetro.hunanyaoxue\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
