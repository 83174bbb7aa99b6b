#!/bin/bash
# Recomputes the second part of app/excluded-sources.txt: starts from the fixed part above the marker
# (FRESH=1) or from the whole list, builds, leaves out each file that fails, and builds again until it compiles.
set -u
cd "$(dirname "$0")/.."; ROOT=$(pwd); L=app/excluded-sources.txt
MARK="# --- files that do not compile yet (written by tools/exclude-failing.sh) ---"
mkdir -p app/target
N=$(grep -n -x -F "$MARK" $L | cut -d: -f1)
head -n $((N - 1)) $L > app/target/fixed.txt
if [ "${FRESH:-0}" = 1 ]; then : > app/target/excluded.raw; else tail -n +$((N + 1)) $L > app/target/excluded.raw; fi
write() { { cat app/target/fixed.txt; echo "$MARK"; sort -u app/target/excluded.raw; } > $L; }
write
for i in $(seq 1 60); do
  # classes of an earlier build would stand in for files that are left out now
  rm -rf app/target/classes app/target/test-classes/com/norvivex app/target/generated-sources/kapt app/target/kaptStubs
  mvn -B -o -Dkapt.phase=${KAPT:-none} test-compile > app/target/iter.log 2>&1
  if grep -q "BUILD SUCCESS" app/target/iter.log; then echo "iter $i: SUCCESS, $(wc -l < app/target/excluded.raw) left out"; exit 0; fi
  { grep -oE "^\[ERROR\] $ROOT/app/target/included-sources/[^:]*\.(kt|java)" app/target/iter.log | sed 's|.*included-sources/||'
    grep -oE "$ROOT/app/target/included-sources/[^:]*\.java:\[" app/target/iter.log | sed 's|.*included-sources/||; s|:\[$||'
    # kapt's Java stubs of Kotlin files: kaptStubs/compile/<package path>/X.java stands for X.kt
    grep -oE "^\[ERROR\] $ROOT/app/target/kaptStubs/compile/[^:]*\.java" app/target/iter.log | sed 's|.*kaptStubs/compile/||; s|\.java$|.kt|'; } | sort -u |
    while read -r f; do [ -f "src/main/java/$f" ] && echo "$f" || echo "stubs/$f" >&2; done > app/target/fail.txt
  n=$(wc -l < app/target/fail.txt)
  echo "iter $i: $n failing files"
  if [ "$n" = 0 ]; then echo "errors outside src/main/java:"; grep -E "ERROR" app/target/iter.log | head -20; exit 1; fi
  cat app/target/fail.txt >> app/target/excluded.raw
  write
done
