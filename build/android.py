#!/usr/bin/env python3
"""Build step for the Android side, run by Maven before compiling (see pom.xml).

Takes the AARs that maven-dependency-plugin copied to target/aars and:
  1. puts the classes of each (classes.jar and libs/*.jar) into target/classes;
  2. copies its res/ folder under target/lib-res, with the changes Debian's aapt (API 29) needs;
  3. runs aapt over the app's res/ and the libraries' to make resources.ap_ and R for the app
     and each library package, and compiles R into target/classes;
  4. writes com/android/tools/test_config.properties, through which Robolectric finds them.
Nothing is redone while the AARs, the manifest, res/ and this script are unchanged.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
CLASSES = os.path.join(TARGET, 'classes')
LIB_RES = os.path.join(TARGET, 'lib-res')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
APK = os.path.join(TARGET, 'resources.ap_')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
STAMP = os.path.join(TARGET, 'android.stamp')


def signature(aars):
    h = hashlib.sha1()
    inputs = aars + [MANIFEST, os.path.abspath(__file__)]
    inputs += sorted(glob.glob(os.path.join(APP_RES, '**', '*'), recursive=True))
    for path in inputs:
        h.update(('%s %s\n' % (path, os.path.getmtime(path))).encode())
    return h.hexdigest()


def too_new(folder):
    # Folders qualified -v30 and up use attributes that API 29's framework lacks.
    m = re.search(r'-v(\d+)$', folder)
    return m is not None and int(m.group(1)) >= 30


def fix_values(text, macros):
    text = re.sub(r'<macro name="[^"]*">[^<]*</macro>\s*', '', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>\s*', '', text)
    text = re.sub(r'<item name="android:lStar">[^<]*</item>\s*', '', text)
    text = re.sub(r'<dimen name="([^"]*)">([\d.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = re.search(r'name="([^"]*)"', a.group(0)).group(1)
            if not name.startswith('android:'):
                return a.group(0)
            if name in seen:
                return ''
            seen.add(name)
            return '<attr name="%s"/>' % name
        return re.sub(r'<attr\b[^>]*?/>', attr, m.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


def fix_xml(text, folder, macros):
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    if folder.startswith('layout'):
        text = text.replace('"@id/', '"@+id/')
    return text


def copy_res(name, zf, macros):
    out = os.path.join(LIB_RES, name)
    for entry in zf.namelist():
        if not entry.startswith('res/') or entry.endswith('/'):
            continue
        folder = entry.split('/')[1]
        if too_new(folder):
            continue
        dest = os.path.join(out, entry[4:])
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        data = zf.read(entry)
        if entry.endswith('.xml'):
            text = data.decode('utf-8')
            text = fix_values(text, macros) if folder.startswith('values') else fix_xml(text, folder, macros)
            data = text.encode('utf-8')
        with open(dest, 'wb') as f:
            f.write(data)
    return out if os.path.isdir(out) else None


def main():
    aars = sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar')))
    sig = signature(aars)
    if os.path.exists(STAMP) and open(STAMP).read() == sig:
        return
    shutil.rmtree(LIB_RES, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)

    macros = {}
    for aar in aars:
        with zipfile.ZipFile(aar) as zf:
            for entry in zf.namelist():
                if entry.startswith('res/values') and entry.endswith('.xml'):
                    text = zf.read(entry).decode('utf-8')
                    macros.update(re.findall(r'<macro name="([^"]*)">([^<]*)</macro>', text))

    packages, res_dirs = [], []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as zf:
            for entry in zf.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(zf.open(entry)) as jar:
                        jar.extractall(CLASSES, [n for n in jar.namelist() if n != 'META-INF/MANIFEST.MF'])
            manifest = zf.read('AndroidManifest.xml').decode('utf-8')
            packages.append(re.search(r'package="([^"]*)"', manifest).group(1))
            res = copy_res(name, zf, macros)
            if res:
                res_dirs.append(res)

    os.makedirs(GEN, exist_ok=True)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
               '-J', GEN, '-F', APK, '--extra-packages', ':'.join(sorted(set(packages)))]
    for res in ([APP_RES] if os.path.isdir(APP_RES) else []) + res_dirs:
        command += ['-S', res]
    subprocess.run(command, check=True)

    sources = []
    for path in glob.glob(os.path.join(GEN, '**', 'R.java'), recursive=True):
        text = open(path).read()
        # androidx.core reads ColorStateListItem_android_lStar, dropped above with android:lStar.
        m = re.search(r'public static( final)? int ColorStateListItem_lStar\s*=\s*(\d+);', text)
        if m and 'ColorStateListItem_android_lStar' not in text:
            text = text.replace(m.group(0), m.group(0) +
                                '\n    public static final int ColorStateListItem_android_lStar = %s;' % m.group(2))
            open(path, 'w').write(text)
        sources.append(path)
    subprocess.run(['javac', '-J-Xmx4g', '-nowarn', '-encoding', 'UTF-8', '-d', CLASSES] + sources, check=True)

    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.gardarix.talk\n'
                % (MANIFEST, APK))
    with open(STAMP, 'w') as f:
        f.write(sig)


if __name__ == '__main__':
    sys.exit(main())
