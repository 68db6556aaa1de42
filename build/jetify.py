"""Jetifier for the compiled classes: an AndroidX app that runs support-library code is built with
Jetifier, which maps the support library's and the architecture components' types to AndroidX's
in the byte code. The app's older modules are written against the support library, so after
compiling, this rewrites every class in the given folders (app, stubs and library classes alike)
with Jetifier's own type map (jetifier-core's default.generated.config, copied by Maven). The
support library's and android.arch's own classes stay as they are; nothing uses them after this.
android.databinding stays too: the app builds both data binding versions, each with its own mapper.
Each class keeps its compiled form in BUILD/unjetified, and prepare.py puts it back before the next
compile, so javac and kotlinc always compile against the support types that the sources name.
Usage: jetify.py BUILD_DIR FOLDER..."""
import glob, json, os, re, shutil, sys, zipfile

MAPPED = ("android/support/", "android/arch/")
SKIPPED = MAPPED + ("androidx/", "com/google/android/material/")
NAME = re.compile(rb"android/(?:support|arch)/[\w/$]+")
DOTTED = re.compile(rb"android\.(?:support|arch)\.[\w.$]+")


def type_map(build_dir):
    """Jetifier's map of support and android.arch types to AndroidX's, in internal names."""
    jar = glob.glob(os.path.join(build_dir, "jetifier", "jetifier-core-*.jar"))[0]
    with zipfile.ZipFile(jar) as z:
        text = z.read("default.generated.config").decode("utf-8")
    config = json.loads("".join(l for l in text.splitlines(True) if not l.lstrip().startswith("#")))
    return {k: v for k, v in config["map"]["types"].items() if k.startswith(MAPPED)}


def rewrite(utf8, types):
    """Maps each support or android.arch type named in one constant-pool string; a nested class
    follows its outer class. A string that is one type's dotted name (a view's tag, say) is mapped
    too."""
    if DOTTED.fullmatch(utf8):
        slashed = utf8.replace(b".", b"/")
        new = rewrite(slashed, types)
        return new.replace(b"/", b".") if new != slashed else utf8

    def one(m):
        name = m.group(0).decode()
        outer, sep, inner = name.partition("$")
        new = types.get(outer)
        return (new + sep + inner).encode() if new else m.group(0)
    return NAME.sub(one, utf8)


def jetify(path, types, keep):
    """Rewrites the class file's constant-pool strings (tag 1) in place, its compiled form kept at
    keep; True when one changed."""
    with open(path, "rb") as f:
        data = f.read()
    if not re.search(rb"android[/.](?:support|arch)[/.]", data):
        return False
    count = int.from_bytes(data[8:10], "big")
    out, i, k, changed = [data[:10]], 10, 1, False
    while k < count:
        tag = data[i]
        if tag == 1:
            n = int.from_bytes(data[i + 1:i + 3], "big")
            s = data[i + 3:i + 3 + n]
            new = rewrite(s, types)
            changed |= new != s
            out.append(b"\x01" + len(new).to_bytes(2, "big") + new)
            i += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3,
                    17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[i:i + size])
            i += size
            k += 1 if tag in (5, 6) else 0
        k += 1
    if changed:
        os.makedirs(os.path.dirname(keep), exist_ok=True)
        with open(keep, "wb") as f:
            f.write(data)
        with open(path, "wb") as f:
            f.write(b"".join(out) + data[i:])
    return changed


def restore(build_dir):
    """Puts back the compiled form of every class that the last run mapped."""
    kept = os.path.join(build_dir, "unjetified")
    for d, _, names in os.walk(kept):
        for n in names:
            path = os.path.join(build_dir, os.path.relpath(os.path.join(d, n), kept))
            if os.path.exists(path):
                shutil.copyfile(os.path.join(d, n), path)


def main():
    build_dir = os.path.abspath(sys.argv[1])
    types = type_map(build_dir)
    done = 0
    for folder in sys.argv[2:]:
        for d, _, names in os.walk(folder):
            rel = os.path.relpath(d, folder).replace(os.sep, "/") + "/"
            if rel.startswith(SKIPPED):
                continue
            for n in names:
                path = os.path.join(d, n)
                keep = os.path.join(build_dir, "unjetified", os.path.relpath(path, build_dir))
                if n.endswith(".class") and jetify(path, types, keep):
                    done += 1
    print(f"jetify: {done} classes mapped to AndroidX")


if __name__ == "__main__":
    main()
