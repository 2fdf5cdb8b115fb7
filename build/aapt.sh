#!/bin/bash
# Unpacks the AAR dependencies (classes into target/classes), then compiles src/main/res with their
# resources into target/resources.ap_ and the R classes.
set -e
t=target; gen=$t/generated-sources/r; rm -rf $gen; mkdir -p $gen $t/classes
# com.fennotro.avatarlibrary is the app's avatar module: its R holds the same resources.
S=() P=(com.fennotro.avatarlibrary)
for f in $t/aar/*.aar; do
  d=${f%.aar}; rm -rf $d; mkdir -p $d; unzip -qo $f -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes -x "META-INF/*" 2>/dev/null || true
  [ -d $d/res ] || continue
  grep -rlZ '<id name=' $d/res --include='values*.xml' | xargs -0r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g'
  S+=(-S $d/res); P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk $([ -d src/main/assets ] && echo -A src/main/assets) -J $gen --extra-packages $(IFS=:; echo "${P[*]}") -F $t/resources.ap_
