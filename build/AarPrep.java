// Build step run by the pom (exec-maven-plugin, generate-sources): puts the AndroidX AARs that
// maven-dependency-plugin copied to target/aars (and target/test-aars) on the class paths, merges
// their resources with the app's through Debian's aapt, and writes the app's R, each library's R
// and the resource apk that Robolectric reads. JDK only.
// Usage: java build/AarPrep.java <project dir> <framework-res.apk>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All paths live in static fields that main sets before calling any helper; stamp reads manifest
 * and appRes, frameworkAttrs reads framework, and writeLibraryR writes under gen, so the helpers
 * only work after main's first assignments.
 */
public class AarPrep {
    static Path base, target, classes, testClasses, prep, gen, manifest, appRes;
    static String framework;

    public static void main(String[] args) throws Exception {
        // args[0] is the project directory; args[1], the framework apk, goes unchanged to aapt's
        // -I and to the dump in frameworkAttrs.
        base = Paths.get(args[0]).toAbsolutePath();
        framework = args[1];
        target = base.resolve("target");
        classes = target.resolve("classes");
        testClasses = target.resolve("test-classes");
        prep = target.resolve("aarprep");
        gen = target.resolve("generated-sources/aapt");
        manifest = base.resolve("src/main/AndroidManifest.xml");
        appRes = base.resolve("src/main/res");
        // Both lists are sorted by path, so the stamp, the order of the -S arguments and the order
        // of unpacking are the same on every run; a missing directory gives an empty list.
        List<Path> aars = list(target.resolve("aars"));
        List<Path> testAars = list(target.resolve("test-aars"));

        String stamp = stamp(aars, testAars);
        Path stampFile = prep.resolve("stamp");
        // The step is skipped only when the saved stamp matches and the androidx/core directory
        // still exists under classes, so cleaning target/classes forces a rerun even when nothing
        // else changed.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(classes.resolve("androidx/core/R.class").getParent())) {
            System.out.println("[aarprep] up to date");
            return;
        }
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        Files.createDirectories(gen);
        // The attribute set is read once, before the loop, because fixValues checks every values
        // file of every AAR against it.
        Set<String> frameworkAttrs = frameworkAttrs();

