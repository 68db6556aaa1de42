"""Lists the route paths that built code opens and no built route table serves: paths handed to
ARouter and the app's routers (build("/..."), navigate, invokeService, getService, getFragment,
createReactFragment, findService, ...), route constants (static final String "/group/path") and
cylavik://router links, each after the link converters (GzRouterConverter, BeetleRouterConverter).
A row says how the path is named (call, const, link) and which built files name it; a constant that
no other built file uses is marked "unused". Run after build/routes.py:

    python3 build/route_check.py
"""
import os, re, sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from common import JAVA, read_set

ROUTES = os.path.join(JAVA, "com", "alibaba", "android", "arouter", "routes")
CALL = re.compile(r'(?:\bbuild|navigate\w*|invokeService|getService|callService\w*|getFragment\w*|createReactFragment'
                  r'|openActivity|findService|openRouter)\s*\(\s*(?:[\w.()]+\s*,\s*)?"(/[\w/\-]+)"')
CONST = re.compile(r'static\s+final\s+String\s+(\w+)\s*=\s*"(/[A-Za-z_]\w*/[\w/\-]+)"')
LINK = re.compile(r'cylavik://router(/[\w/\-]+)')
CONVERTERS = ["com/torsavex/cylavik/bls/openapi/interceptor/GzRouterConverter.java",
              "com/torsavex/beetle/mp/bsl/router/BeetleRouterConverter.java"]


def main():
    files = [r for r in sorted(read_set()) if r.endswith(".java") and not r.startswith("stubs/")]
    root = open(os.path.join(ROUTES, "ARouter$$Root$$app.java"), encoding="utf-8").read()
    served = set()
    for table in re.findall(r'routes\.put\("\w+",\s*(ARouter\$\$Group\$\$[\w$]+)\.class', root):
        text = open(os.path.join(ROUTES, table + ".java"), encoding="utf-8").read()
        served.update(re.findall(r'map\.put\("([^"]+)",', text))
    convert = {}
    for rel in CONVERTERS:
        for a, b in re.findall(r'\.put\("([^"]+)",\s*"([^"]+)"\)', open(os.path.join(JAVA, rel), encoding="utf-8").read()):
            convert.setdefault(a, b)
    texts, opened, names = {}, {}, {}
    for rel in files:
        if "arouter/routes/" in rel:
            continue
        text = texts[rel] = open(os.path.join(JAVA, rel), encoding="utf-8", errors="replace").read()
        if re.search(r'@(GET|POST|PUT|DELETE)\b', text) and not CALL.search(text):
            continue  # a Retrofit interface: its paths are server paths
        for m in CALL.finditer(text):
            opened.setdefault(m.group(1), {}).setdefault("call", set()).add(rel)
        for m in CONST.finditer(text):
            opened.setdefault(m.group(2), {}).setdefault("const", set()).add(rel)
            names.setdefault(m.group(2), set()).add(m.group(1))
        for m in LINK.finditer(text):
            opened.setdefault(m.group(1), {}).setdefault("link", set()).add(rel)
    rows = 0
    for path, kinds in sorted(opened.items()):
        if path in served or convert.get(path) in served:
            continue
        by = sorted(set().union(*kinds.values()))
        kind = ",".join(sorted(kinds))
        if list(kinds) == ["const"] and not any(re.search(r"\b%s\b" % n, t) for n in names[path]
                                                for r, t in texts.items() if r not in by):
            kind += ",unused"
        shown = path + (" -> " + convert[path] if path in convert else "")
        print(f"{shown}\t[{kind}]\t{', '.join(by[:3])}{' +%d' % (len(by) - 3) if len(by) > 3 else ''}")
        rows += 1
    print(f"route_check.py: {rows} of {len(opened)} opened paths unserved; the tables serve {len(served)}", file=sys.stderr)


if __name__ == "__main__":
    main()
