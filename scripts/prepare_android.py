#!/usr/bin/env python3
"""Build step run by Maven before compiling (exec-maven-plugin, generate-sources).

1. Lays out target/included-sources: links to the .java and .kt files of src/main/java less the packages
   that pom.xml names as not in the build yet (the <exclude> lines of maven-compiler-plugin), so that
   javac and kotlinc see the same sources and nothing excluded is compiled through the source path.
2. Takes each AAR that Maven copied to target/aar/{main,test}: its classes.jar goes into target/classes
   (test-only AARs into target/test-classes), its res/ to aapt.
3. Runs Debian's aapt: the R classes of the app, of every package of the tree that reads an R it does not
   hold, and of every AAR package, into target/generated-sources/r; the resource APK that Robolectric loads,
   named by com/android/tools/test_config.properties on the test class path.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# AARs whose classes are needed but whose resources clash with androidx's: not given to aapt
CLASSES_ONLY = ('com.android.support.', 'android.arch.')
R_TYPES = 'id|layout|string|drawable|color|dimen|style|styleable|array|mipmap|anim|animator|raw|xml|attr|integer|bool|menu|font|plurals|interpolator|transition'


def excluded_patterns():
    pom = open(os.path.join(ROOT, 'pom.xml'), encoding='utf-8').read()
    plugin = pom[pom.index('<artifactId>maven-compiler-plugin</artifactId>'):]
    block = plugin[plugin.index('<excludes>'):plugin.index('</excludes>')] if '<excludes>' in plugin else ''
    pats = []
    for p in re.findall(r'<exclude>\s*([^<\s]+)\s*</exclude>', block):
        rx = re.escape(p).replace(r'\*\*/', '(.*/)?').replace(r'\*\*', '.*').replace(r'\*', '[^/]*')
        pats.append(re.compile(rx + '$'))
    return pats


def lay_out_sources():
    out = os.path.join(TARGET, 'included-sources')
    shutil.rmtree(out, ignore_errors=True)
    pats = excluded_patterns()
    count = 0
    for d, _, files in os.walk(SRC):
        for f in files:
            if not f.endswith(('.java', '.kt')):
                continue
            rel = os.path.relpath(os.path.join(d, f), SRC).replace(os.sep, '/')
            if any(p.match(rel) for p in pats):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(os.path.join(d, f), dest)
            count += 1
    print('[prepare] %d source files in the build' % count)


def aar_files(kind):
    d = os.path.join(TARGET, 'aar', kind)
    return sorted(os.path.join(d, f) for f in os.listdir(d) if f.endswith('.aar')) if os.path.isdir(d) else []


def unpack_aars():
    """Returns [(package, res dir)] of the main AARs."""
    libs = []
    main = aar_files('main')
    main_names = {os.path.basename(a) for a in main}
    test = [a for a in aar_files('test') if os.path.basename(a) not in main_names]
    for aars, classes in ((main, 'classes'), (test, 'test-classes')):
        dest = os.path.join(TARGET, classes)
        os.makedirs(dest, exist_ok=True)
        for aar in aars:
            name = os.path.basename(aar)[:-4]
            with zipfile.ZipFile(aar) as z:
                names = z.namelist()
                if 'classes.jar' in names:
                    jar = os.path.join(TARGET, 'aar', 'jars', name + '.jar')
                    os.makedirs(os.path.dirname(jar), exist_ok=True)
                    with open(jar, 'wb') as f:
                        f.write(z.read('classes.jar'))
                    with zipfile.ZipFile(jar) as j:
                        j.extractall(dest, [n for n in j.namelist() if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
                if classes != 'classes' or name.startswith(CLASSES_ONLY):
                    continue
                manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
                package = re.search(r'package="([^"]+)"', manifest).group(1)
                res = None
                if any(n.startswith('res/') and not n.endswith('/') for n in names):
                    res = os.path.join(TARGET, 'aar', 'res', name)
                    shutil.rmtree(res, ignore_errors=True)
                    z.extractall(res, [n for n in names if n.startswith('res/')])
                    res = os.path.join(res, 'res')
                    fit_values(res)
                libs.append((package, res))
    return libs


def fit_values(res):
    """Writes two forms of newer libraries' values in the form that Debian's aapt reads: a framework attribute
    that a styleable declares again with its format ("Attribute android:alpha has already been defined",
    constraintlayout 2) loses the format, and <id name="x"/> becomes <item type="id" name="x"/>."""
    for d, _, files in os.walk(res):
        for f in files:
            if os.path.basename(d).startswith('values') and f.endswith('.xml'):
                p = os.path.join(d, f)
                text = open(p, encoding='utf-8').read()
                fixed = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
                fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', fixed)
                if fixed != text:
                    open(p, 'w', encoding='utf-8').write(fixed)


def packages_reading_r():
    """Packages whose code reads an R class: imported, named in full, or its own package's."""
    have_r = set()
    wanted = set()
    for d, _, files in os.walk(SRC):
        pkg = os.path.relpath(d, SRC).replace(os.sep, '.')
        if 'R.java' in files:
            have_r.add(pkg)
        for f in files:
            if not f.endswith(('.java', '.kt')):
                continue
            text = open(os.path.join(d, f), encoding='utf-8', errors='ignore').read()
            imports = re.findall(r'^import\s+([\w.]+)\.R;?\s*$', text, re.M)
            wanted.update(imports)
            wanted.update(re.findall(r'\b([a-z]\w*(?:\.\w+)+)\.R\.(?:%s)\.' % R_TYPES, text))
            if not imports and re.search(r'(?<![\w.])R\.(?:%s)\.' % R_TYPES, text):
                wanted.add(pkg)
    return wanted - have_r


def run_aapt(libs):
    manifest = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    app_package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = (packages_reading_r() | {p for p, _ in libs}) - {app_package}
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', gen, '-F', apk]
    res = os.path.join(ROOT, 'src/main/res')
    if os.path.isdir(res):
        cmd += ['-S', res]
    for _, lib_res in libs:
        if lib_res:
            cmd += ['-S', lib_res]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    if extra:
        cmd += ['--extra-packages', ':'.join(sorted(extra))]
    r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout)
        sys.exit('[prepare] aapt failed')
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_merged_assets=%s\n' % (assets if os.path.isdir(assets) else ''))
        f.write('android_custom_package=%s\n' % app_package)
    print('[prepare] aapt made R for %d packages and %s' % (len(extra) + 1, os.path.relpath(apk, ROOT)))


def main():
    lay_out_sources()
    libs = unpack_aars()
    run_aapt(libs)


if __name__ == '__main__':
    main()
