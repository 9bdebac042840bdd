#!/bin/sh
# Android resources for a plain-Maven build; exec-maven-plugin runs it in generate-sources.
#   usage: sh android-res.sh "<packages that get an R2>" "<extra R packages, colon separated>"
# 1. explodes the AARs that maven-dependency-plugin copied to target/aars/{compile,test}/ and
#    unzips their classes.jar (+ libs/*.jar) into target/classes or target/test-classes;
# 2. aapt: R.java for the app package, the extra packages and every AAR that has an R.txt,
#    and target/resources.ap_, the resources apk Robolectric loads (binary resources mode);
# 3. R2.java (final copies of R's ids) for ButterKnife's @BindView(R2.id.x).
# Needs Debian's packages: apt-get install -y aapt android-framework-res unzip
set -eu
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "android-res.sh: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
R2_PKGS=$1
PKGS=${2:-}
T=target
GEN=$T/generated-sources/aapt

rm -rf "$T/aar" "$GEN"
mkdir -p "$T/classes" "$T/test-classes" "$GEN"
RES=""
for scope in compile test; do
  [ "$scope" = compile ] && OUT=$T/classes || OUT=$T/test-classes
  for aar in "$T/aars/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    d=$T/aar/$scope/$(basename "$aar" .aar)
    mkdir -p "$d" && unzip -qq -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ ! -f "$jar" ] || unzip -qq -o "$jar" -d "$OUT"
    done
    if [ "$scope" = compile ]; then
      [ -d "$d/res" ] && RES="$RES -S $d/res"
      [ -s "$d/R.txt" ] && PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
    fi
  done
done

# The app's res comes first and wins; each AAR's res is an overlay (--auto-add-overlay adds its new names).
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "${PKGS#:}" \
  -F "$T/resources.ap_"

for p in $R2_PKGS; do
  dir=$GEN/$(echo "$p" | tr . /)
  sed -e 's/public final class R {/public final class R2 {/' \
      -e 's/public static int/public static final int/' "$dir/R.java" > "$dir/R2.java"
done
