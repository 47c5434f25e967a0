#!/bin/bash
# Packages the manifest and res/ into target/app.ap_, compiles R, then checks that each id in R names its resource.
set -e
r=src/main/java/com/evrifen/city/car/parking/spot/R.java
mkdir -p target/classes
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk \
    -F target/app.ap_ -J target --output-text-symbols target
javac -d target/classes $r

ids() { diff <(awk '/class/{t=$5} /final int/{gsub(/[=;]/,""); $4=$4" "t; sub(/.*final /,""); print}' $r | sort) <(sort target/R.txt); }
identity() { aapt dump badging target/app.ap_ | grep -qF "application: label='Program' icon='res/drawable/app_icon.png' banner='res/drawable/app_banner.png'"; }
p=0 f=0
for t in ids identity; do
    if $t; then p=$((p+1)); else echo "FAILED: $t"; f=$((f+1)); fi
done
echo "$p passed, $f failed"
[ $f = 0 ]
