// Build step run by exec-maven-plugin (JDK only): unpacks the .aar libraries, stages their resources and the app's
// for Debian's aapt (API 29 framework), runs aapt, writes each library's R from its R.txt with the app's ids,
// and writes the test config that Robolectric reads.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Prepare {
    /**
     * Project directory from the first argument and its target folder; main sets both before any
     * helper that reads them runs.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        // The test list goes first, deduplicated, then main libraries not already in it are
        // appended, so each .aar is handled once.
        Set<String> main = new LinkedHashSet<>(list(target.resolve("aar-main.txt")));
        List<String> all = new ArrayList<>(new LinkedHashSet<>(list(target.resolve("aar-test.txt"))));
        for (String m : main) if (!all.contains(m)) all.add(m);
        // Runs first and needs base and target set above.
        linkKotlinSources();
        Path stage = target.resolve("stage");
        // Cleared each run so resources of a library no longer listed are not staged again.
        deleteTree(stage);
        List<Path> resDirs = new ArrayList<>();
        Path appRes = stage.resolve("app");
        copyRes(base.resolve("src/main/res"), appRes, true);
        resDirs.add(appRes);
        Map<String, Path> libR = new LinkedHashMap<>();
        for (String aar : all) {
            // Blank or non-.aar entries such as plain jars are skipped.
            if (aar.isEmpty() || !aar.endsWith(".aar")) continue;
            // Classes of main libraries go to target/classes, the rest only to
            // target/test-classes.
            Path out = main.contains(aar) ? target.resolve("classes") : target.resolve("test-classes");
            // For example libs/foo-1.0.aar is unpacked to target/aar/foo-1.0 and staged as
            // stage/foo-1.0.
            String name = Paths.get(aar).getFileName().toString().replace(".aar", "");
            Path unpacked = target.resolve("aar").resolve(name);
            unzip(Paths.get(aar), unpacked);
            for (Path jar : jars(unpacked)) unzipClasses(jar, out);
            if (Files.isDirectory(unpacked.resolve("res"))) {
                Path staged = stage.resolve(name);
                copyRes(unpacked.resolve("res"), staged, false);
                resDirs.add(staged);
            }
            Path manifest = unpacked.resolve("AndroidManifest.xml");
            Path rtxt = unpacked.resolve("R.txt");
            // Only a library with a manifest and a non-empty R.txt gets an R class; putIfAbsent
            // keeps the first library listed for a package.
            if (Files.exists(manifest) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) libR.putIfAbsent(m.group(1), rtxt);
            }
        }
        // aapt 1 can't take forward @id/ references: declare every id once, at the lowest priority.
        Set<String> ids = new TreeSet<>();
        // Matches only declarations (@+id/name); the TreeSet keeps each name once and in sorted
        // order.
        Pattern idRef = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        for (Path dir : resDirs) for (Path f : walk(dir)) if (f.toString().endsWith(".xml")) {
            Matcher m = idRef.matcher(Files.readString(f));
            while (m.find()) ids.add(m.group(1));
        }
        Path idsDir = stage.resolve("zz-ids/values");
        Files.createDirectories(idsDir);
        Files.writeString(idsDir.resolve("ids.xml"), "<resources>\n" + ids.stream()
                .map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
        // Added after every other folder, so it comes last in the -S list.
        resDirs.add(stage.resolve("zz-ids"));

        Path gen = target.resolve("generated-sources/r");
        // Cleared so R classes of libraries no longer listed don't remain.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = target.resolve("symbols");
        Files.createDirectories(symbols);
        // -m puts R.java under package folders in gen, -F writes the resource apk named in the
        // test config, and --output-text-symbols writes the merged R.txt read below.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.toString(), "-F", target.resolve("app.ap_").toString(),
                "--output-text-symbols", symbols.toString()));
        // One -S per folder, in resDirs order: app, then libraries in list order, then zz-ids.
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // Any nonzero exit stops the build here, before anything reads the symbols.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> values = new HashMap<>();
        // Keys are "class name": "int drawable die 0x7f020001" maps "drawable die" to
        // "0x7f020001", and the split limit of 4 keeps a styleable array such as "{ 0x7f010001,
        // 0x7f010002 }" whole.
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] t = line.split(" ", 4);
            if (t.length == 4) values.put(t[1] + " " + t[2], t[3]);
        }
        String appPackage = "com.pelvalix.dice_simulator_baw";
        Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        String r = Files.readString(appR);
        // copyRes moved navigation graphs to xml/, so aapt lists them under xml; this nested class
        // puts them under R.navigation with the same ids.
        StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
        Path navDir = base.resolve("src/main/res/navigation");
        if (Files.isDirectory(navDir)) for (Path f : walk(navDir)) {
            String n = f.getFileName().toString().replace(".xml", "");
            nav.append("        public static final int ").append(n).append("=").append(values.get("xml " + n)).append(";\n");
        }
        // Cuts off R's final closing brace, appends the navigation class, then closes both
        // navigation and R.
        r = r.substring(0, r.lastIndexOf('}')) + nav + "    }\n}\n";
        Files.writeString(appR, r);
        for (Map.Entry<String, Path> e : libR.entrySet()) {
            // The app's own R came from aapt already.
            if (e.getKey().equals(appPackage)) continue;
            writeLibraryR(e.getKey(), e.getValue(), values, gen);
        }
        // Written into test-classes so the file is on the test classpath.
        Path cfg = target.resolve("test-classes/com/android/tools");
        Files.createDirectories(cfg);
        Files.writeString(cfg.resolve("test_config.properties"),
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("app.ap_") + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    // kotlinc has no excludes: link the .kt files that the pom's compiler excludes leave in into target/kotlin-src.
    static void linkKotlinSources() throws IOException {
        Path src = base.resolve("src/main/java"), out = target.resolve("kotlin-src");
        deleteTree(out);
        List<Pattern> excludes = new ArrayList<>();
        Matcher m = Pattern.compile("<exclude>([^<]+)</exclude>").matcher(Files.readString(base.resolve("pom.xml")));
        while (m.find()) excludes.add(Pattern.compile(m.group(1).trim().replace(".", "\\.")
                .replace("**/", "\0").replace("**", "\1").replace("*", "[^/]*").replace("\0", "(.*/)?").replace("\1", ".*")));
        for (Path f : walk(src)) {
            String rel = src.relativize(f).toString().replace('\\', '/');
            if (!rel.endsWith(".kt") || excludes.stream().anyMatch(x -> x.matcher(rel).matches())) continue;
            Files.createDirectories(out.resolve(rel).getParent());
            // A link, not a copy, so edits to a linked source need no rerun.
            Files.createSymbolicLink(out.resolve(rel), f);
        }
    }

    /**
     * Rebuilds a library's R with the merged build's values: each R.txt entry takes the value aapt
     * gave the same class and name, and entries with none are dropped.
     */
    static void writeLibraryR(String pkg, Path rtxt, Map<String, String> values, Path gen) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] t = line.split(" ", 4);
            // Lines without a name are skipped.
            if (t.length < 3) continue;
            String v = values.get(t[1] + " " + t[2]);
            // copyRes renames android:lStar to lStar, so ColorStateListItem_android_lStar is
            // looked up as ColorStateListItem_lStar.
            if (v == null) v = values.get(t[1] + " " + t[2].replace("_android_", "_"));
            if (v == null) continue;
            // Styleable arrays are int[]; every other entry, including styleable indices, is int.
            String decl = t[0].equals("int[]") ? "int[]" : "int";
            types.computeIfAbsent(t[1], k -> new StringBuilder())
                    .append("    public static ").append(decl).append(' ').append(t[2]).append(" = ").append(v).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        // Classes come out in sorted type order, fields in R.txt order.
        for (Map.Entry<String, StringBuilder> e : types.entrySet())
            sb.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        sb.append("}\n");
        Path dir = gen.resolve(pkg.replace('.', '/'));
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("R.java"), sb.toString());
    }

    // Copies a res folder with the fixes aapt 1 needs.
    static void copyRes(Path from, Path to, boolean app) throws IOException {
        if (!Files.isDirectory(from)) return;
        for (Path f : walk(from)) {
            String rel = from.relativize(f).toString().replace('\\', '/');
            // navigation and qualified folders like navigation-v21 become xml and xml-v21,
            // matching the @navigation/ rewrite below.
            if (rel.startsWith("navigation")) rel = "xml" + rel.substring("navigation".length());
            Path dest = to.resolve(rel);
            Files.createDirectories(dest.getParent());
            if (rel.startsWith("values") && rel.endsWith(".xml")) {
                String s = Files.readString(f);
                // Both the self-closing and the empty-body form of <id> become an <item
                // type="id">.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Declarations of android: attributes lose their format, whichever attribute comes
                // first.
                s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                // Makes the quoted android:lStar name a local attribute, matching the styleable
                // lookup in writeLibraryR.
                s = s.replace("\"android:lStar\"", "\"lStar\"");
                Files.writeString(dest, s);
            } else if (rel.endsWith(".xml")) {
                String s = Files.readString(f);
                s = s.replace("@navigation/", "@xml/").replace("android:lStar", "app:lStar");
                Files.writeString(dest, s);
            } else {
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<Path> jars(Path dir) throws IOException {
        List<Path> out = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) out.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) for (Path f : walk(dir.resolve("libs"))) if (f.toString().endsWith(".jar")) out.add(f);
        return out;
    }

    static void unzip(Path zip, Path to) throws IOException {
        // Cleared first so files of an older unpack don't remain.
        deleteTree(to);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path dest = to.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves the target folder are skipped; directory
                // entries are skipped because createDirectories makes parents.
                if (!dest.startsWith(to) || e.isDirectory()) continue;
                Files.createDirectories(dest.getParent());
                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Does not clear the folder, since many jars share it; a class present in two jars keeps the
     * last one written.
     */
    static void unzipClasses(Path jar, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Each jar's manifest is skipped so they don't overwrite each other in the shared
                // folder.
                if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
                Path dest = to.resolve(e.getName()).normalize();
                if (!dest.startsWith(to)) continue;
                Files.createDirectories(dest.getParent());
                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<String> list(Path f) throws IOException {
        // A missing list file counts as no libraries.
        if (!Files.exists(f)) return List.of();
        // Entries are separated by the platform path separator, as in a classpath; blank entries
        // are dropped.
        return Arrays.stream(Files.readString(f).trim().split(File.pathSeparator)).filter(s -> !s.isBlank()).collect(Collectors.toList());
    }

    static List<Path> walk(Path dir) throws IOException {
        // Regular files only, sorted so staging and aapt arguments come in a fixed order.
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes children before their parent directories.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
