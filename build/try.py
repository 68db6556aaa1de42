"""The whole-tree try: javac over every first-commit Java file with stubs/ and the build's classpath,
then a report of what fails, by folder and by kind of error (BUILD/try/report.txt).
Kotlin files go through kotlinc first (with the Java files as sources it reads).
With --prune it starts from what build/sets names instead of the whole tree.
With --grow it then drops the files with errors until the rest compiles together and writes that
set to build/sets/<folder>.txt, one file a top folder, and the stubs that compile to stubs.txt.
Usage: try.py BUILD_DIR CLASSPATH KOTLIN_VERSION --report|--grow|--prune"""
import collections, glob, os, re, shutil, subprocess, sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from common import JAVA, ROOT, STUBS, read_set, stub_files, tree_files
import prepare

R_KINDS = "id|layout|string|drawable|color|dimen|style|styleable|attr|anim|animator|raw|mipmap|integer|array|bool|xml|menu|font|plurals|interpolator|transition"
R_FIELD = re.compile(rf"location: class (?:R\.)?(?:{R_KINDS})$|variable (?:{R_KINDS}); location: class (?:[\w.]+\.)?R$"
                     r"|class R; location: package [\w.]+$")
ERROR = re.compile(r"^(/[^:]+\.java):(\d+): error: (.*)$")
KT_ERROR = re.compile(r"^(?:e: (?:file://)?)?([^:\s]+\.kt):(\d+):\d+:? (?:error: )?(.*)$")
M2 = os.path.expanduser("~/.m2/repository")
KOTLIN_JARS = ["org/jetbrains/kotlin/kotlin-compiler-embeddable", "org/jetbrains/kotlin/kotlin-stdlib",
               "org/jetbrains/kotlin/kotlin-script-runtime", "org/jetbrains/kotlin/kotlin-reflect",
               "org/jetbrains/kotlin/kotlin-daemon-embeddable", "org/jetbrains/intellij/deps/trove4j",
               "org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm", "org/jetbrains/annotations"]


def kotlin_compiler(version):
    """The classpath of the Kotlin compiler that kotlin-maven-plugin fetched into ~/.m2."""
    jars = []
    for a in KOTLIN_JARS:
        name = a.rsplit("/", 1)[1]
        found = sorted(glob.glob(os.path.join(M2, a, version, f"{name}-{version}.jar"))) or \
            sorted(glob.glob(os.path.join(M2, a, "*", f"{name}-*.jar")))
        jars += found[-1:]
    return os.pathsep.join(jars)


def kotlinc(build, cp, kt_files, java_files, out):
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    argfile = os.path.join(build, "try", "kt-files.txt")
    with open(argfile, "w") as f:
        f.write("\n".join(kt_files + java_files))
    cmd = ["java", "-Xmx6g", "-cp", kotlin_compiler(KOTLIN_VERSION),
           "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-no-stdlib", "-no-reflect", "-nowarn",
           "-jvm-target", "1.8", "-d", out, "-cp", cp, "@" + argfile]
    p = subprocess.run(cmd, capture_output=True, text=True)
    errors = []
    for line in p.stdout.splitlines() + p.stderr.splitlines():
        m = KT_ERROR.match(line)
        if m:
            errors.append((os.path.abspath(m.group(1)), m.group(3), ""))
    if p.returncode and not errors:
        sys.exit("kotlinc failed:\n" + p.stderr[-3000:])
    return errors


def javac(build, cp, files, out):
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    argfile = os.path.join(build, "try", "files.txt")
    with open(argfile, "w") as f:
        f.write("\n".join(files))
    empty = os.path.join(build, "try", "empty")
    os.makedirs(empty, exist_ok=True)
    cmd = ["javac", "-J-Xmx8g", "-proc:none", "-nowarn", "-Xlint:none", "-Xmaxerrs", "10000000",
           "-encoding", "UTF-8", "-source", "8", "-target", "8", "-implicit:none",
           "-sourcepath", empty, "-d", out, "-cp", cp, "@" + argfile]
    p = subprocess.run(cmd, capture_output=True, text=True)
    errors, lines = [], p.stderr.splitlines()
    for i, line in enumerate(lines):
        m = ERROR.match(line)
        if m:
            near = [l.strip() for l in lines[i + 1:i + 6] if l.strip().startswith(("symbol:", "location:"))]
            detail = "; ".join(near)
            errors.append((m.group(1), m.group(3), detail))
    return errors


def kind(msg, detail):
    if msg.startswith("package ") and msg.endswith("does not exist"):
        return "package does not exist"
    if msg.startswith("cannot find symbol"):
        return "cannot find symbol " + detail.split(" ", 2)[1].split(";")[0] if detail.startswith("symbol:") else msg
    return re.sub(r"'[^']*'|\b[\w.$]+\([^)]*\)|\b[A-Z]\w*(\.\w+)+", "X", msg)[:80]


def folder(path, out):
    rel = os.path.relpath(path, out)
    return "/".join(rel.split("/")[:3])


