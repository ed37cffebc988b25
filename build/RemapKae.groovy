// Remaps the kotlin-android-extensions compiler plugin, built for the shaded embeddable compiler,
// onto the unshaded compiler that kotlin-maven-plugin runs.
import java.util.zip.*
import org.objectweb.asm.*
import org.objectweb.asm.commons.*

def dir = new File(project.properties['kae.dir'])
def src = new File(dir, 'kae.jar')
def dst = new File(dir, 'kae-remapped.jar')
if (dst.exists() && dst.lastModified() >= src.lastModified()) return
def shaded = 'org/jetbrains/kotlin/com/intellij/'
def remapper = new Remapper() {
    String map(String name) { name.startsWith(shaded) ? name.substring('org/jetbrains/kotlin/'.length()) : name }
}
new ZipOutputStream(new FileOutputStream(dst)).withCloseable { out ->
    new ZipFile(src).withCloseable { zip ->
        zip.entries().each { e ->
            byte[] bytes = zip.getInputStream(e).bytes
            if (e.name.endsWith('.class')) {
                def writer = new ClassWriter(0)
                new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0)
                bytes = writer.toByteArray()
            }
            out.putNextEntry(new ZipEntry(e.name))
            out.write(bytes)
            out.closeEntry()
        }
    }
}
