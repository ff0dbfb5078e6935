/*
 * main walks the sorted AARs once, and this pass does three things: it unpacks their classes,
 * filters their resources into per-AAR folders that each add a -S argument for aapt, and gathers
 * each library package's R.txt lines. One aapt run then yields a single merged R.txt. That file
 * becomes a table keyed by "type name", and it supplies the ids for the app's R and for every
 * library R, so all of them agree with resources.ap_. inlineMacros must run on a folder only after
 * copyResource has written all of it.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, run by exec-maven-plugin as a single-file Java program:
 * java tools/AndroidResources.java <target dir> <framework-res.apk>
 *
 * 1. Unpacks the classes of every AAR (target/aar/*.aar, copied there by maven-dependency-plugin)
 *    into target/classes, keeping each AAR's kotlin_module files apart under its own name.
 * 2. Copies each AAR's res/ into target/aar-res, filtered so that Debian's aapt (API 29) reads it.
 * 3. Runs aapt package on src/main/res and those folders: a resources APK and R.txt.
 * 4. Writes the R classes from R.txt: the app's, and one per library package with the symbols of
 *    that library's own R.txt (symbols aapt dropped with their folders get 0 or an empty array).
 * 5. Writes com/android/tools/test_config.properties for Robolectric.
 */
public class AndroidResources {
    /**
     * Used both as the package of the app's R and as android_custom_package in the Robolectric
     * config.
     */
    static final String APP_PACKAGE = "com.zendafen.education.student.score.management.scoredent";
    /** Packages whose R is first-commit code with fixed ids (pinned by src/main/res/values/public.xml). */
    static final Set<String> HAND_WRITTEN_R = Set.of("androidx.cardview");

