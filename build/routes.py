"""Writes the ARouter route tables of the @Route classes in the build, in the form of the tables
that the first commit holds, as ARouter's compiler (arouter-compiler) would have written them: it
can't be run here, as it takes no AndroidX fragments without Jetifier. Run after `mvn compile`
(it reads the classes' supertypes from target/classes, or from ROUTES_CLASSES) when a set grows:

    python3 build/routes.py

One table a route group, com/alibaba/android/arouter/routes/ARouter$$Group$$<group>.java; a group
that a first-commit table holds gets its routes added to that table, between the markers below,
after the table's own lines (the path of a class of this version then leads to it); while such a
table is out of the build (it names older classes left out), the group's routes of this version also
go to ARouter$$Group$$<group>$$app, which the root maps the group to. New tables join
build/sets/com.alibaba.android.txt. The root table ARouter$$Root$$app names every group whose
table is in the build, and ARouter$$Providers$$app finds each provider by the interface it
implements."""
import os, re, shutil, struct, subprocess, sys, zipfile

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from common import JAVA, ROOT, read_set

ROUTES = os.path.join(JAVA, "com", "alibaba", "android", "arouter", "routes")
CLASSES = [os.environ.get("ROUTES_CLASSES", os.path.join(ROOT, "target", "classes")),
           os.path.join(ROOT, "target", "aar-classes")]
BEGIN = "        // Routes of this version's @Route classes (build/routes.py):"
END = "        // End of the routes of this version's @Route classes."
# Paths whose first-commit table entry stands while this version's page can't open (none now).
KEEP_FIRST_COMMIT = set()
# First-commit routes of older pages in the build that carry no @Route (the first-commit table names
# them): the group's $$app table serves them too while that table is out of the build.
FIRST_COMMIT_APP = {"/mine/setting": ("mine", "ACTIVITY", "com.cylavik.mine.SettingActivity", None),
                    "/mine/msgfrequency": ("mine", "ACTIVITY", "com.cylavik.mine.SelectMessageFreActivity", None),
                    "/mine/systempermissionsListActivity": ("mine", "ACTIVITY",
                                                            "com.cylavik.mine.SystemPermissionsListActivity", None)}
ROUTE = re.compile(r'@Route\(\s*path\s*=\s*"([^"]+)"\s*\)\s*(?:@\w+(?:\([^)]*\))?\s*)*'
                   r'(?:public\s+)?(?:final\s+|abstract\s+)*(?:class|interface)\s+(\w+)')
SERVICES = os.path.join(ROOT, "src", "main", "resources", "META-INF", "services")
LOADED = re.compile(r"ServiceLoader\.load\(\s*([\w.]+)\.class")
AUTO_SERVICE = re.compile(r"@AutoService(?:\(\s*\{?([\w.,\s]*?)\}?\s*\))?\s*(?:@\w+(?:\([^)]*\))?\s*)*"
                          r"(?:public\s+)?(?:final\s+)?class\s+(\w+)")
# The GRN library's own native APIs carry no @AutoService: the library listed its concrete ones in
# its own META-INF/services, which the tree doesn't hold; they stand under the interfaces they
# implement, before the app's APIs of the same name, which replace them.
GRN_APIS = "com/torsavex/awesome/grn/api/"
LIBRARY_API = re.compile(r"^public\s+class\s+(\w+)", re.M)
AUTOWIRED = re.compile(r'@Autowired(?:\(\s*name\s*=\s*"([^"]+)"[^)]*\))?\s*(?:public\s+)?([\w.<>]+)\s+(\w+)\s*;')
KINDS = {"boolean": 0, "byte": 1, "short": 2, "int": 3, "long": 4, "char": 5, "float": 6, "double": 7,
         "java.lang.Boolean": 0, "java.lang.Byte": 1, "java.lang.Short": 2, "java.lang.Integer": 3,
         "java.lang.Long": 4, "java.lang.Character": 5, "java.lang.Float": 6, "java.lang.Double": 7,
         "java.lang.String": 8}
_android = None


def class_bytes(name):
    """The class file of a binary name, from target/classes or android-all."""
    global _android
    for classes in CLASSES:
        path = os.path.join(classes, name.replace(".", "/") + ".class")
        if os.path.exists(path):
            with open(path, "rb") as f:
                return f.read()
    if _android is None:
        jar = subprocess.run(["find", os.path.expanduser("~/.m2/repository/org/robolectric/android-all"),
                              "-name", "android-all-15-robolectric-14663667-2.jar"],
                             capture_output=True, text=True).stdout.split()
        _android = zipfile.ZipFile(jar[0]) if jar else False
    if _android:
        try:
            return _android.read(name.replace(".", "/") + ".class")
        except KeyError:
            return None
    return None


