#!/usr/bin/env bash
# Does the Android build steps Maven has no plugin for (run by exec-maven-plugin in generate-sources):
#  1. unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes into target/classes
#     (test-scope ones into target/test-classes), its resources into target/aar-x/<name>/res, patched for aapt 1;
#  2. makes R (app and library packages) and the resource package target/app.ap_ with Debian's aapt 1;
#  3. writes the test_config.properties Robolectric reads, pointing at the manifest and target/app.ap_.
# Each step is skipped when its inputs are unchanged.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
X=$T/aar-x
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aar-classes $T/aar-test-classes

if [ ! -f $X/.done ] || [ pom.xml -nt $X/.done ] || [ build/prepare.sh -nt $X/.done ]; then
  rm -rf $X $T/aar-classes $T/aar-test-classes; mkdir -p $X $T/aar-classes $T/aar-test-classes
  asm=$(tr ':' '\n' < $T/jars.txt | grep -E '/org/ow2/asm/asm(-commons|-tree)?/' | paste -sd:)
  for scope in compile provided runtime test; do
    for aar in $T/aars/$scope/*.aar; do
      [ -e "$aar" ] || continue
      name=$(basename "$aar" .aar); d=$X/$name; mkdir -p "$d"
      unzip -q -o "$aar" -d "$d"
      if [[ $name == refresh-* ]] && [ -f "$d/classes.jar" ]; then
        # SmartRefreshLayout 2.0.6 is compiled against the support library: rename its references to AndroidX
        java -cp "$asm" build/Remap.java "$d/classes.jar" "$d/classes-x.jar" && mv "$d/classes-x.jar" "$d/classes.jar"
      fi
      dest=$T/aar-classes; [ $scope = test ] && dest=$T/aar-test-classes
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -e "$j" ] || continue
        unzip -q -o "$j" -d "$dest" -x 'META-INF/*' 'module-info.class' 2>/dev/null || [ $? -eq 11 ]
      done
      if [ -d "$d/res" ] && [ $scope != test ]; then
        # aapt 1 does not read three aapt2-only forms found in some AARs
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
        find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
        sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 > "$d/package"
      fi
    done
  done
  touch $X/.done
fi
# javac and surefire find the AAR classes in the output folders (mvn clean empties them)
cp -a -u $T/aar-classes/. $T/classes/
cp -a -u $T/aar-test-classes/. $T/test-classes/

ap=$T/app.ap_
if [ ! -f $ap ] || [ $X/.done -nt $ap ] || [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml -newer $ap 2>/dev/null | head -1)" ]; then
  libs=(); pkgs=(com.jess.arms butterknife)
  for d in $X/*/; do
    if [ -f "$d/package" ] && [ -d "$d/res" ]; then libs+=(-S "$d/res"); pkgs+=("$(cat "$d/package")"); fi
  done
  extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^com\.cyvitec\.farm_shop$' | sort -u | paste -sd:)
  assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
  rm -f $ap; rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FW \
    -S src/main/res "${libs[@]}" "${assets[@]}" -J $T/generated-sources/r --extra-packages "$extra" -F $ap
fi

cfg=$T/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname $cfg)"
cat > $cfg.new <<CFG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$ap
android_custom_package=com.cyvitec.farm_shop
CFG
cmp -s $cfg.new $cfg && rm $cfg.new || mv $cfg.new $cfg