        List<String> resDirs = new ArrayList<>();
        Map<String, Path> libRTxt = new LinkedHashMap<>();
        for (Path aar : aars) {
            // The AAR's file name without ".aar" names its unpack directory and prefixes its
            // kotlin_module files in unjar.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = prep.resolve("aar").resolve(name);
            // The unpack directory is emptied first so that resources or an R.txt from an earlier
            // copy of the AAR cannot linger; class files are not cleaned but overwritten one by
            // one.
            deleteTree(out);
            Files.createDirectories(out);
            String pkg = null;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Jars from later AARs in sorted order overwrite same-named class files from
                    // earlier ones in target/classes.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes, name);
                    } else if (n.startsWith("res/")) {
                        Path dest = out.resolve(n);
                        Files.createDirectories(dest.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // Only XML directly inside a values folder, such as
                        // res/values-v21/attrs.xml, is rewritten; every other resource is copied
                        // byte for byte.
                        if (n.matches("res/values[^/]*/[^/]+\\.xml")) {
                            data = fixValues(new String(data, StandardCharsets.UTF_8), frameworkAttrs)
                                    .getBytes(StandardCharsets.UTF_8);
                        }
                        Files.write(dest, data);
                    } else if (n.equals("R.txt")) {
                        // No replace option is needed because out was deleted and recreated above.
                        Files.copy(zip.getInputStream(e), out.resolve("R.txt"));
                    } else if (n.equals("AndroidManifest.xml")) {
                        String m = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        // Only the first package attribute is taken; without one, pkg stays null
                        // and no library R is written for this AAR.
                        Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                        if (mm.find()) pkg = mm.group(1);
                    }
                }
            }
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res").toString());
            // A library R needs a package, a non-empty R.txt, and a package other than the app's
            // own, whose R aapt writes; a second AAR with the same package replaces the first's
            // R.txt in the map.
            if (pkg != null && Files.exists(out.resolve("R.txt")) && Files.size(out.resolve("R.txt")) > 0
                    && !pkg.equals("tech.jalnerex.tv")) {
                libRTxt.put(pkg, out.resolve("R.txt"));
            }
        }
        // Test AARs contribute only their jars, to target/test-classes; their resources, R.txt and
        // manifest are not read.
        for (Path aar : testAars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), testClasses, name);
                    }
                }
            }
        }

        // One aapt call: the app's resources first, every library's as overlays.
        Files.createDirectories(prep);
        // -m makes aapt write R.java under package directories in gen, --auto-add-overlay lets
        // overlays add resources the app lacks, and --output-text-symbols writes the R.txt that
        // the id table below reads.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework, "-F", prep.resolve("resources.ap_").toString(),
                "-J", gen.toString(), "--output-text-symbols", prep.toString()));
        // aapt gives the left-most -S directory precedence, so an app resource wins over a library
        // resource with the same type and name.
        if (Files.isDirectory(appRes)) {
            cmd.add("-S");
            cmd.add(appRes.toString());
        }
        for (String d : resDirs) {
            cmd.add("-S");
            cmd.add(d);
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A failed aapt run stops the step before any library R or the stamp is written, so the
        // next build runs again.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> appIds = new HashMap<>();
        for (String line : Files.readAllLines(prep.resolve("R.txt"))) {
            // A line such as "int drawable icon 0x7f020001" splits into four fields, the limit
            // keeping the value whole; only plain int lines are kept, keyed "drawable/icon", so
            // int[] styleable arrays stay out.
            String[] f = line.split(" ", 4);
            if (f.length == 4 && f[0].equals("int")) appIds.put(f[1] + "/" + f[2], f[3]);
        }
        for (Map.Entry<String, Path> e : libRTxt.entrySet()) {
            writeLibraryR(e.getKey(), e.getValue(), appIds);
        }

        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Robolectric reads this file from the test class path; the manifest key points at the
        // app's own manifest and the apk key at the file aapt just wrote.
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + prep.resolve("resources.ap_") + "\n"
                + "android_custom_package=tech.jalnerex.tv\n");
        // The stamp is written last, so it only records runs that got through aapt and every
        // library R.
        Files.writeString(stampFile, stamp);
        System.out.println("[aarprep] " + aars.size() + " AARs, " + libRTxt.size() + " library R classes");
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(x -> x.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static String stamp(List<Path> aars, List<Path> testAars) throws IOException {
        StringBuilder sb = new StringBuilder();
        // An AAR counts as changed only when its file name or byte size changes; the app side adds
        // the modification time of the manifest and of every path under res, directories included.
        for (Path a : aars) sb.append(a.getFileName()).append(Files.size(a)).append('\n');
        for (Path a : testAars) sb.append(a.getFileName()).append(Files.size(a)).append('\n');
        sb.append(Files.getLastModifiedTime(manifest)).append('\n');
        if (Files.isDirectory(appRes)) {
            try (Stream<Path> s = Files.walk(appRes)) {
                // Sorting keeps the stamp independent of the order in which the file system lists
                // entries.
                for (Path f : s.sorted().collect(Collectors.toList())) {
                    sb.append(f).append(Files.getLastModifiedTime(f)).append('\n');
                }
            }
        }
        return sb.toString();
    }

    static Set<String> frameworkAttrs() throws Exception {
        // Errors are merged into the parsed output, and lines without a match are ignored; a dump
        // with no matching lines gives an empty set, and fixValues then removes every android:
        // attribute declaration and style item.
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework).redirectErrorStream(true).start();
        Set<String> attrs = new HashSet<>();
        Pattern pat = Pattern.compile("android:attr/([A-Za-z0-9_]+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            String line;
            while ((line = r.readLine()) != null) {
                Matcher m = pat.matcher(line);
                if (m.find()) attrs.add(m.group(1));
            }
        }
        p.waitFor();
        return attrs;
    }

    // aapt1 reads neither the <id name="x"/> short form nor framework attributes newer than its apk.
    static String fixValues(String xml, Set<String> frameworkAttrs) {
        // For example, <id name="title"/> becomes <item type="id" name="title"/>; an id element
        // with a body or other attributes does not match and stays.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        Matcher m = Pattern.compile("<attr name=\"android:([A-Za-z0-9_]+)\"\\s*/>").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            // quoteReplacement keeps a known declaration exactly as written, with any $ or \ taken
            // literally; an unknown one is replaced by nothing.
            m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        }
        m.appendTail(sb);
        // Style items setting such attributes (the splash screen's, API 31) go the same way.
        m = Pattern.compile("<item name=\"android:([A-Za-z0-9_]+)\"[^>]*>[^<]*</item>").matcher(sb.toString());
        sb = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static void unjar(InputStream in, Path dest, String aarName) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        ZipEntry e;
        while ((e = zin.getNextEntry()) != null) {
            String n = e.getName();
            // Every jar carries its own manifest, signature files and module-info.class, and in
            // the shared output directory each copy would overwrite the last.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")
                    || n.endsWith("module-info.class")) {
                continue;
            }
            if (n.matches("META-INF/[^/]+\\.kotlin_module")) {
                // Library modules share file names (e.g. "runtime_release"): keep each under its AAR's name.
                n = "META-INF/" + aarName + "__" + n.substring("META-INF/".length());
            }
            Path out = dest.resolve(n);
            Files.createDirectories(out.getParent());
            // REPLACE_EXISTING lets a later jar or a rerun overwrite a file that was already
            // unpacked.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // A library's R: the merged ids under the library's package, styleables rebuilt in id order.
    static void writeLibraryR(String pkg, Path rTxt, Map<String, String> appIds) throws IOException {
        // The TreeMap puts the nested type classes in alphabetical order.
        Map<String, StringBuilder> types = new TreeMap<>();
        List<String> lines = Files.readAllLines(rTxt);
        Map<String, List<String>> styleableArrays = new LinkedHashMap<>();
        Map<String, String[]> arrayValues = new HashMap<>();
        // The first pass collects each styleable array and its old ids, so "int[] styleable Foo {
        // 0x10, 0x20 }" gives ["0x10", "0x20"]; empty braces give no ids.
        for (String line : lines) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            if (f[0].equals("int[]") && f[1].equals("styleable")) {
                styleableArrays.put(f[2], new ArrayList<>());
                String v = f[3].replaceAll("[{}\\s]", "");
                arrayValues.put(f[2], v.isEmpty() ? new String[0] : v.split(","));
            }
        }
        for (String line : lines) {
            String[] f = line.split(" ", 4);
            if (f.length < 4 || !f[0].equals("int")) continue;
            if (f[1].equals("styleable")) {
                String owner = null;
                // The owner is the longest array name that prefixes the entry, so Foo_Bar_baz
                // belongs to Foo_Bar rather than Foo when both arrays exist; an entry with no
                // owner is dropped.
                for (String s : styleableArrays.keySet()) {
                    if (f[2].startsWith(s + "_") && (owner == null || s.length() > owner.length())) owner = s;
                }
                if (owner != null) styleableArrays.get(owner).add(f[2].substring(owner.length() + 1) + ":" + f[3]);
                continue;
            }
            // Every other int takes the merged id aapt gave in the app's R.txt; a name missing
            // there becomes 0.
            String id = appIds.getOrDefault(f[1] + "/" + f[2], "0");
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static int ").append(f[2]).append(" = ").append(id).append(";\n");
        }
        StringBuilder styleable = new StringBuilder();
        for (Map.Entry<String, List<String>> e : styleableArrays.entrySet()) {
            String[] old = arrayValues.get(e.getKey());
            List<long[]> children = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (String c : e.getValue()) {
                String child = c.substring(0, c.lastIndexOf(':'));
                int index = Integer.parseInt(c.substring(c.lastIndexOf(':') + 1).trim());
                String id;
                // An android_ child keeps the id the library's own array held at its old index, or
                // 0 if that index lies past the array's end; any other child takes its merged attr
                // id.
                if (child.startsWith("android_")) {
                    id = index < old.length ? old[index] : "0";
                } else {
                    id = appIds.getOrDefault("attr/" + child, "0");
                }
                // Each id is paired with the child's position in names, so the name can still be
                // found after sorting.
                children.add(new long[] {Long.decode(id), names.size()});
                names.add(child);
            }
            // For example, children b (0x7f040002) and a (0x01010000) give { 0x01010000,
            // 0x7f040002 } with Foo_a = 0 and Foo_b = 1; children with id 0 sort first.
            children.sort(Comparator.comparingLong(a -> a[0]));
            styleable.append("    public static int[] ").append(e.getKey()).append(" = {");
            for (int i = 0; i < children.size(); i++) {
                styleable.append(i == 0 ? " " : ", ").append(String.format("0x%08x", children.get(i)[0]));
            }
            styleable.append(" };\n");
            for (int i = 0; i < children.size(); i++) {
                styleable.append("    public static int ").append(e.getKey()).append('_')
                        .append(names.get((int) children.get(i)[1])).append(" = ").append(i).append(";\n");
            }
        }
        // The styleable class is added only when some array was found, and the TreeMap sorts it in
        // among the other types.
        if (styleable.length() > 0) types.put("styleable", styleable);
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet()) {
            src.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        }
        src.append("}\n");
        // For example, the package androidx.core gives androidx/core/R.java under gen, beside the
        // R that aapt writes for the app.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src.toString());
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes children before their parents, so each directory is empty when
            // its turn comes.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