def supertypes(name):
    """(superclass, [interfaces]) of a class, binary names, or None when no class file is found."""
    data = class_bytes(name)
    if data is None:
        return None
    count, i, pool = struct.unpack(">H", data[8:10])[0], 10, {}
    n = 1
    while n < count:
        tag = data[i]
        if tag == 1:
            size = struct.unpack(">H", data[i + 1:i + 3])[0]
            pool[n] = ("utf8", data[i + 3:i + 3 + size].decode("utf-8", "replace"))
            i += 3 + size
        elif tag in (7, 8, 16, 19, 20):
            pool[n] = ("ref", struct.unpack(">H", data[i + 1:i + 3])[0])
            i += 3
        elif tag == 15:
            i += 4
        elif tag in (3, 4, 9, 10, 11, 12, 17, 18):
            i += 5
        elif tag in (5, 6):
            i += 9
            n += 1
        else:
            raise ValueError(f"{name}: constant tag {tag}")
        n += 1

    def cls(index):
        return pool[pool[index][1]][1].replace("/", ".") if index else None

    sup = cls(struct.unpack(">H", data[i + 4:i + 6])[0])
    k = struct.unpack(">H", data[i + 6:i + 8])[0]
    ifaces = [cls(struct.unpack(">H", data[i + 8 + 2 * j:i + 10 + 2 * j])[0]) for j in range(k)]
    return sup, ifaces


def is_a(name, target, seen=None):
    seen = set() if seen is None else seen
    if name is None or name in seen:
        return False
    if name == target:
        return True
    seen.add(name)
    st = supertypes(name)
    return bool(st) and any(is_a(t, target, seen) for t in [st[0]] + st[1])


def route_type(name):
    """As ARouter's compiler decides it; AndroidX fragments count as fragments."""
    if is_a(name, "android.app.Activity"):
        return "ACTIVITY"
    if is_a(name, "com.alibaba.android.arouter.facade.template.IProvider"):
        return "PROVIDER"
    if is_a(name, "android.app.Service"):
        return "SERVICE"
    if any(is_a(name, f) for f in ("android.app.Fragment", "android.support.v4.app.Fragment",
                                   "androidx.fragment.app.Fragment")):
        return "FRAGMENT"
    return None


def param_kind(type_name, imports, package):
    if type_name in KINDS:
        return KINDS[type_name]
    full = imports.get(type_name, type_name if "." in type_name else f"{package}.{type_name}")
    if full in KINDS or f"java.lang.{type_name}" in KINDS:
        return KINDS.get(full, KINDS.get(f"java.lang.{type_name}"))
    if is_a(full, "android.os.Parcelable"):
        return 10
    if is_a(full, "java.io.Serializable"):
        return 9
    return 11


def first_commit_tables():
    out = subprocess.run(["git", "ls-tree", "--name-only", "6fe82bd", ROUTES.replace(ROOT + "/", "") + "/"],
                         cwd=ROOT, capture_output=True, text=True).stdout.split()
    return {os.path.basename(p) for p in out}


def collect():
    routes = {}
    for rel in sorted(read_set()):
        if not rel.endswith(".java") or rel.startswith("stubs/"):
            continue
        with open(os.path.join(JAVA, rel), encoding="utf-8") as f:
            text = f.read()
        if "@Route(" not in text:
            continue
        package = re.search(r"^\s*package\s+([\w.]+)", text, re.M).group(1)
        imports = {m.split(".")[-1]: m for m in re.findall(r"^\s*import\s+([\w.]+)\s*;", text, re.M)}
        for path, simple in ROUTE.findall(text):
            name = f"{package}.{simple}"
            if simple != os.path.basename(rel)[:-5]:
                name = f"{package}.{os.path.basename(rel)[:-5]}${simple}"
            if supertypes(name) is None:
                sys.exit(f"routes.py: no class file for {name}: compile first")
            kind = route_type(name)
            if kind is None:
                print(f"routes.py: {name} ({path}) is no activity, fragment, service or provider; skipped")
                continue
            params = {}
            for key, type_name, field in AUTOWIRED.findall(text):
                params[key or field] = param_kind(type_name, imports, package)
            routes[path] = (path.split("/")[1], kind, name, params)
    return routes


