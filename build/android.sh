#!/usr/bin/env bash
# Android side of the Maven build (called by pom.xml in generate-sources):
#  1. unpacks each AAR that Maven copied to target/aars and puts its classes.jar (and libs/*.jar) on the compile
#     and test class paths, by extracting them into target/classes;
#  2. runs Debian's aapt on src/main/res with the AARs' resources: makes com.yiyanjia.dsdorg.R and
#     the R classes of the AARs, and packages the resources that Robolectric loads;
#  3. makes the stand-in server's certificate and the trust store that the tests name, and the
#     hosts file that points the code's host names at the stand-in's address.
set -euo pipefail
target=$1
ip=${2:-127.0.0.1}
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
classes=$target/classes
mkdir -p "$classes" "$target/generated-sources/r"

for aar in "$aars"/*.aar; do
  dir=${aar%.aar}/
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  fi
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    if [ -f "$jar" ]; then
      unzip -qo "$jar" -d "$classes"
    fi
  done
done

framework=/usr/share/android-framework-res/framework-res.apk
args=(-S "$base/src/main/res")
packages=android.support.v4
for dir in "$aars"/*/; do
  if [ -d "${dir}res" ] && [ -n "$(ls -A "${dir}res")" ]; then
    args+=(-S "${dir}res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -n 1)
    packages="$packages:$pkg"
  fi
done
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$packages" \
  -F "$target/resources.ap_"

# Robolectric reads where the manifest and the packaged resources are from this file.
mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.yiyanjia.dsdorg
PROPS

# The stand-in business server's certificate, for every host name it answers (stubs/standin/hosts).
if [ ! -f "$target/standin-trust.jks" ]; then
  names=$(awk '!/^#/ { for (i = 2; i <= NF; i++) printf "dns:%s,", $i }' "$base/stubs/standin/hosts")
  keytool -genkeypair -keystore "$target/standin.jks" -storepass standin -keypass standin \
    -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin \
    -ext "SAN=${names%,}" >/dev/null 2>&1
  keytool -exportcert -keystore "$target/standin.jks" -storepass standin -alias standin \
    -file "$target/standin.cer" >/dev/null 2>&1
  keytool -importcert -noprompt -keystore "$target/standin-trust.jks" -storepass standin \
    -alias standin -file "$target/standin.cer" >/dev/null 2>&1
fi
sed "s/^127\.0\.0\.1 /$ip /" "$base/stubs/standin/hosts" > "$target/standin-hosts"
