// Android build step, run by gmavenplus at generate-sources (see pom.xml). Maven has no Android plugin here, so
// this script does what the Android Gradle plugin would: it resolves the AAR libraries with their transitive
// dependencies the way Gradle does (highest version wins), puts each AAR's classes.jar on the class path, links the
// app's res/ with the libraries' res/ through Debian's aapt into R classes and a resource APK for Robolectric, and
// compiles src/main/java less the exclusion list (property android.exclude) through a linked copy of the tree.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest

import java.nio.file.Files
import java.nio.file.Path
import java.util.zip.ZipFile

def log = { String s -> println "[android] " + s }
File base = project.basedir
File target = new File(project.build.directory)
def props = project.properties
RepositorySystem repoSystem = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def remotes = project.remoteProjectRepositories

// ---------- 1. dependency closure of the dependencies declared with <exclusion>*:*</exclusion> ----------
def forced = [:]
project.dependencyManagement?.dependencies?.each { forced["${it.groupId}:${it.artifactId}".toString()] = it.version }
def align = [:]
(props['android.align'] ?: '').split(/\s+/).findAll { it.contains('=') }.each { def p = it.split('='); align[p[0]] = p[1] }
def skip = (props['android.skip'] ?: '').split(/\s+/).findAll { it } as Set

def plainVersion = { String v ->
    if (v == null) return null
    v = v.trim()
    if (v.startsWith('[') || v.startsWith('(')) {
        def parts = v.substring(1, v.length() - 1).split(',', -1)
        return parts[0].trim() ?: parts[-1].trim()
    }
    v
}
def newer = { String a, String b -> new ComparableVersion(a).compareTo(new ComparableVersion(b)) > 0 }
def exists = { String g, String a, String v, String ext ->
    try { repoSystem.resolveArtifact(repoSession, new ArtifactRequest(new DefaultArtifact(g, a, ext, v), remotes, null)).artifact.file }
    catch (Exception ignored) { null }
}
def alignedOk = [:]
def pick = { String g, String a, String v ->
    String ga = "$g:$a"
    if (forced[ga]) return forced[ga]
    String al = align[g]
    if (al) {
        if (!alignedOk.containsKey(ga)) alignedOk[ga] = exists(g, a, al, 'pom') != null
        if (alignedOk[ga]) return al
    }
    plainVersion(v)
}
def descriptors = [:]
def describe = { String g, String a, String v ->
    String key = "$g:$a:$v"
    if (!descriptors.containsKey(key))
        descriptors[key] = repoSystem.readArtifactDescriptor(repoSession, new ArtifactDescriptorRequest(new DefaultArtifact(g, a, 'pom', v), remotes, null))
    descriptors[key]
}
def isMarked = { d -> d.exclusions.any { it.groupId == '*' && it.artifactId == '*' } }

// chosen: ga -> version; resolves the closure of roots on top of what is already chosen (fixed versions)
def closure = { List roots, Map fixed ->
    def chosen = [:]
    def queue = new ArrayDeque(roots.collect { [g: it.groupId, a: it.artifactId, v: it.version, ex: [] as Set] })
    while (!queue.isEmpty()) {
        def n = queue.poll()
        String ga = "${n.g}:${n.a}"
        if (skip.contains(ga) || fixed.containsKey(ga)) continue
        String v = pick(n.g, n.a, n.v)
        if (!v) continue
        if (chosen[ga] && !newer(v, chosen[ga])) continue
        chosen[ga] = v
        def desc = describe(n.g, n.a, v)
        desc.dependencies.each { d ->
            def s = d.scope ?: 'compile'
            if (d.optional || !(s in ['compile', 'runtime'])) return
            def da = d.artifact
            String dga = "${da.groupId}:${da.artifactId}"
            if (n.ex.any { e -> (e.groupId == '*' || e.groupId == da.groupId) && (e.artifactId == '*' || e.artifactId == da.artifactId) }) return
            def ex = new HashSet(n.ex); ex.addAll(d.exclusions)
            queue << [g: da.groupId, a: da.artifactId, v: da.version, ex: ex]
        }
    }
    chosen
}

