#!/usr/bin/env python3
"""Build step of the app module (generate-sources), run by Maven:  prepare.py <app dir> <libs target dir>

1. Pins resource ids: a public.xml with the id that the project's id classes give each name that the
   resources (the app's or an AAR's) define, and every ViewIds name (kept in a generated ids.xml).
2. Runs Debian's aapt over the app's and the AARs' resources: R classes into target/generated-sources/r,
   the resource package into target/resources.ap_, and the config that makes Robolectric load them.
"""
import glob, os, re, shutil, subprocess, sys

app, libs = sys.argv[1], sys.argv[2]
src, target = os.path.join(app, "src/main/java"), os.path.join(app, "target")
r_dir, gen = os.path.join(target, "generated-sources/r"), os.path.join(target, "generated-res")

# 1. The names that the resources define, by type.
aars = sorted(d for d in glob.glob(os.path.join(libs, "aar/*")) if os.path.isdir(os.path.join(d, "res")))
res_dirs = [os.path.join(app, "src/main/res")] + [os.path.join(d, "res") for d in aars]
defined = {}
VALUE_TYPES = {"string", "color", "dimen", "style", "attr", "bool", "integer", "array", "plurals", "fraction", "drawable", "id"}
for res in res_dirs:
    for path in glob.glob(os.path.join(res, "*/*")):
        folder, name = os.path.basename(os.path.dirname(path)), os.path.basename(path)
        rtype = folder.split("-")[0]
        if rtype == "values":
            text = open(path, encoding="utf-8").read()
            for tag, attrs in re.findall(r"<([\w-]+)\s([^>]*?)/?>", text):
                n = re.search(r'\bname="([^"]+)"', attrs)
                t = re.search(r'\btype="([^"]+)"', attrs)
                kind = {"string-array": "array", "integer-array": "array", "item": t.group(1) if t else None,
                        "declare-styleable": None}.get(tag, tag)
                if n and kind in VALUE_TYPES:
                    defined.setdefault(kind, set()).add(n.group(1).replace(".", "_"))
        else:
            defined.setdefault(rtype, set()).add(name.split(".")[0])
            if rtype in ("layout", "menu"):
                for i in re.findall(r'@\+id/(\w+)', open(path, encoding="utf-8").read()):
                    defined.setdefault("id", set()).add(i)

# The id classes and the resource type whose ids each holds.
ID_CLASSES = {
    "app/databinding/ViewIds.java": "id",
    "app/databinding/StringIds.java": "string",
    "app/resources/StringResources.java": "string",
    "app/databinding/DrawableIds.java": "drawable",
    "app/resources/DrawableResources.java": "drawable",
    "app/databinding/MenuResources.java": "menu",
    "app/resources/MipmapResources.java": "mipmap",
    "app/databinding/StringResources.java": "raw",
    "app/resources/MiscResources.java": "raw",
    "app/databinding/MiscResourceIds.java": "xml",
    "app/databinding/LayoutIds.java": "layout",
    "app/resources/ColorResources.java": "color",
    "app/core/base/resources/BoolResources.java": "bool",
}
pinned = {}
for cls, rtype in ID_CLASSES.items():
    path = os.path.join(src, cls)
    if not os.path.exists(path):
        continue
    for name, value in re.findall(r"\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", open(path).read()):
        value = int(value, 0)
        old = pinned.setdefault((rtype, name), value)
        if old != value:
            sys.exit(f"prepare.py: {rtype}/{name} is {old:#x} in one id class and {value:#x} in {cls}")
view_ids = {n for (t, n) in pinned if t == "id"}

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(os.path.join(gen, "values"))
with open(os.path.join(gen, "values/public.xml"), "w") as out:
    out.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n")
    for (rtype, name), value in sorted(pinned.items(), key=lambda kv: kv[1]):
        if rtype == "id" or name in defined.get(rtype, ()):
            out.write(f'    <public type="{rtype}" name="{name}" id="{value:#010x}"/>\n')
    out.write("</resources>\n")
with open(os.path.join(gen, "values/ids.xml"), "w") as out:
    out.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n")
    for name in sorted(view_ids):
        out.write(f'    <item type="id" name="{name}"/>\n')
    out.write("</resources>\n")

# 2. aapt, with the AARs' assets gathered in one folder.
assets = os.path.join(target, "assets")
shutil.rmtree(assets, ignore_errors=True)
for d in [os.path.join(app, "src/main/assets")] + glob.glob(os.path.join(libs, "aar/*/assets")):
    if os.path.isdir(d):
        shutil.copytree(d, assets, dirs_exist_ok=True)
packages = []
for d in aars:
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml")).read())
    packages.append(m.group(1))
# The app's other modules, whose R the code names in full, get the same R as the app's.
packages += ["com.bratatia.chaturdroid", "com.bratatia.chaturdroid.base"]
manifest = os.path.join(app, "src/main/AndroidManifest.xml")
apk = os.path.join(target, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-S", gen]
for res in res_dirs:
    if os.path.isdir(res):
        cmd += ["-S", res]
if os.path.isdir(assets):
    cmd += ["-A", assets]
cmd += ["-I", "/usr/share/android-framework-res/framework-res.apk", "--extra-packages", ":".join(packages),
        "-J", r_dir, "-F", apk]
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
subprocess.run(cmd, check=True)

config = os.path.join(target, "test-classes/com/android/tools/test_config.properties")
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, "w") as out:
    out.write(f"android_merged_manifest={os.path.abspath(manifest)}\n"
              f"android_resource_apk={os.path.abspath(apk)}\n"
              "android_custom_package=com.bratatia.chaturdroid.feature\n")