def report(build, errors, src_dir, total):
    bad = collections.Counter(); kinds = collections.Counter(); missing = collections.Counter()
    files = collections.defaultdict(set)
    for path, msg, detail in errors:
        files[path].add(1)
        kinds[kind(msg, detail)] += 1
        if msg.startswith("package "):
            missing[msg.split()[1]] += 1
        elif detail.startswith("symbol:"):
            missing[detail.split(";")[0].split(" ", 2)[-1]] += 1
    for path in files:
        bad[folder(path, src_dir)] += 1
    lines = [f"files: {total}, with errors: {len(files)}, errors: {len(errors)}", "",
             "files with errors, by folder:"]
    lines += [f"  {n:6d} {k}" for k, n in bad.most_common()]
    r_fields = sum(1 for _, _, d in errors if R_FIELD.search(d))
    lines += ["", f"errors on an R field: {r_fields}"]
    lines += ["", "errors by kind:"] + [f"  {n:6d} {k}" for k, n in kinds.most_common(60)]
    lines += ["", "most named missing packages and symbols:"]
    lines += [f"  {n:6d} {k}" for k, n in missing.most_common(300)]
    text = "\n".join(lines) + "\n"
    with open(os.path.join(build, "try", "report.txt"), "w") as f:
        f.write(text)
    with open(os.path.join(build, "try", "errors.txt"), "w") as f:
        f.write("\n".join(f"{p}\t{m}\t{d}" for p, m, d in errors))
    print("\n".join(lines[:60]))
    return set(files)


def main():
    global KOTLIN_VERSION
    build, cp, KOTLIN_VERSION = os.path.abspath(sys.argv[1]), sys.argv[2], sys.argv[3]
    grow = "--grow" in sys.argv or "--prune" in sys.argv
    prune = "--prune" in sys.argv
    # the own classes compiled before stay out of the classpath: only libraries
    classes = os.path.join(build, "classes")
    cp = os.pathsep.join(os.path.join(build, "aar-classes") if e == classes else e
                         for e in cp.split(os.pathsep) if e)
    print("classpath:", cp[:300], "...", len(cp.split(os.pathsep)), "entries")
    src_dir = os.path.join(build, "try", "src")
    shutil.rmtree(src_dir, ignore_errors=True)
    rels = [r for r in tree_files() if not re.search(r"\.\d+\.java$", r)]
    if prune:  # only what build/sets names now
        named = read_set()
        rels = [r for r in rels if r in named]
    for rel in rels:
        os.makedirs(os.path.dirname(os.path.join(src_dir, rel)), exist_ok=True)
        shutil.copyfile(os.path.join(JAVA, rel), os.path.join(src_dir, rel))
    stubs = []
    for r in stub_files():
        if r.endswith(".java"):
            s = os.path.join(src_dir, r)
            os.makedirs(os.path.dirname(s), exist_ok=True)
            shutil.copyfile(os.path.join(STUBS, r), s)
            stubs.append(s)
    sources = [os.path.join(src_dir, r) for r in rels if r.endswith(".java")]
    kts = [os.path.join(src_dir, r) for r in rels if r.endswith(".kt")]
    prepare.resources(build, src_dir, sources + kts + stubs)
    r_files = [os.path.join(d, n) for d, _, ns in os.walk(src_dir) for n in ns if n == "R.java"
               and os.path.relpath(os.path.join(d, n), src_dir) not in rels]
    fixed = stubs + r_files
    kt_out = os.path.join(build, "try", "kt-classes")
    if prune:
        errors = []
    else:
        errors = kotlinc(build, cp, kts, sources + fixed, kt_out) if kts else []
        errors += javac(build, cp + os.pathsep + kt_out, sources + fixed, os.path.join(build, "try", "classes"))
    failed = report(build, errors, src_dir, len(sources) + len(kts))
    if not grow:
        return
    current = [s for s in sources if s not in failed]
    current_kt = [s for s in kts if s not in failed]
    while True:
        kt_failed = set()
        while current_kt:
            errors = kotlinc(build, cp, current_kt, current + fixed, kt_out)
            bad = {p for p, _, _ in errors}
            print(f"grow: {len(current_kt)} Kotlin files, {len(bad)} with errors", flush=True)
            with open(os.path.join(build, "try", "grow-log.txt"), "a") as log:
                log.writelines(f"{p}\t{m}\n" for p, m, _ in errors)
            if not bad:
                break
            kt_failed |= bad
            current_kt = [s for s in current_kt if s not in bad]
        if not current_kt:
            shutil.rmtree(kt_out, ignore_errors=True)
            os.makedirs(kt_out)
        errors = javac(build, cp + os.pathsep + kt_out, current + fixed, os.path.join(build, "try", "classes"))
        failed = {p for p, _, _ in errors}
        print(f"grow: {len(current)} Java files, {len(failed)} with errors", flush=True)
        with open(os.path.join(build, "try", "grow-log.txt"), "a") as log:
            log.writelines(f"{p}\t{m}\n" for p, m, _ in errors)
        bad_fixed = failed & set(fixed)
        if bad_fixed:
            print("WARNING: left out of this grow, failing: " + ", ".join(sorted(bad_fixed)), flush=True)
            fixed = [f for f in fixed if f not in bad_fixed]
        if not failed and not kt_failed:
            break
        before = len(current)
        current = [s for s in current if s not in failed]
        if len(current) == before and not kt_failed and not bad_fixed:
            sys.exit("grow: failing files outside the set: " + ", ".join(sorted(failed)[:20]))
    current += current_kt
    current += [f for f in fixed if f in stubs]
    groups = collections.defaultdict(list)
    stub_set = set(stubs)
    for s in current:
        rel = os.path.relpath(s, src_dir)
        if s in stub_set:
            groups["stubs"].append("stubs/" + rel)
        else:
            groups[".".join(rel.split("/")[:-1][:3]) or "default"].append(rel)
    sets = os.path.join(ROOT, "build", "sets")
    for old in os.listdir(sets):
        if old.endswith(".txt"):
            os.remove(os.path.join(sets, old))
    for g, rs in groups.items():
        with open(os.path.join(sets, g + ".txt"), "w") as f:
            f.write("\n".join(sorted(rs)) + "\n")
    print(f"grow: wrote {len(current)} files into {len(groups)} sets")


if __name__ == "__main__":
    main()