    /**
     * args[0] is the build's target directory and args[1] the framework APK; base, the target's
     * parent, is the project root holding src/main.
     */
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]).toAbsolutePath();
        String frameworkRes = args[1];
        Path base = target.getParent();
        Path aarDir = target.resolve("aar");
        Path classes = target.resolve("classes");
        Path aarRes = target.resolve("aar-res");
        Path rDir = target.resolve("r");
        Path gen = target.resolve("generated-sources/r");
        // Clearing these stops resources or R classes from an earlier run from surviving; classes
        // and r are kept, and their files are overwritten.
        deleteTree(aarRes);
        deleteTree(gen);
        Files.createDirectories(classes);
        Files.createDirectories(rDir);

        // With several -S folders, aapt gives precedence to the first match from left to right, so
        // the app's res wins over every AAR; --auto-add-overlay lets later folders add resources
        // the app does not have.
        List<String> aaptArgs = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
                "-S", base.resolve("src/main/res").toString()));
        Map<String, Set<String>> librarySymbols = new TreeMap<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorting fixes the order of the -S folders and of class overwrites, so repeated
            // builds behave the same.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // For example, appcompat.aar gives the name appcompat, which names both its resource
            // folder and its renamed kotlin_module files.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = aarRes.resolve(name);
            String manifest = null;
            List<String> symbols = List.of();
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String entry = e.getName();
                    if (e.isDirectory()) continue;
                    if (entry.equals("classes.jar") || (entry.startsWith("libs/") && entry.endsWith(".jar"))) {
                        unpackClasses(zip.getInputStream(e), classes, name);
                    } else if (entry.startsWith("res/")) {
                        // Stripping "res/" turns res/values/values.xml into values/values.xml
                        // under this AAR's folder.
                        copyResource(entry.substring(4), zip.getInputStream(e).readAllBytes(), res);
                    } else if (entry.equals("AndroidManifest.xml")) {
                        manifest = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    } else if (entry.equals("R.txt")) {
                        symbols = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8).lines()
                                .filter(l -> !l.isBlank()).collect(Collectors.toList());
                    }
                }
            }
            // The folder exists only if copyResource wrote at least one file, so an AAR without
            // res/, or with only v30-and-up folders, adds no -S.
            if (Files.isDirectory(res)) {
                inlineMacros(res);
                aaptArgs.add("-S");
                aaptArgs.add(res.toString());
            }
            // Without a manifest the empty string matches nothing, so no library R is written for
            // that AAR.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest == null ? "" : manifest);
            if (m.find() && !symbols.isEmpty() && !HAND_WRITTEN_R.contains(m.group(1))) {
                // Two AARs declaring the same package share one R; the LinkedHashSet drops only
                // lines that are exactly identical.
                librarySymbols.computeIfAbsent(m.group(1), k -> new LinkedHashSet<>()).addAll(symbols);
            }
        }
        // aapt writes its merged R.txt into rDir, which the table below reads, and writes the
        // resource APK to resources.ap_.
        aaptArgs.addAll(List.of("--output-text-symbols", rDir.toString(), "-m", "-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString()));
        Process aapt = new ProcessBuilder(aaptArgs).inheritIO().start();
        // Any nonzero exit stops the build before any R class is written.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> table = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rDir.resolve("R.txt"))) {
            // A limit of 4 keeps an array value such as "{ 0x7f010001, 0x7f010002 }" whole in
            // p[3]; for the line "int id foo 0x7f0b0001" the key is "id foo".
            String[] p = line.split(" ", 4);
            if (p.length == 4) table.put(p[1] + " " + p[2], line);
        }
        // Passing the table's own lines means each app symbol looks itself up and keeps aapt's
        // value.
        writeR(gen, APP_PACKAGE, table.values(), table);
        // A library R lists only its own symbols, but it takes their ids from the merged table, so
        // library code resolves the same ids as the app.
        for (Map.Entry<String, Set<String>> e : librarySymbols.entrySet()) writeR(gen, e.getKey(), e.getValue(), table);

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The assets directory is created, even though it stays empty, because the config points
        // Robolectric at it.
        Files.createDirectories(target.resolve("assets"));
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_merged_assets=" + target.resolve("assets")
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=" + APP_PACKAGE + "\n");
    }

    static void unpackClasses(InputStream jar, Path classes, String aarName) throws IOException {
        try (ZipInputStream in = new ZipInputStream(jar)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String entry = e.getName();
                if (e.isDirectory() || entry.equals("META-INF/MANIFEST.MF") || entry.endsWith("module-info.class")) continue;
                if (entry.startsWith("META-INF/") && entry.endsWith(".kotlin_module")) {
                    // For example, META-INF/x.kotlin_module in appcompat.aar becomes
                    // META-INF/appcompat-x.kotlin_module, with any deeper slashes turned into
                    // dashes.
                    entry = "META-INF/" + aarName + "-" + entry.substring("META-INF/".length()).replace('/', '-');
                }
                Path out = classes.resolve(entry);
                Files.createDirectories(out.getParent());
                // This copies only the current entry, reading up to its end, and leaves the stream
                // open for the next one; a later jar's file replaces an earlier one at the same
                // path.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // --- Resources that Debian's aapt (framework API 29) does not read, and what replaces them ---

    static final Pattern API_30_UP = Pattern.compile(".*-v(3\\d|[4-9]\\d)(-.*)?$");
    /**
     * The leading whitespace is part of the match, so removing a macro also removes its
     * indentation.
     */
    static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    /**
     * This matches only unitless numbers such as 0.5; a value with a unit, such as 16dp, matches
     * neither this pattern nor the fraction one.
     */
    static final Pattern FLOAT_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">(-?[0-9.]+)</dimen>");
    /**
     * This matches values such as 50% or 50%p, which the float pattern cannot match, so the two
     * replacements never overlap.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">(-?[0-9.]+%p?)</dimen>");
    /**
     * Group 1 keeps the attr name, so the replacement drops only the format from references to
     * android: attributes.
     */
    static final Pattern STYLEABLE_ANDROID_FORMAT = Pattern.compile("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");

    /** Writes one file of an AAR's res/ into out, as aapt v1 reads it, or leaves it out. */
    static void copyResource(String path, byte[] content, Path out) throws IOException {
        // Files lying directly under res/ have no folder and are skipped.
        int slash = path.indexOf('/');
        if (slash < 0) return;
        String folder = path.substring(0, slash);
        // For example, values-v31 and drawable-night-v30 are skipped, while values-v29 is kept.
        if (API_30_UP.matcher(folder).matches()) return;
        Path dest = out.resolve(path);
        Files.createDirectories(dest.getParent());
        if (!path.endsWith(".xml")) {
            Files.write(dest, content);
            return;
        }
        String xml = new String(content, StandardCharsets.UTF_8);
        // The API 29 framework defines no android:lStar, so its declaration becomes a local float
        // attr and every use of it is removed.
        xml = xml.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>")
                .replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
        if (folder.startsWith("values")) {
            // Both the self-closing and the empty-bodied id forms become item tags of type id.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("<id name=\"([^\"]+)\">\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            xml = STYLEABLE_ANDROID_FORMAT.matcher(xml).replaceAll("$1");
            // This covers the attribute order in which format comes before name, which the pattern
            // above misses.
            xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
            xml = FLOAT_DIMEN.matcher(xml).replaceAll("<item type=\"dimen\" format=\"float\" name=\"$1\">$2</item>");
            xml = FRACTION_DIMEN.matcher(xml).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        } else {
            // In layouts and other non-values files, "@+id/" makes aapt create the id when no
            // values file declares it.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        Files.writeString(dest, xml);
    }

    /** Replaces each @macro/name in the library's resources by the macro's value and drops the macros. */
    static void inlineMacros(Path res) throws IOException {
        // One map serves every XML file in the library, so a macro can be used in a file other
        // than the one defining it; a name defined twice keeps the last value read.
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        if (macros.isEmpty()) return;
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path f : files) {
            // Macro definitions are removed from every file, including files without uses; every
            // file is rewritten.
            String xml = MACRO.matcher(Files.readString(f)).replaceAll("");
            // Three passes resolve macros whose values name other macros up to three levels deep.
            // An unknown name is left as written, so the loop also ends after three passes.
            for (int i = 0; i < 3 && xml.contains("@macro/"); i++) {
                // quoteReplacement makes any $ or \ in a value literal rather than a group
                // reference.
                xml = use.matcher(xml).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            }
            Files.writeString(f, xml);
        }
    }

    // --- R classes ---

    /** Writes package.R with the given R.txt lines, each taking its value from the merged table. */
    static void writeR(Path gen, String pkg, Collection<String> lines, Map<String, String> table) throws IOException {
        // The TreeMap orders the nested classes by type name, such as attr, id and styleable.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : lines) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            String merged = table.get(p[1] + " " + p[2]);
            String value;
            if (merged != null) value = merged.split(" ", 4)[3];
            else value = p[0].equals("int[]") ? "{ }" : (p[1].equals("styleable") ? p[3] : "0");
            StringBuilder sb = types.computeIfAbsent(p[1], k -> new StringBuilder());
            if (p[0].equals("int[]")) {
                // For example, "{ 0x7f01, 0x7f02 }" becomes "new int[] { 0x7f01, 0x7f02 }", while
                // an empty "{ }" becomes "new int[] { }".
                sb.append("    public static final int[] ").append(p[2]).append(" = ").append(value.replace("{", "new int[] {")).append(";\n");
            } else {
                sb.append("    public static final int ").append(p[2]).append(" = ").append(value).append(";\n");
            }
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet()) {
            java.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        }
        java.append("}\n");
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, java.toString(), StandardCharsets.UTF_8);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each path after its children, so every directory is empty when it
            // is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