def meta(path, group, kind, name, params, qualify):
    cls = name.replace("$", ".") if qualify else name.split(".")[-1].replace("$", ".")
    if params:
        entries = "".join(f'put("{k}", {v}); ' for k, v in sorted(params.items()))
        args = f"new java.util.HashMap<String, Integer>() {{{{{entries}}}}}"
    else:
        args = "null"
    return f'RouteMeta.build(RouteType.{kind}, {cls}.class, "{path}", "{group}", {args}, -1, Integer.MIN_VALUE)'


def write(path, text):
    old = open(path, encoding="utf-8").read() if os.path.exists(path) else None
    if old != text:
        with open(path, "w", encoding="utf-8") as f:
            f.write(text)


def new_table(group, entries, table=None):
    simple = {}
    for _, (_, _, name, _) in entries:
        simple.setdefault(name.split(".")[-1], set()).add(name)
    clash = {s for s, names in simple.items() if len(names) > 1}
    imports = sorted({n.split("$")[0] for _, (_, _, n, _) in entries if n.split(".")[-1] not in clash})
    lines = [f'        map.put("{p}",\n                {meta(p, g, k, n, pr, n.split(".")[-1] in clash)});'
             for p, (g, k, n, pr) in entries]
    return ("package com.alibaba.android.arouter.routes;\n\n"
            "import com.alibaba.android.arouter.facade.enums.RouteType;\n"
            "import com.alibaba.android.arouter.facade.model.RouteMeta;\n"
            "import com.alibaba.android.arouter.facade.template.IRouteGroup;\n"
            + "".join(f"import {i};\n" for i in imports) +
            "\nimport java.util.Map;\n\n"
            f"/**\n * Route table for the \"{group}\" group (build/routes.py writes it from the @Route classes\n"
            " * in the build)"
            + (f".\n * The first commit's ARouter$$Group$${group} holds the same routes beside the older app's;\n"
               " * while that table waits on older classes left out of the build, the root maps the group here"
               if table else "") + ".\n */\n"
            f"public class {table or 'ARouter$$Group$$' + group} implements IRouteGroup {{\n"
            "    @Override\n"
            "    public void loadInto(Map<String, RouteMeta> map) {\n"
            + "\n".join(lines) + "\n    }\n}\n")


def merge_table(text, entries):
    """Adds the routes between the markers at the end of a first-commit table's loadInto."""
    block = "\n".join([BEGIN] + [f'        map.put("{p}",\n                {meta(p, g, k, n, pr, True)});'
                                 for p, (g, k, n, pr) in entries] + [END]) + "\n"
    if BEGIN in text:
        start = text.index(BEGIN)
        stop = text.index(END) + len(END) + 1
        return text[:start] + block + text[stop:]
    body = text.rindex("    }\n}")
    return text[:body] + block + text[body:]


