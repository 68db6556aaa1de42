"""The whole-tree try: javac over every first-commit Java file with stubs/ and the build's classpath,
then a report of what fails, by folder and by kind of error (BUILD/try/report.txt).
With --grow it then drops the files with errors until the rest compiles together and writes that
set to build/sets/<folder>.txt, one file a top folder.
Usage: try.py BUILD_DIR CLASSPATH [--grow]"""
import collections, os, re, shutil, subprocess, sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from common import JAVA, ROOT, STUBS, stub_files, tree_files
import prepare

ERROR = re.compile(r"^(/[^:]+\.java):(\d+): error: (.*)$")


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
            detail = lines[i + 2].strip() if i + 2 < len(lines) and "symbol:" in lines[i + 2] else ""
            errors.append((m.group(1), m.group(3), detail))
    return errors


def kind(msg, detail):
    if msg.startswith("package ") and msg.endswith("does not exist"):
        return "package does not exist"
    if msg.startswith("cannot find symbol"):
        return "cannot find symbol " + detail.split(" ", 2)[1] if detail.startswith("symbol:") else msg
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
            missing[detail.split(" ", 2)[-1]] += 1
    for path in files:
        bad[folder(path, src_dir)] += 1
    lines = [f"files: {total}, with errors: {len(files)}, errors: {len(errors)}", "",
             "files with errors, by folder:"]
    lines += [f"  {n:6d} {k}" for k, n in bad.most_common()]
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
    build, cp = os.path.abspath(sys.argv[1]), sys.argv[2]
    grow = "--grow" in sys.argv
    # the own classes compiled before stay out of the classpath: only libraries
    classes = os.path.join(build, "classes")
    cp = os.pathsep.join(os.path.join(build, "aar-classes") if e == classes else e
                         for e in cp.split(os.pathsep) if e)
    print("classpath:", cp[:300], "...", len(cp.split(os.pathsep)), "entries")
    src_dir = os.path.join(build, "try", "src")
    shutil.rmtree(src_dir, ignore_errors=True)
    rels = [r for r in tree_files() if r.endswith(".java")]
    for rel in rels:
        os.makedirs(os.path.dirname(os.path.join(src_dir, rel)), exist_ok=True)
        shutil.copyfile(os.path.join(JAVA, rel), os.path.join(src_dir, rel))
    stubs = [os.path.join(src_dir, r) for r in stub_files() if r.endswith(".java")]
    for r, s in zip(stub_files(), stubs):
        if r.endswith(".java"):
            os.makedirs(os.path.dirname(s), exist_ok=True)
            shutil.copyfile(os.path.join(STUBS, r), s)
    sources = [os.path.join(src_dir, r) for r in rels]
    prepare.resources(build, src_dir, sources + stubs)
    r_files = [os.path.join(d, n) for d, _, ns in os.walk(src_dir) for n in ns if n == "R.java"
               and os.path.relpath(os.path.join(d, n), src_dir) not in rels]
    fixed = stubs + r_files
    errors = javac(build, cp, sources + fixed, os.path.join(build, "try", "classes"))
    failed = report(build, errors, src_dir, len(sources))
    if not grow:
        return
    current = [s for s in sources if s not in failed]
    while True:
        errors = javac(build, cp, current + fixed, os.path.join(build, "try", "classes"))
        failed = {p for p, _, _ in errors}
        print(f"grow: {len(current)} files, {len(failed)} with errors", flush=True)
        bad_fixed = failed & set(fixed)
        if bad_fixed:
            sys.exit("stubs or R fail to compile: " + ", ".join(sorted(bad_fixed)[:20]))
        if not failed:
            break
        current = [s for s in current if s not in failed]
    groups = collections.defaultdict(list)
    for s in current:
        rel = os.path.relpath(s, src_dir)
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
