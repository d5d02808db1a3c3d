#!/usr/bin/env bash
# Generates R.java (app package + library/extra packages) and the binary
# resources apk (resources.ap_) with Debian's aapt.  Run by the pom
# (maven-antrun-plugin, generate-sources phase) after the AARs are unpacked.
#
# usage: aapt-resources.sh BASEDIR BUILDDIR [EXTRA_APP_PACKAGES]
#   EXTRA_APP_PACKAGES: colon-separated app-side packages that also get an R
#   class (e.g. com.example.common). Library packages are added automatically:
#   every unpacked AAR whose R.txt is non-empty contributes its manifest package.
set -euo pipefail

base=$1
build=$2
app_extra=${3:-}

framework=/usr/share/android-framework-res/framework-res.apk
aar_dir="$build/aar/main"
gen_dir="$build/generated-sources/r"
apk="$build/resources.ap_"

if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$framework" ]; then
  echo "aapt-resources.sh: needs Debian's aapt and $framework (apt-get install aapt android-framework-res)" >&2
  exit 1
fi

# App resources first: with several -S, aapt treats each later dir as an
# overlay, so --auto-add-overlay is needed to add the libraries' new resources.
res_args=(-S "$base/src/main/res")
lib_pkgs=()
shopt -s nullglob
for d in "$aar_dir"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    if [ -n "$p" ]; then lib_pkgs+=("$p"); fi
  fi
done

extra=$( { printf '%s\n' "${lib_pkgs[@]}"; tr ':' '\n' <<<"$app_extra"; } | sed '/^$/d' | sort -u | paste -sd: -)

asset_args=()
if [ -d "$base/src/main/assets" ]; then asset_args=(-A "$base/src/main/assets"); fi

# aapt writes R.java into a scratch dir; only changed files are copied into
# generated-sources/r so that an unchanged warm build does not recompile.
tmp_gen="$build/aapt-r.tmp"
rm -rf "$tmp_gen"
mkdir -p "$tmp_gen" "$gen_dir"
rm -f "$apk"

set -x
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  -J "$tmp_gen" \
  --extra-packages "$extra" \
  -F "$apk"
set +x

(cd "$tmp_gen" && find . -name '*.java') | while read -r f; do
  if ! cmp -s "$tmp_gen/$f" "$gen_dir/$f"; then
    mkdir -p "$(dirname "$gen_dir/$f")"
    cp "$tmp_gen/$f" "$gen_dir/$f"
  fi
done
# drop R.java files of packages that are gone
(cd "$gen_dir" && find . -name '*.java') | while read -r f; do
  [ -f "$tmp_gen/$f" ] || rm -f "$gen_dir/$f"
done
rm -rf "$tmp_gen"

