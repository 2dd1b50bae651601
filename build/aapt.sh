#!/bin/sh
# Compiles the Android resources with Debian's aapt1 into R.java (one per app package) and resources.ap_.
# $1 = project basedir, $2 = project.build.directory, $3 = app package, $4 = the other packages that import an R
set -e
B="$1"; T="$2"; PKG="$3"
FW=/usr/share/android-framework-res/framework-res.apk
GEN="$T/generated-sources/r"
mkdir -p "$GEN"
# unpack every copied .aar next to itself (foo-1.0.aar -> foo-1.0/)
for f in $(find "$T/aars" "$T/test-aars" -name '*.aar' 2>/dev/null); do
  d="${f%.aar}"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f"); fi
done
S_ARGS="-S $B/src/main/res"
EXTRA=""
for m in $(find "$T/aars" -name AndroidManifest.xml | sort); do
  d=$(dirname "$m")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S_ARGS="$S_ARGS -S $d/res"; fi
  p=$(tr '\n' ' ' < "$m" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -n "$p" ] && [ "$p" != "$PKG" ]; then EXTRA="${EXTRA:+$EXTRA:}$p"; fi
done
[ -n "$4" ] && EXTRA="${EXTRA:+$EXTRA:}$4"
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" \
  -I "$FW" \
  $S_ARGS \
  -J "$GEN" \
  -F "$T/resources.ap_" \
  --custom-package "$PKG" \
  ${EXTRA:+--extra-packages $EXTRA}
# ButterKnife's R2 of the mine module: the same constants under the name R2
sed -e 's/public final class R /public final class R2 /' "$GEN/com/example/mine/R.java" > "$GEN/com/example/mine/R2.java"
