# Run by the pom in generate-sources. Unpacks each AAR in target/aars, puts its classes (classes.jar and
# libs/*.jar) into target/classes, and makes R classes for the app, its modules' packages and every library
# package from all res/ folders with Debian's aapt. Assets: the app's own and the AARs', merged in one folder.
set -e
T=target
mkdir -p $T/generated-sources/r $T/classes $T/assets
RES=""; PKGS="com.torlevik.wks_ec:com.torlevik.voxholderquery:com.flj.latte.ui:com.diabin.latte"
for f in $T/aars/*.aar; do
  d=${f%.aar}; mkdir -p $d; unzip -q -o $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d $T/classes -x 'META-INF/*' || [ $? -eq 11 ]; fi
  done
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then RES="$RES -S $d/res"; fi
  if [ -d $d/assets ]; then cp -r $d/assets/. $T/assets/; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  if [ -n "$p" ]; then PKGS="$PKGS:$p"; fi
done
if [ -d src/main/assets ]; then cp -r src/main/assets/. $T/assets/; fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES -A $T/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/resources.ap_ --extra-packages $PKGS
# Robolectric finds the compiled resources and the manifest through this file on the test class path
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  "$(pwd)/$T/resources.ap_" "$(pwd)/src/main/AndroidManifest.xml" "com.dordera.app" \
  > $T/test-classes/com/android/tools/test_config.properties
