#!/usr/bin/env bash
# Android build step that Maven cannot do by itself; run by exec-maven-plugin in generate-sources.
#   1. unzip each AAR that maven-dependency-plugin copied to target/aar/{main,test}
#   2. put its classes.jar (and libs/*.jar) classes into target/classes (main) or target/test-classes (test):
#      both directories are on Maven's compile/test class paths, so kotlinc, javac and surefire see them
#   3. one aapt run over the app's res and every AAR's res: R.java for the app and for every AAR's
#      package (--extra-packages, like AGP's library R classes), plus the compiled resources.ap_
#   4. a merged manifest (compiled into resources.ap_ too: Robolectric's package parser reads the binary
#      one there): the app's, plus the <activity> entries of every AAR's manifest
#      (e.g. ui-test-manifest's ComponentActivity for createComposeRule()); providers/receivers/services
#      of AARs are NOT merged, so androidx.startup initializers do not run under test
#   5. Robolectric's com/android/tools/test_config.properties (what AGP writes) pointing at them
# Usage: android-prep.sh <basedir> <build dir> <app package> <framework-res.apk>
set -euo pipefail
BASE=$1 T=$2 PKG=$3 FW=$4
command -v aapt >/dev/null || { echo "android-prep: aapt missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$FW" ] || { echo "android-prep: $FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

X=$T/aar-x                 # unzipped AARs
GEN=$T/generated-sources/aapt
STAMP=$T/android-prep.stamp
sig=$( { find "$T/aar" -name '*.aar' -printf '%p %s %T@\n' | sort;
         find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" -printf '%p %s %T@\n' 2>/dev/null | sort;
         cat "$0"; } | md5sum | cut -d' ' -f1 )
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$sig" ] && [ -d "$GEN" ] && [ -f "$T/resources.ap_" ] \
   && [ -f "$T/test-classes/com/android/tools/test_config.properties" ]; then
  echo "android-prep: up to date"; exit 0
fi

# the AAR set changed (or first run): start from empty class dirs, so classes of a dropped AAR do not linger
# (this runs before kotlinc/javac, which then compile everything again)
rm -rf "$X" "$GEN" "$T/classes" "$T/test-classes"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
lib_res=() pkgs=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  [ -d "$T/aar/$scope" ] || continue
  while IFS= read -r aar; do
    d=$X/$scope/$(basename "$aar" .aar); mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && lib_res+=("$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && pkgs+=("$p")
  done < <(find "$T/aar/$scope" -name '*.aar' | sort)
done
echo "android-prep: ${#pkgs[@]} AARs unpacked"

res_args=()
if [ ${#lib_res[@]} -gt 0 ]; then
  # AAR res is written for aapt2; Debian's aapt (v1) does not know <id name=".."/>
  find "${lib_res[@]}" -path '*/values*' -name '*.xml' \
    -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
  # Debian's framework-res.apk is Android 10 (API 29): drop <attr name="android:X"/> from styleables for
  # attributes it lacks (androidx.core's android:lStar, API 31); their R fields are aliased below.
  fw_attrs=$(aapt dump resources "$FW" | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u)
  unknown=$(grep -rhoE '<attr name="android:[A-Za-z0-9_]+"' "${lib_res[@]}" | sed 's/.*android:\([^"]*\)"/\1/' \
            | sort -u | comm -23 - <(echo "$fw_attrs"))
  for a in $unknown; do
    echo "android-prep: android:$a is newer than framework-res.apk: dropped from styleables"
    find "${lib_res[@]}" -path '*/values*' -name '*.xml' -exec sed -i -E "s#<attr name=\"android:$a\"[[:space:]]*/>##g" {} +
  done
  for r in "${lib_res[@]}"; do res_args+=(-S "$r"); done
fi

mkdir -p "$T/robolectric"
activities=$(find "$X" -maxdepth 3 -name AndroidManifest.xml -exec \
  perl -0777 -ne 'print "$1\n" while /(<activity\b[^>]*?\/>|<activity\b.*?<\/activity>)/gs' {} +)
ACTS="$activities" perl -0777 -pe 's#</application>#$ENV{ACTS}\n    </application>#' \
  "$BASE/src/main/AndroidManifest.xml" > "$T/robolectric/AndroidManifest.xml"
echo "android-prep: $(grep -c '<activity' <<<"$activities" || true) library activities merged into the test manifest"

app_res=(); [ -d "$BASE/src/main/res" ] && app_res=(-S "$BASE/src/main/res")
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$T/robolectric/AndroidManifest.xml" -I "$FW" \
  "${app_res[@]}" "${res_args[@]}" "${assets[@]}" \
  -J "$GEN" -F "$T/resources.ap_" --extra-packages "$extra"
for a in ${unknown:-}; do   # Foo_android_X := Foo_X (the same attribute in the library's own namespace)
  grep -rl "_${a} = " "$GEN" | xargs sed -i -E \
    "s#^([[:space:]]*)public static final int ([A-Za-z0-9_]+)_${a} = ([0-9]+);#&\n\1public static final int \2_android_${a} = \3;#"
done
echo "android-prep: R classes for $PKG and $(echo "$extra" | tr ':' '\n' | wc -l) library packages"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$T/robolectric/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
echo "$sig" > "$STAMP"
