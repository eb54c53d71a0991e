#!/bin/bash
# Builds the app and runs its test.
set -e
T=target
L=$T/dependency
rm -rf $T
npm install --prefix $T --no-save @capacitor/android@3.9.0
mvn -q dependency:copy-dependencies
C=$T/node_modules/@capacitor/android/capacitor/src/main
cp -r $C $L/capacitor
for a in $L/*.aar; do unzip -qo $a -d ${a%.aar}; mv ${a%.aar}/classes.jar ${a%.aar}.jar; done
for d in $L/*/; do [ ! -d $d/res ] || aapt2 compile --dir $d/res -o $d/res.zip; done
aapt2 link -I $L/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $C/assets -R $L/*/res.zip \
  --custom-package com.getcapacitor.android --java $T/gen -o $T/app.apk \
  --extra-packages $(sed -nE 's/.*package="([^"]+)".*/\1/p' $L/*/AndroidManifest.xml | paste -sd:)
export CLASSPATH="$T/classes:src/test/resources:$L/*"
javac -d $T/classes $(find src/main/java src/test/java $C/java $T/gen -name '*.java')
java org.junit.runner.JUnitCore com.lanrotor.financeitz.MainActivityTest
