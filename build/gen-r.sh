#!/bin/bash
# Runs in generate-sources (maven-antrun-plugin), after maven-dependency-plugin copied every AAR file to
# target/aar-files/main (runtime scope) and target/aar-files/test (test scope).
#  0. copies src/main/java less the patterns of build/excludes.txt to target/filtered-src (the compiled sources)
#  1. unzips the AARs and puts their classes.jar (+ libs/*.jar) into target/classes (test AARs: target/test-classes)
#  2. copies each AAR's res/ to target/aar-res/<name>, rewritten for aapt v1 (build/sanitize-res.py)
#  3. runs Debian's aapt v1: merged resources -> target/resources.ap_, R.java for the app and every library package
#  4. makes each library R a set of subclasses of the app R's classes (same ids, a fraction of the source size)
set -euo pipefail
BASEDIR=${1:-.}
cd "$BASEDIR"
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_MANIFEST=src/main/AndroidManifest.xml
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK (apt-get install android-framework-res)"; exit 1; }
command -v aapt >/dev/null || { echo "missing aapt (apt-get install aapt)"; exit 1; }

# 0. the sources that build: src/main/java less build/excludes.txt (one tar pattern a line, # comments)
rm -rf $T/filtered-src; mkdir -p $T/filtered-src
grep -v '^\s*#' build/excludes.txt | sed '/^\s*$/d' > $T/excludes.lst
tar -C src/main/java --exclude-from=$T/excludes.lst -cf - . | tar -C $T/filtered-src -xf -

# 1. AARs: unzip, classes onto the class paths
unzip_aars() { # $1 = dir of .aar files, $2 = destination root
  rm -rf "$2"; mkdir -p "$2"
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    n=$(basename "$a" .aar); mkdir -p "$2/$n"; unzip -q -o "$a" -d "$2/$n"
  done
  return 0
}
unpack_classes() { # $1 = aar dir root, $2 = destination
  mkdir -p "$2"
  for d in "$1"/*/; do
    [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
  done
  rm -f "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA "$2"/META-INF/MANIFEST.MF "$2"/module-info.class
  return 0
}
# target/classes is made anew: compiled app classes of an earlier build must not stand in for excluded sources
rm -rf $T/classes $T/test-classes
unzip_aars $T/aar-files/main $T/aar
unzip_aars $T/aar-files/test $T/aar-test
unpack_classes $T/aar $T/classes
unpack_classes $T/aar-test $T/test-classes

# 2. library resources, rewritten for aapt v1
rm -rf $T/aar-res $T/generated-sources/r
mkdir -p $T/aar-res $T/generated-sources/r
RES_ARGS=(-S src/main/res)
# the project's own R packages besides the app's (modules that share the app's resources)
PKGS=(com.tallenex.browser com.example.tallenex.androidcustomkeyboard net.melsafen.amaroidsdk)
PKGS+=(com.tallenex.payment)  # the YaraPayment module
APP_PKG=$(grep -o 'package="[^"]*"' $APP_MANIFEST | head -1 | cut -d'"' -f2)
for d in $(ls -d $T/aar/*/ | sort); do
  name=$(basename "$d")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # androidx.recyclerview's R is src/main/java/androidx/recyclerview/R.java (ids pinned by res/values/public.xml)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && [ "$pkg" != androidx.recyclerview ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$T/aar-res/$name"
    RES_ARGS+=(-S "$T/aar-res/$name")
  fi
done
python3 build/sanitize-res.py $T/aar-res
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)

# 3. aapt v1 (API 29 framework; -v30+ resource folders are skipped)
aapt package -f -m --auto-add-overlay --max-res-version 29 \
  -M $APP_MANIFEST -I "$FRAMEWORK" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$EXTRA"

# 4. library R classes extend the app R's classes: the JVM resolves their fields in the superclass
APP_R=$T/generated-sources/r/${APP_PKG//.//}/R.java
sed -i 's/public static final class \([a-z_]*\) {/public static class \1 {/' "$APP_R"
for r in $(find $T/generated-sources/r -name R.java); do
  [ "$r" = "$APP_R" ] && continue
  pkg=$(sed -n 's/^package \(.*\);/\1/p' "$r")
  {
    echo "package $pkg;"
    echo "public final class R {"
    grep -o 'public static class [a-z_]* {' "$APP_R" | sed "s/public static class \([a-z_]*\) {/  public static final class \1 extends $APP_PKG.R.\1 {}/"
    echo "}"
  } > "$r"
done