def packaging = { String g, String a, String v ->
    def pom = exists(g, a, v, 'pom')
    def m = pom ? (pom.text =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/) : null
    (m && m.find()) ? m.group(1) : 'jar'
}
def hasClasses = { File f ->
    new ZipFile(f).withCloseable { z ->
        if (f.name.endsWith('.aar')) {
            def e = z.getEntry('classes.jar')
            if (e == null) return false
            def tmp = File.createTempFile('classes', '.jar'); tmp.deleteOnExit()
            tmp.bytes = z.getInputStream(e).bytes
            def r = new ZipFile(tmp).withCloseable { c -> c.entries().toList().any { it.name.endsWith('.class') } }
            tmp.delete()
            return r
        }
        z.entries().toList().any { it.name.endsWith('.class') }
    }
}
// the file of each chosen module; a Kotlin-multiplatform root with no classes hands on to its -android / -jvm variant
def files = [:]
def resolveFiles = { Map chosen, List roots, Map fixed ->
    def extra = []
    chosen.each { ga, v ->
        String key = "$ga:$v"
        if (files.containsKey(key)) return
        def (g, a) = ga.split(':')
        def pk = packaging(g, a, v)
        if (pk == 'pom') { files[key] = null; return }
        File f = exists(g, a, v, pk == 'aar' ? 'aar' : 'jar') ?: exists(g, a, v, pk == 'aar' ? 'jar' : 'aar')
        if (f == null) { log "no file for $key (left out)"; files[key] = null; return }
        files[key] = f
        if (!hasClasses(f) && !a.endsWith('-android') && !a.endsWith('-jvm')) {
            ['-android', '-jvm'].find { suf ->
                if (exists(g, a + suf, v, 'pom') && !chosen.containsKey("$g:$a$suf".toString())) {
                    extra << [groupId: g, artifactId: a + suf, version: v]; return true
                }
                false
            }
        }
    }
    extra
}
def fullClosure = { List roots, Map fixed ->
    def all = [:]
    def pending = roots
    while (pending) {
        def more = closure(pending, fixed + all)
        all.putAll(more)
        pending = resolveFiles(all, pending, fixed)
    }
    all
}

def declared = project.dependencies.findAll { isMarked(it) }
def compileRoots = declared.findAll { it.scope in [null, 'compile', 'runtime'] }
def testRoots = declared.findAll { it.scope == 'test' }
def compileSet = fullClosure(compileRoots, [:])
def testSet = fullClosure(testRoots, compileSet)

// ---------- 2. AARs: unpack, sanitize their res for aapt 1 ----------
File aarDir = new File(target, 'aars')
aarDir.mkdirs()
def unpack = { String ga, String v, File f ->
    File dir = new File(aarDir, ga.replace(':', '__') + '__' + v)
    File stamp = new File(dir, '.unpacked')
    if (!stamp.exists()) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(f).withCloseable { z ->
            z.entries().each { e ->
                File out = new File(dir, e.name)
                if (e.isDirectory()) { out.mkdirs(); return }
                out.parentFile.mkdirs()
                out.bytes = z.getInputStream(e).bytes
            }
        }
        stamp.text = 'ok'
    }
    dir
}

def frameworkApk = props['android.framework'] ?: '/usr/share/android-framework-res/framework-res.apk'
File frameworkAttrs = new File(System.getProperty('user.home'), '.cache/lorlemex-android/framework-attrs.txt')
if (!frameworkAttrs.exists()) {
    frameworkAttrs.parentFile.mkdirs()
    def dump = ['aapt', 'dump', 'resources', frameworkApk].execute()
    def out = dump.text
    if (dump.waitFor() != 0) throw new IllegalStateException("aapt dump failed for " + frameworkApk)
    def names = (out =~ /spec resource 0x[0-9a-f]+ android:attr\/(\w+)/).collect { it[1] } as TreeSet
    frameworkAttrs.text = names.join('\n')
}
def knownAttrs = frameworkAttrs.readLines() as Set

