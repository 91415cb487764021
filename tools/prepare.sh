#!/usr/bin/env bash
# Runs before compiling (Maven's generate-sources): puts the AARs' classes on the class path, writes R with
# Debian's aapt, packages the resources for Robolectric and copies the sources that compile.
# Usage: tools/prepare.sh BUILD_DIR (Maven passes ${project.build.directory}).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1
aars=$out/aars
classes=$out/classes
mkdir -p "$classes" "$out/test-classes"

# 1. AARs: classes.jar (and libs/*.jar) unpacked onto the class path, res/ kept for aapt.
# Redone (with a clean class path) whenever pom.xml changes.
stamp=$aars/.unpacked-$(md5sum "$root/pom.xml" | cut -c1-12)
if [ ! -f "$stamp" ]; then
  rm -rf "$aars" "$classes"; mkdir -p "$aars" "$classes"
  for f in "$out"/aar-files/*.aar; do
    d=$aars/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
    dest=$classes; case "$(basename "$f")" in androidx.test.monitor.aar) dest=$out/test-classes;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qqo "$j" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' -d "$dest" 2>/dev/null || [ $? = 11 ]; fi
    done
  done
  # Debian's aapt (API 29) reads an older resource format than these AARs were built for: it wants
  # <item type="id"> for <id>, no attr twice in one styleable, and no android:lStar (API 31), which
  # androidx.core's ColorStateListItem declares; a local attr of the same field name keeps
  # R.styleable.ColorStateListItem_android_lStar for core's classes.
  python3 - "$aars" <<'PY'
import glob, re, sys
for v in glob.glob(sys.argv[1] + "/*/res/values/values.xml"):
    s = open(v, encoding="utf-8").read()
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
    t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            a = re.match(r'\s*<attr name="([^"]+)"\s*/>\s*$', line)
            if a and a.group(1) in seen: continue
            if a: seen.add(a.group(1))
            out.append(line)
        return "\n".join(out)
    t = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, t, flags=re.S)
    if t != s: open(v, "w", encoding="utf-8").write(t)
for v in glob.glob(sys.argv[1] + "/*/res/layout*/*.xml"):
    s = open(v, encoding="utf-8").read()
    t = s.replace('="@id/', '="@+id/')
    if t != s: open(v, "w", encoding="utf-8").write(t)
PY
  touch "$stamp"
fi

# 2. The sources that compile: src/main/java less the files listed in not-compiling.txt (or the list
# that NOT_COMPILING names), and the library stand-ins in stubs/libs.
rm -rf "$out/app-src"; cp -r "$root/src/main/java" "$out/app-src"
{ grep -v '^\s*\(#\|$\)' "${NOT_COMPILING:-$root/not-compiling.txt}" || true; } | while read -r f; do rm -rf "$out/app-src/$f"; done
if [ -d "$root/stubs/libs" ]; then cp -r "$root/stubs/libs/." "$out/app-src/"; fi

# 3. R for the app's packages and every library package, and the resource package for Robolectric.
pkgs=ro.obrinia.account:ro.obrinia.cart:ro.obrinia.core:ro.obrinia.orders:ro.obrinia.products
res=(-S "$root/src/main/res")
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs=$pkgs:$p
done
# The libraries' assets (libphonenumber's metadata among them) go into the package with the app's.
rm -rf "$out/assets"; mkdir -p "$out/assets"
for a in "$root"/src/main/assets "$aars"/*/assets; do if [ -d "$a" ]; then cp -r "$a/." "$out/assets/"; fi; done
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$out/app-src" -A "$out/assets" \
  -M "$root/src/main/AndroidManifest.xml" "${res[@]}" --extra-packages "$pkgs" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out/app.ap_"
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/app.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$out/assets
android_custom_package=ro.obrinia.android
PROPS
