# Unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes on the
# class path (target/classes), builds R and the resources apk with aapt, and writes Robolectric's test config.
set -e
cd target
rm -rf aars gen && mkdir -p aars gen classes/com/android/tools
res= pkgs=
for a in aar/*.aar; do
  d=aars/$(basename $a .aar)
  unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ -d $d/res ] || continue
  rm -rf $d/res/*-v3[0-9]*
  find $d/res -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' -e 's/\(<dimen[^>]*>[0-9]*\)%/\1dp/' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  res="$res -S $d/res"
done
mkdir -p aars/ids/values
grep -rhoE '@id/[A-Za-z0-9_]+' aars/*/res | sort -u | sed 's|@id/\(.*\)|<item type="id" name="\1"/>|' |
  (echo '<resources>'; cat; echo '</resources>') > aars/ids/values/ids.xml
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res $res -S aars/ids --extra-packages ${pkgs#:} -m -J gen -F app.apk
javac -nowarn -d classes $(find gen -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.brimevel.confis\n' \
  $PWD/../src/main/AndroidManifest.xml $PWD/app.apk > classes/com/android/tools/test_config.properties