def macros = [:]
def sanitize = { File dir ->
    File res = new File(dir, 'res')
    File clean = new File(dir, 'res-aapt1')
    File stamp = new File(dir, '.sanitized-4')
    if (!res.isDirectory()) return null
    if (stamp.exists()) return clean
    clean.deleteDir()
    res.eachDir { folder ->
        def m = folder.name =~ /-v(\d+)/
        if (m.find() && (m.group(1) as int) >= 30) return
        boolean values = folder.name.startsWith('values')
        File outDir = new File(clean, folder.name)
        outDir.mkdirs()
        folder.eachFile { file ->
            File out = new File(outDir, file.name)
            if (!file.name.endsWith('.xml')) { out.bytes = file.bytes; return }
            String t = file.getText('UTF-8')
            // attributes and items the API-29 framework does not know
            t = t.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, n -> knownAttrs.contains(n) ? all : '' }
            t = t.replaceAll(/(?s)<item\s+name="android:(\w+)"[^>]*?(\/>|>.*?<\/item>)/) { all, n, rest -> knownAttrs.contains(n) ? all : '' }
            t = t.replaceAll(/<attr\s+[^>]*?name="android:(\w+)"[^>]*\/>/) { all, n -> knownAttrs.contains(n) ? all.replaceAll(/\s+format="[^"]*"/, '') : '' }
            if (values) {
                t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/) { all, n, val -> macros[n] = val.trim(); '' }
                t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
                // one attr once in a declare-styleable
                t = t.replaceAll(/(?s)(<declare-styleable[^>]*>)(.*?)(<\/declare-styleable>)/) { all, open, body, close ->
                    def seen = [] as Set
                    open + body.replaceAll(/(?s)<attr\s+name="([^"]+)"[^>]*?(\/>|>.*?<\/attr>)/) { a, n, r -> seen.add(n) ? a : '' } + close
                }
            } else {
                t = t.replace('"@id/', '"@+id/')
            }
            out.setText(t, 'UTF-8')
        }
    }
    stamp.text = 'ok'
    clean
}

def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true
handler.language = 'java'
def artifacts = new LinkedHashSet()
def resDirs = []
def assetDirs = []   // the libraries' assets, packaged with the app's as an Android build does
def libraries = []   // [package, R.txt]
def chosenAll = [:]
compileSet.each { ga, v -> chosenAll[ga] = [v, 'compile'] }
testSet.each { ga, v -> chosenAll[ga] = [v, 'test'] }
chosenAll.each { ga, vs ->
    def (v, scope) = vs
    File f = files["$ga:$v".toString()]
    if (f == null) return
    def (g, a) = ga.split(':')
    def add = { String aid, File file ->
        def art = new org.apache.maven.artifact.DefaultArtifact(g, aid, v, scope, 'jar', null, handler)
        art.file = file
        artifacts << art
    }
    if (f.name.endsWith('.aar')) {
        File dir = unpack(ga, v, f)
        File classes = new File(dir, 'classes.jar')
        if (classes.exists()) add(a, classes)
        new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { add(a + '__' + it.name - '.jar', it) }
        if (scope == 'compile') {
            File r = sanitize(dir)
            if (r != null && r.list()?.length) resDirs << r
            if (new File(dir, 'assets').isDirectory()) assetDirs << new File(dir, 'assets')
            File manifest = new File(dir, 'AndroidManifest.xml')
            File rtxt = new File(dir, 'R.txt')
            if (manifest.exists() && rtxt.exists() && rtxt.length() > 0) {
                def pm = manifest.text =~ /package="([^"]+)"/
                if (pm.find()) libraries << [pm.group(1), rtxt]
            }
        }
    } else {
        add(a, f)
    }
}
// material's macros, inlined where they are used
if (macros) {
    resDirs.each { File r ->
        r.eachFileRecurse { File x ->
            if (!x.name.endsWith('.xml')) return
            String t = x.getText('UTF-8')
            if (!t.contains('@macro/')) return
            3.times { t = t.replaceAll(/@macro\/([\w.]+)/) { all, n -> macros[n] ?: all } }
            x.setText(t, 'UTF-8')
        }
    }
}
// what Maven resolved itself (plain dependencies) stays, unless the closure holds that module
def keep = project.artifacts.findAll { art -> !chosenAll.containsKey("${art.groupId}:${art.artifactId}".toString()) && !(art.type in ['aar']) }
def all = new LinkedHashSet(keep)
all.addAll(artifacts)
project.setResolvedArtifacts(all)
new File(target, 'android').mkdirs()
new File(target, 'android/resolved-android-deps.txt').text = chosenAll.collect { ga, vs -> "$ga:${vs[0]} (${vs[1]})" }.sort().join('\n') + '\n'
log "${artifacts.size()} library files on the class path (${compileSet.size()} compile, ${testSet.size()} test modules)"

