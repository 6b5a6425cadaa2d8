#!/bin/bash
# Build step run by Maven at generate-sources: unpacks the AARs that Maven copied to
# target/aars (their classes onto the class path, their res for aapt), links all
# resources with Debian's aapt into target/resources.ap_ and writes the R classes:
# evrovia.app and the in-tree packages that read it, and each AAR's own R.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/aapt-symbols

# 1. unpack each AAR once; its classes.jar and libs/*.jar go into target/classes
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && jar xf "../../../$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd $T/classes && jar xf "../../$j")
  done
  rm -f $T/classes/module-info.class $T/classes/META-INF/MANIFEST.MF
  touch "$dir/.done"
done

# 2. link: the app's res first (the leftmost wins), then stand-ins', then the AARs'
res=(-S src/main/res)
[ -d stubs/res ] && res+=(-S stubs/res)
[ -d src/main/assets ] && res+=(-A src/main/assets)
for d in $T/aar/*/res; do
  [ -n "$(ls -A "$d" 2>/dev/null)" ] && res+=(-S "$d")
done
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 34 \
  -M src/main/AndroidManifest.xml "${res[@]}" -I "$FRAMEWORK" \
  --extra-packages com.daltadex.ztlibrary:com.huantansheng.easyphotos \
  -J $T/generated-sources/r -F $T/resources.ap_ --output-text-symbols $T/aapt-symbols

# 3. each AAR whose classes read their own R gets it, with the final values
final=$T/aapt-symbols/R.txt
for dir in $T/aar/*; do
  rtxt=$dir/R.txt
  [ -s "$rtxt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  case "$pkg" in evrovia.app|com.daltadex.ztlibrary|com.huantansheng.easyphotos) continue;; esac
  out=$T/generated-sources/r/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; val = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", val); v[key] = val; t[key] = $1; next }
    { key = $2 " " $3; if (!(key in v)) next; types[$2] = 1; line[$2] = line[$2] "    public static " t[key] " " $3 " = " v[key] ";\n" }
    END {
      print "package " pkg ";\n\npublic final class R {";
      for (ty in types) print "  public static final class " ty " {\n" line[ty] "  }";
      print "}";
    }' "$final" "$rtxt" > "$out"
done
