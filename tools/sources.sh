#!/bin/bash
# app module, generate-sources: the compiled source tree = every .kt/.java file of src/main/java (and stubs/),
# less the files that app/excluded-sources.txt names (one path under src/main/java a line, or a folder ending in /).
# Writes target/included-sources as links to the files (one package tree), so kapt, kotlinc and javac read the same set.
set -euo pipefail
ROOT=$(cd "$1" && pwd); T=$2
OUT=$T/included-sources
rm -rf "$OUT" && mkdir -p "$OUT"
python3 - "$ROOT" "$OUT" <<'PY'
import os, sys
root, out = sys.argv[1], sys.argv[2]
ex = set(); dirs = []
for line in open(os.path.join(root, "app/excluded-sources.txt"), encoding="utf-8"):
    line = line.split("#", 1)[0].strip()
    if line:
        (dirs.append(line) if line.endswith("/") else ex.add(line))
n = k = 0
for base in ("src/main/java", "stubs"):
    top = os.path.join(root, base)
    for d, subdirs, files in os.walk(top):
        if base == "stubs" and d == top and "server" in subdirs:
            subdirs.remove("server")   # the backend stand-in is a module of its own, not part of the app
        for f in files:
            if not f.endswith((".kt", ".java")):
                continue
            rel = os.path.relpath(os.path.join(d, f), top)
            if base == "src/main/java" and (rel in ex or any(rel.startswith(x) for x in dirs)):
                k += 1
                continue
            dst = os.path.join(out, rel)   # one tree: kotlinc finds Java classes by their package folders
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(os.path.join(d, f), dst)
            n += 1
print(f"sources: {n} files compiled, {k} left out (app/excluded-sources.txt)")
PY
