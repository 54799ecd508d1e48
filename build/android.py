#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AARs that Maven copied into
target/aar, puts their classes on the class path (target/classes), rewrites their res/ for
Debian's aapt, and compiles the app's and libraries' resources into R.java files and a
resources .ap_ that Robolectric loads (target/test-classes/com/android/tools/test_config.properties)."""
import hashlib, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")
aars = os.path.join(target, "aar")
work = os.path.join(target, "aar-res")
classes = os.path.join(target, "classes")
gen = os.path.join(target, "generated-sources", "r")
apk = os.path.join(target, "resources.ap_")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
framework = "/usr/share/android-framework-res/framework-res.apk"


def rewrite(path, text, values):
    if values:
        text = re.sub(r"<id name=", '<item type="id" name=', text)
        text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
        text = re.sub(r'<attr name="(android:[^"]*)" format="[^"]*"', r'<attr name="\1"', text)
        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', text)
        text = re.sub(r'<dimen name="([^"]*)">([-0-9.]+%)</dimen>',
                      r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        text = re.sub(r"<macro [^>]*>.*?</macro>", "", text, flags=re.S)
    else:
        text = text.replace('"@id/', '"@+id/')
    text = text.replace('name="android:lStar"', 'name="lStar"').replace("android:lStar", "lStar")
    return text


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(work, name)
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        pkg = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml")).group(1).decode()
        for n in names:
            if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                with zipfile.ZipFile(z.open(n)) as jar:
                    for m in jar.namelist():
                        if m.endswith("/") or m.upper().startswith("META-INF/MANIFEST"):
                            continue
                        dest = os.path.join(classes, m)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with open(dest, "wb") as f:
                            f.write(jar.read(m))
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        if not res:
            return None, pkg
        shutil.rmtree(out, ignore_errors=True)
        macros = {}
        for n in res:
            if n.startswith("res/values"):
                for k, v in re.findall(rb'<macro name="([^"]+)">([^<]*)</macro>', z.read(n)):
                    macros[k.decode()] = v.decode()
        for n in res:
            folder = n.split("/")[1]
            q = re.search(r"-v(\d+)$", folder)
            if q and int(q.group(1)) > 29:
                continue
            data = z.read(n)
            dest = os.path.join(out, n)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            if n.endswith(".xml"):
                text = data.decode("utf-8")
                for k, v in macros.items():
                    text = text.replace("@macro/" + k, v)
                data = rewrite(n, text, folder.startswith("values")).encode("utf-8")
            with open(dest, "wb") as f:
                f.write(data)
    return os.path.join(out, "res"), pkg


def compile_r():
    """Compiles the R classes once, into target/classes: as sources they would be read again by
    every compile, and they are large (each library's R holds every resource id)."""
    sources = sorted(os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f.endswith(".java"))
    digest = hashlib.sha1()
    for src in sources:
        with open(src, "rb") as f:
            digest.update(src.encode() + f.read())
    stamp = os.path.join(target, "r-classes.sha1")
    if os.path.exists(stamp) and open(stamp).read() == digest.hexdigest():
        return
    subprocess.run(["javac", "--release", "17", "-nowarn", "-d", classes] + sources, check=True)
    with open(stamp, "w") as f:
        f.write(digest.hexdigest())


def main():
    os.makedirs(classes, exist_ok=True)
    os.makedirs(gen, exist_ok=True)
    dirs, pkgs = [], []
    for aar in sorted(os.listdir(aars)):
        if aar.endswith(".aar"):
            res, pkg = unpack(os.path.join(aars, aar))
            if pkg not in pkgs:
                pkgs.append(pkg)
            if res:
                dirs.append(res)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-S", os.path.join(base, "src", "main", "res")]
    for d in dirs:
        cmd += ["-S", d]
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", framework, "-J", gen, "--extra-packages", ":".join(pkgs), "-F", apk]
    subprocess.run(cmd, check=True)
    compile_r()
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\n"
                "android_custom_package=com.veltelix.pirates.face.delay\n" % (manifest, apk))


main()
