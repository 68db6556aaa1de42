"""Shared by prepare.py and try.py: where things are, and the set of files the build compiles."""
import glob, os, re, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(ROOT, "src", "main", "java")
STUBS = os.path.join(ROOT, "stubs")
RES = os.path.join(ROOT, "src", "main", "res")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.oblalor.android.haoche_c"
SOURCE = (".java", ".kt")


def read_set():
    """Paths under src/main/java that build/sets/*.txt name (one a line, # starts a comment)."""
    files = set()
    for name in sorted(glob.glob(os.path.join(ROOT, "build", "sets", "*.txt"))):
        with open(name, encoding="utf-8") as f:
            for line in f:
                line = line.split("#", 1)[0].strip()
                if line:
                    files.add(line)
    return files


def stub_files():
    """Every source file under stubs/, relative to stubs/."""
    out = []
    for d, _, names in os.walk(STUBS):
        out += [os.path.relpath(os.path.join(d, n), STUBS) for n in names if n.endswith(SOURCE)]
    return out


def tree_files():
    """Every first-commit source file under src/main/java, relative to it."""
    out = []
    for d, _, names in os.walk(JAVA):
        out += [os.path.relpath(os.path.join(d, n), JAVA) for n in names if n.endswith(SOURCE)]
    return sorted(out)


R_IMPORT = re.compile(r"^\s*import\s+([\w.]+)\.R\s*;?\s*$", re.M)
R_QUALIFIED = re.compile(r"\b((?:[a-z_]\w*\.)+)R\.(?:id|layout|string|drawable|color|dimen|style|styleable|attr|anim|animator|raw|mipmap|integer|array|bool|xml|menu|font|plurals|interpolator|transition)\b")
R_BARE = re.compile(r"(?<![\w.])R\.(?:id|layout|string|drawable|color|dimen|style|styleable|attr|anim|animator|raw|mipmap|integer|array|bool|xml|menu|font|plurals|interpolator|transition)\b")
PACKAGE = re.compile(r"^\s*package\s+([\w.]+)", re.M)


def r_packages(paths):
    """The R packages that the given source files use: imported, qualified, or their own package."""
    pkgs = set()
    for p in paths:
        with open(p, encoding="utf-8", errors="replace") as f:
            src = f.read()
        pkgs.update(R_IMPORT.findall(src))
        pkgs.update(q.rstrip(".") for q in R_QUALIFIED.findall(src))
        if R_BARE.search(src) and not R_IMPORT.search(src):
            m = PACKAGE.search(src)
            if m:
                pkgs.add(m.group(1))
    pkgs.discard("android")
    return pkgs


def aars(build_dir):
    """Each AAR that Maven copied to BUILD/aars, unpacked to BUILD/aar/NAME:
    (folder, its package, its res folder or None, its jars)."""
    for a in sorted(glob.glob(os.path.join(build_dir, "aars", "*.aar"))):
        d = os.path.join(build_dir, "aar", os.path.basename(a)[:-4])
        if not os.path.isdir(d) or os.path.getmtime(d) < os.path.getmtime(a):
            with zipfile.ZipFile(a) as z:
                z.extractall(d)
    out = []
    found = []
    for d in sorted(glob.glob(os.path.join(build_dir, "aar", "*"))):
        man = os.path.join(d, "AndroidManifest.xml")
        pkg = None
        if os.path.exists(man):
            with open(man, encoding="utf-8") as f:
                m = re.search(r'package="([\w.]+)"', f.read())
                pkg = m.group(1) if m else None
        found.append((d, pkg))
    # the old support library comes last: where it and androidx define one attr, androidx's stands
    found.sort(key=lambda e: (bool(e[1] and e[1].startswith(("android.support", "android.arch"))), e[0]))
    # the app's own attrs stand first
    seen_attrs = {}
    for path in glob.glob(os.path.join(RES, "values", "*.xml")):
        with open(path, encoding="utf-8") as f:
            for m in ATTR.finditer(f.read()):
                rest = m.group(1) + (m.group(3) or "")
                if "format=" in m.group(1) or "<enum" in rest or "<flag" in rest:
                    seen_attrs.setdefault(NAME.search(m.group(1)).group(1), path)
    for d, pkg in found:
        fit_values(os.path.join(d, "res"), seen_attrs)
        res = os.path.join(d, "res")
        jars = [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar"))
        out.append((d, pkg, res if os.path.isdir(res) and os.listdir(res) else None,
                    [j for j in jars if os.path.exists(j)]))
    return out


ATTR = re.compile(r'<attr\b([^>]*?)(/>|>(.*?)</attr>)', re.S)
NAME = re.compile(r'\bname="([\w:.]+)"')
ID_TAG = re.compile(r'<id\s+name="([\w.]+)"\s*/>')


def fit_values(res, seen_attrs):
    """Makes an AAR's res readable by Debian's older aapt, in place: `<id name=.../>` becomes
    `<item type="id" .../>`; an attr that an earlier AAR already defined is kept as a plain
    reference inside a declare-styleable and dropped at top level (aapt refuses two definitions
    with different formats); an android: attr or one repeated in a styleable is not redefined; a
    layout's @id/ that it declares itself further down becomes @+id/."""
    for path in sorted(glob.glob(os.path.join(res, "values*", "*.xml"))):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
        qualified = os.path.basename(os.path.dirname(path)) != "values"

        def attr(m, inside, names):
            name = NAME.search(m.group(1)).group(1)
            plain = f'<attr name="{name}"/>'
            if inside:
                if name in names:
                    return ""
                names.add(name)
                if name.startswith("android:"):
                    return plain
            if qualified:
                return m.group(0)
            rest = m.group(1) + (m.group(3) or "")
            defines = "format=" in m.group(1) or "<enum" in rest or "<flag" in rest
            if inside and not defines:
                return m.group(0)
            owner = seen_attrs.setdefault(name, path)
            if owner == path:
                return m.group(0)
            return plain if inside else ""

        parts = re.split(r"(<declare-styleable.*?</declare-styleable>)", new, flags=re.S)
        new = "".join(ATTR.sub(lambda m, names=set(): attr(m, p.startswith("<declare-styleable"), names), p)
                      for p in parts)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)
    for path in glob.glob(os.path.join(res, "layout*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = text.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def unzip_classes(jars, dest):
    """Extracts the classes of the given jars into dest, with their Kotlin module files (kotlinc
    finds top-level functions through them), once per jar (a stamp file records it)."""
    os.makedirs(dest, exist_ok=True)
    for jar in jars:
        stamp = os.path.join(dest, ".stamps", jar.replace(os.sep, "_"))
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for n in z.namelist():
                if n.endswith(".class") and not n.startswith("META-INF/") or n.endswith(".kotlin_module"):
                    z.extract(n, dest)
        os.makedirs(os.path.dirname(stamp), exist_ok=True)
        open(stamp, "w").close()
