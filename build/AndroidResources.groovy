// Unpacks the AAR dependencies, puts their classes on the class paths, makes the R classes and
// the resource APK with Debian's aapt, and tells Robolectric where they are.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def target = new File(project.build.directory)
def aarRoot = new File(target, 'aars')
def resRoot = new File(target, 'aar-res')
def rDir = new File(project.properties['r.dir'])
def apk = new File(target, 'android/resources.ap_')
def base = project.basedir
def appPackages = ['com.elnefen.android.kmbc', 'torneren.android.feature_common',
                   'com.torneren.android.feature_article_details', 'com.elnefen.dialogflow']

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
def resolved = new LinkedHashSet(project.artifacts)
def resDirs = []
def packages = new LinkedHashSet()

def fixValues = { String text ->
    def macros = [:]
    text.findAll(/(?s)<macro name="([^"]+)">(.*?)<\/macro>/) { all, name, value -> macros[name] = value.trim() }
    text = text.replaceAll(/(?s)\s*<macro name="[^"]+">.*?<\/macro>/, '')
    macros.each { name, value -> text = text.replace("@macro/" + name, value) }
    text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    text = text.replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
    text = text.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
    text = text.replaceAll(/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
    text = text.replaceAll(/<dimen name="([^"]+)">([-0-9.]+%)<\/dimen>/, '<item type="dimen" name="$1" format="fraction">$2</item>')
    text = text.replaceAll(/<dimen name="([^"]+)">([-0-9.]+)<\/dimen>/, '<item type="dimen" name="$1" format="float">$2</item>')
    text
}

project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def name = "${a.groupId}-${a.artifactId}-${a.version}"
    def dir = new File(aarRoot, name)
    if (!dir.exists() || dir.lastModified() < a.file.lastModified()) {
        new java.util.zip.ZipFile(a.file).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { e ->
                def out = new File(dir, e.name)
                out.parentFile.mkdirs()
                out.bytes = zip.getInputStream(e).bytes
            }
        }
    }
    def jars = []
    if (new File(dir, 'classes.jar').exists()) jars << new File(dir, 'classes.jar')
    def libs = new File(dir, 'libs')
    if (libs.exists()) libs.eachFileMatch(~/.*\.jar/) { jars << it }
    jars.eachWithIndex { jar, i ->
        def art = new DefaultArtifact(a.groupId, a.artifactId, a.version, a.scope, 'jar', i == 0 ? 'classes' : "lib$i", jarHandler)
        art.file = jar
        resolved << art
    }
    def res = new File(dir, 'res')
    if (res.exists() && res.list().length > 0) {
        def out = new File(resRoot, name)
        if (!out.exists()) {
            res.eachDir { folder ->
                def api = (folder.name =~ /-v(\d+)/)
                if (api.find() && api.group(1).toInteger() > 29) return
                def dest = new File(out, folder.name)
                dest.mkdirs()
                folder.eachFile { f ->
                    def copy = new File(dest, f.name)
                    if (f.name.endsWith('.xml')) {
                        def text = f.getText('UTF-8')
                        if (folder.name.startsWith('values')) text = fixValues(text)
                        else text = text.replaceAll(/"@id\//, '"@+id/').replaceAll(/"@macro\/[^"]*"/, '"@null"')
                        copy.setText(text, 'UTF-8')
                    } else {
                        copy.bytes = f.bytes
                    }
                }
            }
        }
        resDirs << out
    }
    def rTxt = new File(dir, 'R.txt')
    if (rTxt.exists() && rTxt.length() > 0) {
        def manifest = new File(dir, 'AndroidManifest.xml').getText('UTF-8')
        def pkg = (manifest =~ /package="([^"]+)"/)
        if (pkg.find()) packages << pkg.group(1)
    }
}
project.setResolvedArtifacts(resolved)

def inputs = [new File(base, 'src/main/AndroidManifest.xml')] + new File(base, 'src/main/res').listFiles().toList()
def newest = 0L
inputs.each { f -> if (f.isDirectory()) f.eachFileRecurse { newest = Math.max(newest, it.lastModified()) } else newest = Math.max(newest, f.lastModified()) }
newest = Math.max(newest, new File(base, 'pom.xml').lastModified())
if (!apk.exists() || apk.lastModified() < newest) {
    rDir.deleteDir()
    rDir.mkdirs()
    apk.parentFile.mkdirs()
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
               '-M', new File(base, 'src/main/AndroidManifest.xml').path,
               '-S', new File(base, 'src/main/res').path]
    resDirs.each { cmd += ['-S', it.path] }
    cmd += ['-I', project.properties['framework.res'], '-J', rDir.path, '-F', apk.path,
            '--extra-packages', (packages + appPackages).join(':')]
    def proc = cmd.execute()
    def err = new StringBuilder()
    proc.consumeProcessOutput(new StringBuilder(), err)
    if (proc.waitFor() != 0) {
        apk.delete()
        throw new RuntimeException('aapt failed:\n' + err)
    }
}
project.addCompileSourceRoot(rDir.path)

def testClasses = new File(project.build.testOutputDirectory, 'com/android/tools')
testClasses.mkdirs()
new File(testClasses, 'test_config.properties').text =
    "android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').absolutePath}\n" +
    "android_resource_apk=${apk.absolutePath}\n" +
    "android_custom_package=com.torneren.android.app\n"
