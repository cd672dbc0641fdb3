#!/usr/bin/env bash
# Android resources under Maven: unpacks each library .aar that maven-dependency-plugin copied to
# target/aars (its classes onto target/classes, its res/ for aapt), mends the AAPT2-era library
# resources that Debian's aapt (aapt1) rejects, then runs aapt to make R for the app and every
# library package, and target/resources.ap_ that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/aar" "$T/generated-sources/r"
stamp="$T/aar/.stamp"
if ! ls "$T"/aars/*.aar 2>/dev/null | cmp -s - "$stamp"; then
  for aar in "$T"/aars/*.aar; do
    [ -e "$aar" ] || continue
    d="$T/aar/$(basename "$aar" .aar)"
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
    done
    if [ -d "$d/res" ]; then
      find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
      find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
        -e 's/<attr name="android:([A-Za-z]+)" format="[^"]*"/<attr name="android:\1"/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
        -e '/<attr name="android:lStar"/d;/<attr name="lStar"/d;/<item name="android:lStar">/d;/<item name="lStar">/d;s/ android:lStar="[^"]*"//g;s/ app:lStar="[^"]*"//g' \
        -e 's/<dimen name="([^"]*)">([0-9.]+)%<\/dimen>/<item type="dimen" format="fraction" name="\1">\2%<\/item>/g'
      find "$d/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's/"@id\//"@+id\//g'
    fi
  done
  ls "$T"/aars/*.aar > "$stamp"
fi
# Test-only aars (Robolectric's androidx.test): their classes onto the test class path
for aar in "$T"/test-aars/*.aar; do
  [ -e "$aar" ] || continue
  mkdir -p "$T/test-classes" "$T/test-aar"
  unzip -qo "$aar" classes.jar -d "$T/test-aar" && unzip -qo "$T/test-aar/classes.jar" -d "$T/test-classes"
done
args=(); pkgs=()
for d in "$T"/aar/*/; do
  if [ -d "$d/res" ]; then
    args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]:-}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${args[@]}" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  ${extra:+--extra-packages "$extra"}
# MaterialButton reads R.styleable.ColorStateListItem_android_lStar, dropped with lStar above.
{ grep -rl ColorStateListItem_lStar "$T/generated-sources/r" || true; } | while read -r f; do
  grep -q 'ColorStateListItem_android_lStar' "$f" ||
    sed -i -E 's/(public static (final )?int ColorStateListItem_lStar ?= ?([0-9]+);)/\1\n        public static final int ColorStateListItem_android_lStar = \3;/' "$f"
done