// ---------- 3. aapt: R.java, R.txt and the resource APK ----------
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
// aapt takes one assets folder: the libraries' and then the app's (which wins) are merged into one
File assets = new File(target, 'android/assets')
assets.deleteDir()
(assetDirs + new File(base, 'src/main/assets')).findAll { it.isDirectory() }.each { File from ->
    from.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
        File to = new File(assets, from.toPath().relativize(f.toPath()).toString())
        to.parentFile.mkdirs()
        to.bytes = f.bytes
    }
}
File rOut = new File(target, 'generated-sources/r')
rOut.deleteDir(); rOut.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path, '-I', frameworkApk,
           '-J', rOut.path, '-F', new File(target, 'android/resources.ap_').path,
           '--output-text-symbols', new File(target, 'android').path,
           '--min-sdk-version', props['android.minSdk'] ?: '24', '--target-sdk-version', props['android.targetSdk'] ?: '34']
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
if (assets.isDirectory()) cmd += ['-A', assets.path]
def proc = cmd.execute()
def err = new StringBuilder()
proc.consumeProcessOutput(new StringBuilder(), err)
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + err)

// R.txt of the app: type -> name -> value
def appSymbols = [:].withDefault { [:] }
new File(target, 'android/R.txt').eachLine { line ->
    def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m.find()) appSymbols[m.group(2)][m.group(3)] = m.group(4)
}
String appPackage = (manifest.text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null }
File appR = new File(rOut, appPackage.replace('.', '/') + '/R.java')
// the project's own packages that import their own R share the app's table
(props['android.rPackages'] ?: '').split(/\s+/).findAll { it }.each { pkg ->
    File f = new File(rOut, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = appR.text.replaceFirst(/package [\w.]+;/, "package $pkg;")
}
// each library's R: only its own symbols, with the ids aapt gave the app
def libSymbols = [:].withDefault { [:].withDefault { [:] } }
def styleables = [:].withDefault { [:] }
libraries.each { pkg, File rtxt ->
    if (pkg == appPackage) return
    String arr = null
    rtxt.eachLine { line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
        if (!m.find()) return
        String type = m.group(2), name = m.group(3), val = m.group(4)
        if (type == 'styleable') {
            if (val.startsWith('{')) { arr = name; styleables[pkg][name] = [ids: val, attrs: [:]] }
            else if (arr && name.startsWith(arr + '_')) styleables[pkg][arr].attrs[name] = val
            return
        }
        libSymbols[pkg][type][name] = val
    }
}
(libSymbols.keySet() + styleables.keySet()).each { pkg ->
    def sb = new StringBuilder("package $pkg;\n\npublic final class R {\n")
    libSymbols[pkg].each { type, names ->
        sb << "  public static final class $type {\n"
        names.each { n, val -> if (appSymbols[type][n]) sb << "    public static final int $n = ${appSymbols[type][n]};\n" }
        sb << "  }\n"
    }
    if (styleables[pkg]) {
        sb << "  public static final class styleable {\n"
        styleables[pkg].each { String arr, st ->
            def libIds = st.ids.replaceAll(/[{}\s]/, '').split(',').findAll { it }
            def attrs = st.attrs.findAll { n, i -> (i as int) < libIds.size() }.collect { n, i ->
                String an = n.substring(arr.length() + 1)
                String id = an.startsWith('android_') ? libIds[i as int] : (appSymbols['attr'][an] ?: libIds[i as int])
                [name: n, id: Long.decode(id)]
            }.sort { it.id }
            sb << "    public static final int[] $arr = { ${attrs.collect { String.format('0x%08x', it.id) }.join(', ')} };\n"
            attrs.eachWithIndex { at, i -> sb << "    public static final int ${at.name} = $i;\n" }
        }
        sb << "  }\n"
    }
    sb << "}\n"
    File f = new File(rOut, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = sb.toString()
}
log "R classes: $appPackage, ${(props['android.rPackages'] ?: '').trim().split(/\s+/).size()} own packages, ${libSymbols.size()} libraries"

// Robolectric reads the resource APK and the manifest through this file
File tc = new File(target, 'test-classes/com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
tc.text = "android_merged_manifest=${manifest.absolutePath}\nandroid_resource_apk=${new File(target, 'android/resources.ap_').absolutePath}\n" +
    "android_custom_package=$appPackage\n" + (assets.isDirectory() ? "android_merged_assets=${assets.absolutePath}\n" : '')

// ---------- 4. sources: src/main/java less the exclusion list ----------
def globs = (props['android.exclude'] ?: '').readLines()*.trim().findAll { it && !it.startsWith('#') }
File srcRoot = new File(base, 'src/main/java')
def patterns = globs.collect { String gl ->
    if (new File(srcRoot, gl).isDirectory()) gl = gl.replaceAll('/$', '') + '/**'
    def rx = new StringBuilder()
    for (int i = 0; i < gl.length(); i++) {
        char c = gl.charAt(i)
        if (c == '*' as char && i + 1 < gl.length() && gl.charAt(i + 1) == '*' as char) {
            if (i + 2 < gl.length() && gl.charAt(i + 2) == '/' as char) { rx << '(.*/)?'; i += 2 } else { rx << '.*'; i++ }
        } else if (c == '*' as char) rx << '[^/]*'
        else if (c == '?' as char) rx << '[^/]'
        else rx << java.util.regex.Pattern.quote(c as String)
    }
    java.util.regex.Pattern.compile(rx.toString())
}
// no stale classes: an excluded file's old class must not satisfy its callers
new File(target, 'classes').deleteDir()
File filtered = new File(target, 'filtered-src')
filtered.deleteDir()
int kept = 0, left = 0
Path srcPath = srcRoot.toPath()
srcRoot.eachFileRecurse { File f ->
    if (!f.isFile()) return
    String rel = srcPath.relativize(f.toPath()).toString().replace('\\', '/')
    if (patterns.any { it.matcher(rel).matches() }) { left++; return }
    Path link = filtered.toPath().resolve(rel)
    Files.createDirectories(link.parent)
    Files.createSymbolicLink(link, f.toPath().toAbsolutePath())
    kept++
}
filtered.mkdirs()
def roots = project.compileSourceRoots
roots.clear()
roots << filtered.path
File stubs = new File(base, 'stubs')
if (stubs.isDirectory()) roots << stubs.path
roots << rOut.path
log "sources: $kept files compiled, $left excluded"
