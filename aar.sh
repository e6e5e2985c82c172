# Unpacks the AARs that Maven hands in: their classes go to target/classes, their resources
# join the app's in one aapt run that writes every R and target/res.apk.
set -e
cd target
S= P=
for a; do
  d=aar/$(basename "$a" .aar)
  mkdir -p "$d" classes r
  unzip -qo "$a" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d classes
  [ ! -d "$d/res" ] || S="$S -S $d/res"
  [ ! -s "$d/R.txt" ] || P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J r --extra-packages "${P#:}" -F res.apk
javac -nowarn -d classes $(find r -name R.java)
