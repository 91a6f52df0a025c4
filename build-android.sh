#!/bin/bash
# Fetches and unpacks these Android libraries into target/classes; makes R and the resource apk with aapt.
set -e
libs=(
  androidx.activity:activity{,-compose}:1.9.3:aar
  androidx.arch.core:core-common:2.2.0:jar
  androidx.arch.core:core-runtime:2.2.0:aar
  androidx.collection:collection-jvm:1.4.4:jar
  androidx.compose.{animation:animation{,-core},foundation:foundation{,-layout}}-android:1.7.6:aar
  androidx.compose.material3:material3-android:1.3.1:aar
  androidx.compose.{runtime:runtime{,-saveable},ui:ui{,-geometry,-graphics,-text,-unit}}-android:1.7.6:aar
  androidx.core:core:1.13.1:aar
  androidx.customview:customview-poolingcontainer:1.0.0:aar
  androidx.emoji2:emoji2:1.3.0:aar
  androidx.lifecycle:lifecycle-common-jvm:2.8.3:jar
  androidx.lifecycle:lifecycle-{runtime,runtime-compose,viewmodel}-android:2.8.3:aar
  androidx.lifecycle:lifecycle-viewmodel-savedstate:2.8.3:aar
  androidx.savedstate:savedstate:1.2.1:aar
  androidx.test:monitor:1.8.0:aar
  org.jetbrains.kotlinx:kotlinx-coroutines-android:1.7.3:jar
)
cd target
mkdir -p aar r classes
for lib in ${libs[@]}; do
  IFS=: read g a v t <<< $lib
  f=libs/$a.$t
  [ -f $f ] || mvn -q dependency:copy -Dartifact=$lib -DoutputDirectory=libs -Dmdep.stripVersion
  if [ $t = jar ]; then unzip -qo $f -d classes; continue; fi
  unzip -qo $f -d aar/$a
  unzip -qo aar/$a/classes.jar -d classes
  packages+=$(grep -o 'package="[^"]*"' aar/$a/AndroidManifest.xml | cut -d'"' -f2):
  res+=" -S aar/$a/res"
done
# Debian's aapt reads no <id name=.../> in values, and its framework lacks android:lStar.
sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' aar/*/res/values*/*.xml
aapt package -f -m --auto-add-overlay --extra-packages ${packages%:} -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res $res -I /usr/share/android-framework-res/framework-res.apk -J r -F app.apk
javac -d classes $(find r -name '*.java')
