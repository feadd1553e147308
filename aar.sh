#!/bin/bash
# Run by the build: unpacks the AARs, puts their classes in target/classes, runs aapt for R.
set -e
cd target/aar
mkdir -p ../classes ../r
res=() packages=()
for aar in *.aar; do
  dir=${aar%.aar}
  mkdir -p $dir && (cd $dir && jar xf ../$aar)
  [ -f $dir/classes.jar ] && (cd ../classes && jar xf ../aar/$dir/classes.jar)
  [ -d $dir/res ] && res+=(-S $dir/res)
  [ -s $dir/R.txt ] && packages+=($(grep -o 'package="[^"]*' $dir/AndroidManifest.xml | cut -c10-))
done
aapt package -f -m --auto-add-overlay -M ../../src/main/AndroidManifest.xml -S ../../src/main/res ${res[@]} \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $(IFS=:; echo "${packages[*]}") \
  -J ../r -F ../app.ap_
