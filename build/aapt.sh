#!/usr/bin/env bash
# Unpacks the AARs Maven resolved (classes into the class folders, res for aapt), then runs
# Debian's aapt: R.java with final ids for the app and every AAR package, and the resource
# package (assets packed in) that Robolectric loads.
set -euo pipefail
target=$1
aars=$target/aars
gen=$target/generated-sources/r
rm -rf "$aars" "$gen"
mkdir -p "$aars" "$gen" "$target/classes" "$target/test-classes"
res_args=()
packages=()
unpack() { # list file, class folder
    local list=$1 classes=$2
    [ -s "$list" ] || return 0
    tr ':' '\n' < "$list" | while IFS= read -r f || [ -n "$f" ]; do
        [ -n "$f" ] || continue
        local name dir
        name=$(basename "$f" .aar)
        dir=$aars/$name
        mkdir -p "$dir"
        unzip -qo "$f" -d "$dir"
        [ -f "$dir/classes.jar" ] && (cd "$classes" && unzip -qo "$dir/classes.jar" -x 'META-INF/*')
        for j in "$dir"/libs/*.jar; do [ -f "$j" ] && (cd "$classes" && unzip -qo "$j" -x 'META-INF/*'); done
        if [ -d "$dir/res" ]; then
            # aapt v1 does not take <id name=".."/> inside values files
            find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
        fi
        echo "$dir"
    done
}
unpack "$target/aars-main.txt" "$target/classes" > "$aars/main.list"
unpack "$target/aars-test.txt" "$target/test-classes" > "$aars/test.list"
while IFS= read -r dir || [ -n "$dir" ]; do
    [ -n "$dir" ] || continue
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
done < "$aars/main.list"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res_args[@]}" \
    -A src/main/assets \
    -J "$gen" --extra-packages "$extra" \
    -F "$target/overman.ap_"