def main():
    routes = collect()
    groups = {}
    for path, route in sorted(routes.items()):
        groups.setdefault(route[0], []).append((path, route))
    originals = first_commit_tables()
    in_set = read_set()
    written, apps = [], []
    for group, entries in sorted(groups.items()):
        file = f"ARouter$$Group$${group}.java"
        path = os.path.join(ROUTES, file)
        if file in originals:
            entries = [e for e in entries if e[0] not in KEEP_FIRST_COMMIT]
            write(path, merge_table(open(path, encoding="utf-8").read(), entries))
            if os.path.relpath(path, JAVA) not in in_set:
                write(os.path.join(ROUTES, f"ARouter$$Group$${group}$$app.java"),
                      new_table(group, sorted(entries + [(p, r) for p, r in FIRST_COMMIT_APP.items()
                                                         if r[0] == group], key=lambda e: e[0]),
                                f"ARouter$$Group$${group}$$app"))
                apps.append(group)
        else:
            write(path, new_table(group, entries))
        written.append(group)
    # The root names every group whose table is in the build; ARouter$$Root$$haoche_c, which names
    # the first commit's groups, compiles only once all of them do.
    rel = os.path.relpath(ROUTES, JAVA)
    added = [f"{rel}/ARouter$$Group$${g}.java" for g in written if f"ARouter$$Group$${g}.java" not in originals]
    added += [f"{rel}/ARouter$$Group$${g}$$app.java" for g in apps]
    added += [f"{rel}/ARouter$$Root$$app.java", f"{rel}/ARouter$$Providers$$app.java"]
    missing = [a for a in added if a not in in_set]
    if missing:
        with open(os.path.join(ROOT, "build", "sets", "com.alibaba.android.txt"), "a", encoding="utf-8") as f:
            f.write("".join(a + "\n" for a in missing))
    # A group's own table wins once it is in the build; its $$app table stands in only while it is out.
    tables = {}
    for a in sorted(in_set | set(added)):
        m = re.match(r"ARouter\$\$Group\$\$(\w+?)(\$\$app)?\.java$", os.path.basename(a))
        if m and a.startswith(rel + "/ARouter$$Group$$") and not (m.group(2) and m.group(1) in tables):
            tables[m.group(1)] = os.path.basename(a)[:-len(".java")]
    root = sorted(tables)
    write(os.path.join(ROUTES, "ARouter$$Root$$app.java"),
          "package com.alibaba.android.arouter.routes;\n\n"
          "import com.alibaba.android.arouter.facade.template.IRouteGroup;\n"
          "import com.alibaba.android.arouter.facade.template.IRouteRoot;\n\n"
          "import java.util.Map;\n\n"
          "/**\n * Root route table: maps each route group whose table is in the build to that table\n"
          " * (build/routes.py writes it). ARouter loads a group's table the first time a path in that\n"
          " * group is looked up.\n */\n"
          "public class ARouter$$Root$$app implements IRouteRoot {\n"
          "    @Override\n"
          "    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {\n"
          + "".join(f'        routes.put("{g}", {tables[g]}.class);\n' for g in root) +
          "    }\n}\n")
    providers = []
    for path, (group, kind, name, params) in sorted(routes.items()):
        if kind != "PROVIDER":
            continue
        for iface in supertypes(name)[1]:
            if iface == "com.alibaba.android.arouter.facade.template.IProvider":
                providers.append((name, path, group, name))
            elif is_a(iface, "com.alibaba.android.arouter.facade.template.IProvider"):
                providers.append((iface, path, group, name))
    write(os.path.join(ROUTES, "ARouter$$Providers$$app.java"),
          "package com.alibaba.android.arouter.routes;\n\n"
          "import com.alibaba.android.arouter.facade.enums.RouteType;\n"
          "import com.alibaba.android.arouter.facade.model.RouteMeta;\n"
          "import com.alibaba.android.arouter.facade.template.IProviderGroup;\n\n"
          "import java.util.Map;\n\n"
          "/**\n * Provider index of this version's modules: maps each provider interface name to its route\n"
          " * (build/routes.py writes it), so a provider can be found by type as well as by path.\n */\n"
          "public class ARouter$$Providers$$app implements IProviderGroup {\n"
          "    @Override\n"
          "    public void loadInto(Map<String, RouteMeta> providers) {\n"
          + "".join(f'        providers.put("{key}",\n                {meta(p, g, "PROVIDER", n, {}, True)});\n'
                    for key, p, g, n in providers) +
          "    }\n}\n")
    print(f"routes.py: {len(routes)} routes in {len(groups)} groups, {len(providers)} providers")
    services()


def services():
    """META-INF/services for the @AutoService classes in the build, as auto-service's processor
    writes them: a class stands under each interface that its annotation names, or, where it names
    none, under each interface handed to ServiceLoader.load that it implements; the GRN library's
    own concrete APIs stand there too (GRN_APIS)."""
    loaded, marked = set(), []
    for rel in sorted(read_set()):
        if not rel.endswith(".java") or rel.startswith("stubs/"):
            continue
        with open(os.path.join(JAVA, rel), encoding="utf-8") as f:
            text = f.read()
        package = re.search(r"^\s*package\s+([\w.]+)", text, re.M).group(1)
        imports = {m.split(".")[-1]: m for m in re.findall(r"^\s*import\s+([\w.]+)\s*;", text, re.M)}
        resolve = lambda n: n if "." in n else imports.get(n, f"{package}.{n}")
        loaded.update(resolve(n) for n in LOADED.findall(text))
        m = AUTO_SERVICE.search(text)
        if m:
            names = [resolve(v.strip()[:-len(".class")]) for v in (m.group(1) or "").split(",") if v.strip()]
            marked.append((f"{package}.{m.group(2)}", names))
        elif rel.startswith(GRN_APIS) and LIBRARY_API.search(text):
            marked.append((f"{package}.{LIBRARY_API.search(text).group(1)}", []))
    table = {}
    for name, names in marked:
        for iface in names or [i for i in loaded if is_a(name, i)]:
            table.setdefault(iface, []).append(name)
    shutil.rmtree(SERVICES, ignore_errors=True)
    os.makedirs(SERVICES)
    for iface, names in table.items():
        write(os.path.join(SERVICES, iface), "".join(n + "\n" for n in sorted(names)))
    print(f"routes.py: {sum(map(len, table.values()))} services under {len(table)} interfaces")


if __name__ == "__main__":
    main()
