#!/usr/bin/env python3
"""Build step run by Maven (initialize): unpacks the AARs, copies the sources that compile,
compiles the resources with Debian's aapt and writes Robolectric's resource config."""
import glob, os, re, shutil, subprocess, sys, zipfile

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
T = os.path.join(root, "target")
os.chdir(root)

# 1. AARs: unpack each once; classes go to target/classes; res rewritten for aapt v1.
classes = os.path.join(T, "classes")
os.makedirs(classes, exist_ok=True)
res_dirs, packages = [], []
for aar in sorted(glob.glob(os.path.join(T, "aar", "*", "*.aar"))):
    d = os.path.join(T, "aar-x", os.path.basename(aar)[:-4])
    if not os.path.isdir(d):
        zipfile.ZipFile(aar).extractall(d)
        for j in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
            if os.path.exists(j):
                with zipfile.ZipFile(j) as z:
                    for n in z.namelist():
                        if n.endswith(".class") or n.endswith(".kotlin_module") or n.startswith("META-INF/services/"):
                            z.extract(n, classes)
        for f in glob.glob(os.path.join(d, "res", "**", "*.xml"), recursive=True):
            s = open(f, encoding="utf-8").read()
            t = s
            if "/values" in f:
                t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'(<attr[^>]*name="android:[^"]+")\s+format="[^"]*"', r"\1", t)
                t = re.sub(r'(<attr)\s+format="[^"]*"(\s+name="android:[^"]+")', r"\1\2", t)
                t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
            else:
                t = t.replace('="@id/', '="@+id/')
            if t != s:
                open(f, "w", encoding="utf-8").write(t)
    if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
        res_dirs.append(os.path.join(d, "res"))
        m = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read())
        if m and m.group(1) not in packages:
            packages.append(m.group(1))

# 2. Sources: src/main/java less the files listed in excluded-sources.txt.
excluded = {l.strip() for l in open("excluded-sources.txt", encoding="utf-8") if l.strip() and not l.startswith("#")}
src, dst = os.path.join(root, "src", "main", "java"), os.path.join(T, "src-included")
shutil.rmtree(dst, ignore_errors=True)
for dp, _, fs in os.walk(src):
    for f in fs:
        rel = os.path.relpath(os.path.join(dp, f), src).replace(os.sep, "/")
        if rel not in excluded:
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(src, rel), os.path.join(dst, rel))

# 3. Resources: a stub "android" package for the API 30/31 symbols, then one aapt run.
stub = os.path.join(T, "framework-stub")
os.makedirs(os.path.join(stub, "res", "values"), exist_ok=True)
open(os.path.join(stub, "AndroidManifest.xml"), "w").write('<manifest package="android"/>\n')
shutil.copy("build/framework-stub-public.xml", os.path.join(stub, "res", "values", "public.xml"))
subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(stub, "AndroidManifest.xml"), "-S", os.path.join(stub, "res"),
                "-F", os.path.join(T, "framework-stub.apk")], check=True, stdout=subprocess.DEVNULL)
gen = os.path.join(T, "generated-sources", "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
# The app's res, with forward id references made declarations (aapt2 accepts them, aapt v1 does not).
app_res = os.path.join(T, "res-app")
shutil.rmtree(app_res, ignore_errors=True)
shutil.copytree("src/main/res", app_res)
lenient = os.environ.get("VVDIG_LENIENT_RES") == "1"  # while layouts are being written: leave out failing ones
for f in glob.glob(os.path.join(app_res, "*", "*.xml")):
    if "/values" not in f:
        s = open(f, encoding="utf-8").read()
        if '="@id/' in s:
            open(f, "w", encoding="utf-8").write(s.replace('="@id/', '="@+id/'))
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml", "-S", app_res]
for r in res_dirs:
    cmd += ["-S", r]
cmd += ["-I", "/usr/share/android-framework-res/framework-res.apk", "-I", os.path.join(T, "framework-stub.apk"),
        "-F", os.path.join(T, "resources.ap_"), "-J", gen, "--extra-packages", ":".join(packages)]
for attempt in range(30):
    p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    errs = [l for l in p.stdout.splitlines() if "entry count inconsistent" not in l and "libpng" not in l and l.strip()]
    bad = {m.group(1) for m in re.finditer(r"(%s/layout[^/]*/[^:]+\.xml):" % re.escape(app_res), p.stdout)}
    if not p.returncode or not lenient or not bad:
        break
    for f in bad:
        print("VVDIG_LENIENT_RES: leaving out", os.path.relpath(f, app_res))
        os.remove(f)
if p.returncode:
    print("\n".join(errs))
    sys.exit("aapt failed")

# 4. Robolectric's binary-resources config.
cfg = os.path.join(T, "test-classes", "com", "android", "tools")
os.makedirs(cfg, exist_ok=True)
os.makedirs(os.path.join(T, "tmp"), exist_ok=True)
with open(os.path.join(cfg, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
    f.write("android_merged_manifest=%s\n" % os.path.join(root, "src", "main", "AndroidManifest.xml"))
    f.write("android_custom_package=com.rentenex.vvdig\n")
