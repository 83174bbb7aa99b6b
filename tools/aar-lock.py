#!/usr/bin/env python3
"""Gradle-like resolution of Android (AAR) dependency trees, for a Maven build.

Why: Maven (3.8) cannot resolve androidx/material trees as they are published:
  * many POMs name AAR dependencies without <type>aar</type> (material, activity, ...), so Maven looks for .jar files;
  * Gradle 'strictly' constraints become ranges like [1.7.1,1.7.1] that clash ("Could not resolve version conflict");
  * nearest-wins picks older versions than the highest one the libraries were built against.
So we resolve once here (highest version wins, like Gradle), and write a flat, pinned list of
<dependency> elements (each with a wildcard exclusion) between markers in pom.xml.

Usage: tools/aar-lock.py pom.xml   (roots are read from the <!-- aar-roots ... --> block in pom.xml)
POMs are fetched with `mvn dependency:get ...:pom` (the ordinary client), in parallel.
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

M2 = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"
SKIP_GROUPS = ("org.jetbrains.kotlin", "org.jetbrains.kotlinx", "com.android.support")   # stdlib/coroutines: pinned in pom.xml


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:  # alpha < beta < rc < release
            rank = {"alpha": 0, "beta": 1, "rc": 1}.get(re.sub(r"\d+", "", p.lower()), 1)
            out.append((rank, 0, p))
    return out + [(1.5, 0, "")]


def pom_path(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"


def fetch(gav):
    g, a, v = gav
    if not os.path.exists(pom_path(g, a, v)):
        subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL, cwd=os.path.expanduser("~"))
    return os.path.exists(pom_path(g, a, v))


def read_pom(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    props = {"project.version": v, "project.groupId": g, "pom.version": v}
    for p in root.findall(f"{NS}properties/*"):
        props[p.tag.replace(NS, "")] = (p.text or "").strip()
    def sub(s):
        return re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
    packaging = sub(root.findtext(f"{NS}packaging") or "jar").strip()
    deps = []
    for d in root.findall(f"{NS}dependencies/{NS}dependency"):
        scope = (d.findtext(f"{NS}scope") or "compile").strip()
        if scope not in ("compile", "runtime") or (d.findtext(f"{NS}optional") or "").strip() == "true":
            continue
        dv = sub(d.findtext(f"{NS}version")).strip()
        if not dv:
            for md in root.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency"):
                if md.findtext(f"{NS}artifactId") == d.findtext(f"{NS}artifactId") and md.findtext(f"{NS}groupId") == d.findtext(f"{NS}groupId"):
                    dv = sub(md.findtext(f"{NS}version")).strip()
        if not dv:
            print(f"WARNING: {g}:{a}:{v} -> {d.findtext(f'{NS}artifactId')} has no version", file=sys.stderr)
            continue
        m = re.match(r"^\[([^,\]]+)(,\1)?\]$", dv) or re.match(r"^\[([^,]+),", dv)
        if m:
            dv = m.group(1)
        deps.append((sub(d.findtext(f"{NS}groupId")).strip(), sub(d.findtext(f"{NS}artifactId")).strip(), dv))
    cons = []   # Gradle constraints, published as <dependencyManagement> (e.g. all of androidx.lifecycle at one version)
    for d in root.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency"):
        cv = sub(d.findtext(f"{NS}version")).strip()
        m = re.match(r"^\[([^,\]]+)(,\1)?\]$", cv)
        if m:
            cv = m.group(1)
        if cv and (d.findtext(f"{NS}scope") or "").strip() != "import":
            cons.append((sub(d.findtext(f"{NS}groupId")).strip(), sub(d.findtext(f"{NS}artifactId")).strip(), cv))
    return packaging, deps, cons


def main():
    pom = sys.argv[1]
    text = open(pom).read()
    block = re.search(r"<!-- aar-roots\n(.*?)-->", text, re.S).group(1)
    roots = [tuple(l.split()[0].split(":")) for l in block.splitlines() if l.strip() and not l.strip().startswith("#")]
    forced = {(g, a): v for g, a, v in roots}      # roots win, like direct declarations
    best, packaging, edges, cons = {}, {}, {}, {}
    frontier = set(roots)
    seen = set()
    with ThreadPoolExecutor(8) as ex:
      while True:
        while frontier:
            todo = [x for x in frontier if x not in seen]
            seen.update(todo)
            ok = dict(zip(todo, ex.map(fetch, todo)))
            frontier = set()
            for gav in todo:
                g, a, v = gav
                if not ok[gav]:
                    print(f"WARNING: no POM for {g}:{a}:{v}", file=sys.stderr)
                    continue
                pk, deps, cs = read_pom(g, a, v)
                packaging[gav] = pk
                edges[gav] = deps
                cons[gav] = cs
                for d in deps:
                    if d[0] in SKIP_GROUPS:
                        continue
                    key = d[:2]
                    if key in forced:
                        d = (d[0], d[1], forced[key])
                    if key not in best or vkey(d[2]) > vkey(best[key]):
                        best[key] = d[2]
                    frontier.add(d)
            for g, a, v in roots:
                best[(g, a)] = v
        # apply constraints of the winning versions to artifacts in the graph; repeat until nothing moves
        for ga, v in list(best.items()):
            for cg, ca, cv in cons.get((ga[0], ga[1], v), []):
                k = (cg, ca)
                if k in best and k not in forced and vkey(cv) > vkey(best[k]):
                    best[k] = cv
                    frontier.add((cg, ca, cv))
        if not frontier:
            break
    # second pass: only the winning versions, and what they reach
    reach, stack = set(), [(g, a) for g, a, _ in roots]
    while stack:
        ga = stack.pop()
        if ga in reach:
            continue
        reach.add(ga)
        for d in edges.get((ga[0], ga[1], best[ga]), []):
            if d[0] not in SKIP_GROUPS:
                stack.append(d[:2])
    lines = []
    for ga in sorted(reach):
        v = best[ga]
        pk = packaging.get((ga[0], ga[1], v), "?")
        if pk == "pom":      # a pure POM (e.g. a KMP root without a jar): its deps are listed on their own
            continue
        typ = "<type>aar</type>" if pk == "aar" else ""
        lines.append(f"    <dependency><groupId>{ga[0]}</groupId><artifactId>{ga[1]}</artifactId><version>{v}</version>{typ}"
                     f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    gen = "\n".join(lines) + "\n"
    text = re.sub(r"(<!-- aar-lock:begin[^\n]*\n).*?(\s*<!-- aar-lock:end)", lambda m: m.group(1) + gen + m.group(2), text, flags=re.S)
    open(pom, "w").write(text)
    print(f"{len(lines)} pinned dependencies written", file=sys.stderr)


if __name__ == "__main__":
    main()
