// Build step run by gmavenplus in generate-sources: stands in for the Android Gradle plugin's part
// that this Maven build needs.
// - Each resolved AAR: classes.jar and libs/*.jar are unpacked onto the class path (test-scope AARs
//   into the test classes), res/ is copied for aapt, rewritten where it uses aapt2-only syntax that
//   Debian's aapt (v1) rejects. Support-library AARs are jetified first.
// - aapt generates R (for the app, com.app.everid, com.hbb20 and each library package with
//   resources) and the resource APK that Robolectric loads (com/android/tools/test_config.properties).
import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor

import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def classesDir = new File(project.build.outputDirectory)
def testClassesDir = new File(project.build.testOutputDirectory)
def aarRes = new File(target, 'aar-res')
def genR = new File(target, 'generated-sources/r')
def apk = new File(target, 'aapt/resources.apk')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def jetifyGroups = ['com.github.sundeepk', 'com.malinskiy', 'com.jakewharton.rxbinding', 'com.squareup.picasso']
// Packages whose R.java is checked in under src/main/java, or that the app's code generates itself.
def ownR = ['androidx.lifecycle.ktx', 'androidx.lifecycle.viewmodel.ktx', 'androidx.lifecycle.viewmodel.savedstate',
            'androidx.savedstate.ktx', 'com.telritro.passcodeview', 'com.weldaza.app']

project.addCompileSourceRoot(genR.path)

def aars = project.artifacts.findAll { it.type == 'aar' }.sort { it.groupId + ':' + it.artifactId }
def stamp = new File(aarRes, 'unpacked.txt')
def key = aars.collect { it.toString() }.join('\n')
def resDirs = []
def packages = []

def unjar = { InputStream input, File dest ->
    def jar = new java.util.zip.ZipInputStream(input)
    def e
    while ((e = jar.nextEntry) != null) {
        def n = e.name
        if (e.isDirectory() || n == 'META-INF/MANIFEST.MF' || n ==~ /META-INF\/.*\.(SF|RSA|DSA)/) continue
        def f = new File(dest, n)
        f.parentFile.mkdirs()
        f.withOutputStream { it << jar }
    }
}

// aapt v1 cannot read these aapt2 forms in library values files.
def rewriteValues = { String text ->
    text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    text = text.replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
    text = text.replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
    // framework attrs inside declare-styleable: no format, no enum/flag values, each once
    text = text.replaceAll(/(?s)<declare-styleable\b.*?<\/declare-styleable>/) { String s ->
        def seen = [] as Set
        s = s.replaceAll(/(?s)<attr\s[^>]*?name="(android:[^"]+)"[^>]*?(\/>|>.*?<\/attr>)/) { all, name, rest ->
            seen.add(name) ? "<attr name=\"${name}\"/>" : ''
        }
        s
    }
    text
}

def jetifier = null
def jetify = { File aar ->
    def out = new File(target, "jetified/${aar.name}")
    if (!out.exists()) {
        if (jetifier == null) {
            def companion = Processor.getField('Companion').get(null)
            jetifier = companion.createProcessor(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, null, null)
        }
        out.parentFile.mkdirs()
        jetifier.transform([new FileMapping(aar, out)] as Set, true)
    }
    out
}

def fresh = !(stamp.exists() && stamp.text == key && classesDir.exists())
aars.each { a ->
    File file = jetifyGroups.contains(a.groupId) ? jetify(a.file) : a.file
    def resDir = new File(aarRes, "${a.groupId}_${a.artifactId}/res")
    def zip = new ZipFile(file)
    def pkg = null
    def hasR = false
    zip.entries().each { e ->
        def n = e.name
        if (n == 'AndroidManifest.xml') {
            pkg = (zip.getInputStream(e).text =~ /package="([^"]+)"/)[0][1]
        } else if (n == 'R.txt') {
            hasR = zip.getInputStream(e).text.trim()
        } else if (!fresh) {
            return
        } else if (n == 'classes.jar' || (n.startsWith('libs/') && n.endsWith('.jar'))) {
            unjar(zip.getInputStream(e), a.scope == 'test' ? testClassesDir : classesDir)
        } else if (n.startsWith('res/') && !e.isDirectory() && a.scope != 'test') {
            def f = new File(resDir.parentFile, n)
            f.parentFile.mkdirs()
            if (n ==~ /res\/values[^\/]*\/.*\.xml/) {
                f.text = rewriteValues(zip.getInputStream(e).getText('UTF-8'))
            } else {
                f.withOutputStream { it << zip.getInputStream(e) }
            }
        }
    }
    zip.close()
    if (a.scope != 'test' && resDir.exists()) resDirs << resDir
    if (a.scope != 'test' && hasR && pkg && !ownR.contains(pkg)) packages << pkg
}
if (fresh) {
    aarRes.mkdirs()
    stamp.text = key
}

// Forward @id/ references (aapt2 allows them, aapt v1 wants the id declared first).
def ids = new TreeSet()
([new File(base, 'src/main/res')] + resDirs).each { dir ->
    dir.eachFileRecurse { f ->
        if (f.name.endsWith('.xml')) (f.text =~ /@\+?id\/([A-Za-z0-9_.]+)/).each { ids << it[1] }
    }
}
def idsDir = new File(target, 'aapt/ids-res/values')
idsDir.mkdirs()
new File(idsDir, 'ids.xml').text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        ids.collect { "  <item type=\"id\" name=\"${it}\"/>" }.join('\n') + '\n</resources>\n'

// aapt: R for every package and the resource APK for Robolectric
genR.deleteDir()
genR.mkdirs()
apk.parentFile.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
           '-M', manifest.path, '-I', project.properties['framework.res'],
           '-J', genR.path, '-F', apk.path, '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['-S', idsDir.parentFile.path]
def assets = new File(base, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets.path]
cmd += ['--custom-package', 'com.weldaza.app', '--extra-packages', (['com.app.everid', 'com.hbb20'] + packages.unique()).join(':')]
def proc = cmd.execute()
def out = new StringBuffer()
proc.consumeProcessOutput(out, out)
if (proc.waitFor() != 0) {
    throw new RuntimeException("aapt failed:\n${out}")
}

def config = new File(testClassesDir, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=${manifest.path}\nandroid_resource_apk=${apk.path}\nandroid_custom_package=com.weldaza.app\n"
