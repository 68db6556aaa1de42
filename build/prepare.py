"""Lays out what the build compiles (see pom.xml): the named set in BUILD/selected/java,
the AARs' classes in BUILD/classes, R for every R package from Debian's aapt, the resource apk, and
Robolectric's test_config.properties. Usage: prepare.py BUILD_DIR"""
import filecmp, glob, os, shutil, subprocess, sys, zipfile

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from jetify import restore
from common import (APP_PACKAGE, FRAMEWORK, JAVA, MANIFEST, RES, ROOT, STUBS, aars, read_set,
                    r_packages, unzip_classes)


def sync(build):
    """Copies the set (first-commit files and the stubs that build/sets names) into
    BUILD/selected/java; removes what is no longer named."""
    out = os.path.join(build, "selected", "java")
    wanted = {}
    for rel in read_set():
        base, rel_out = (STUBS, rel[len("stubs/"):]) if rel.startswith("stubs/") else (JAVA, rel)
        src = os.path.join(base, rel_out)
        if not os.path.exists(src):
            print(f"WARNING: build/sets names {rel}, which does not exist")
            continue
        if rel_out in wanted:
            sys.exit(f"{rel} stands in src/main/java and stubs/ both")
        wanted[rel_out] = src
    os.makedirs(out, exist_ok=True)
    for d, _, names in os.walk(out):
        for n in names:
            rel = os.path.relpath(os.path.join(d, n), out)
            if rel not in wanted:
                os.remove(os.path.join(d, n))
    for rel, src in wanted.items():
        dst = os.path.join(out, rel)
        if not os.path.exists(dst) or not filecmp.cmp(src, dst, shallow=False):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copyfile(src, dst)
    return out, [os.path.join(out, rel) for rel in wanted]


def resources(build, out, sources):
    """Runs aapt: R for the app, every R package that the sources use, and each AAR's package."""
    libs = aars(build)
    packages = (r_packages(sources) | {p for _, p, _, _ in libs if p}) - {APP_PACKAGE}
    # a package whose R.java the first commit holds keeps that file (its ids are pinned in
    # res/values/public.xml)
    packages = {p for p in packages if not os.path.exists(os.path.join(JAVA, *p.split("."), "R.java"))}
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", out, "-F", os.path.join(build, "resources.ap_")]
    if os.path.isdir(RES):
        cmd += ["-S", RES]
    for _, _, res, _ in libs:
        if res:
            cmd += ["-S", res]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    if packages:
        cmd += ["--extra-packages", ":".join(sorted(packages))]
    subprocess.run(cmd, check=True)
    return libs


def test_config(build):
    path = os.path.join(build, "test-classes", "com", "android", "tools")
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_merged_assets={os.path.join(ROOT, 'src', 'main', 'assets')}\n")
        f.write(f"android_resource_apk={os.path.join(build, 'resources.ap_')}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


def main():
    build = os.path.abspath(sys.argv[1])
    restore(build)
    out, sources = sync(build)
    libs = resources(build, out, sources)
    jars = [j for _, _, _, js in libs for j in js]
    unzip_classes(jars, os.path.join(build, "aar-classes"))
    unzip_classes(jars, os.path.join(build, "classes"))
    main_aars = set(os.listdir(os.path.join(build, "aars"))) if os.path.isdir(os.path.join(build, "aars")) else set()
    test_jars = []
    for a in sorted(glob.glob(os.path.join(build, "test-aars", "*.aar"))):
        if os.path.basename(a) not in main_aars:
            with zipfile.ZipFile(a) as z:
                jar = os.path.join(build, "test-aar", os.path.basename(a)[:-4] + ".jar")
                os.makedirs(os.path.dirname(jar), exist_ok=True)
                with open(jar, "wb") as f:
                    f.write(z.read("classes.jar"))
                test_jars.append(jar)
    unzip_classes(test_jars, os.path.join(build, "test-aar-classes"))
    test_config(build)


if __name__ == "__main__":
    main()
