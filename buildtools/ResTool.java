// Build step run by the pom (maven-antrun-plugin): unpacks the AARs Maven copied, jetifies the
// support-library ones, patches their resources for Debian's aapt1, pins the committed R numbers
// through a generated public.xml, runs aapt and writes Robolectric's test_config.properties.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class ResTool {
    /**
     * Path of the app's own R class under src/main/java. publicXml pins only those of its entries
     * that the copied resources define, while the other committed R files are pinned entry for
     * entry.
     */
    static final String APP = "com/MeltaBex/app/R.java";
    /**
     * publicXml reads each of these paths under src/main/java. After aapt runs, its generated copy
     * at the same path is deleted, so only the committed file remains.
     */
    static final String[] COMMITTED = {APP, "androidx/recyclerview/R.java", "androidx/lifecycle/runtime/R.java"};

    public static void main(String[] a) throws Exception {
        // Expects three arguments: the project base directory, the build directory, and the
        // framework resource file passed to aapt with -I. Fewer arguments throw
        // ArrayIndexOutOfBoundsException.
        Path base = Paths.get(a[0]), build = Paths.get(a[1]);
        String frameworkRes = a[2];
        Path aarDir = build.resolve("aar"), classes = build.resolve("classes"), testClasses = build.resolve("test-classes");
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        Set<String> mainNames = new HashSet<>();
        for (String scope : new String[] {"main", "test"}) {
            Path dir = build.resolve("aars").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            for (Path aar : list(dir)) {
                String name = aar.getFileName().toString();
                // Main is walked first, so a test AAR whose file name matches a main one is
                // skipped and only the main copy is unpacked.
                if (scope.equals("test") && mainNames.contains(name)) continue;
                mainNames.add(name);
                // Only AARs named refresh-* are jetified, and the rewritten copy under
                // build/jetified is the one that gets unpacked.
                if (name.startsWith("refresh-")) aar = jetify(aar, build.resolve("jetified").resolve(name));
                Path out = aarDir.resolve(name.replace(".aar", ""));
                // The .done marker is created last, so each AAR is unpacked, extracted and patched
                // once. A run interrupted midway repeats the whole step for that AAR.
                if (!Files.exists(out.resolve(".done"))) {
                    unzip(aar, out);
                    Path target = scope.equals("main") ? classes : testClasses;
                    if (Files.exists(out.resolve("classes.jar"))) unzip(out.resolve("classes.jar"), target);
                    if (Files.isDirectory(out.resolve("libs"))) for (Path jar : list(out.resolve("libs"))) unzip(jar, target);
                    if (Files.isDirectory(out.resolve("res"))) patchRes(out.resolve("res"));
                    Files.createFile(out.resolve(".done"));
                }
                // This sits outside the marker check, so AARs finished in an earlier run still add
                // their res directory and package. Test AARs never contribute resources.
                if (scope.equals("main") && Files.isDirectory(out.resolve("res"))) {
                    resDirs.add(out.resolve("res"));
                    // The manifest must exist. A manifest without a package attribute adds
                    // nothing, and the TreeSet keeps --extra-packages sorted and without
                    // duplicates.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(out.resolve("AndroidManifest.xml")));
                    if (m.find()) packages.add(m.group(1));
                }
            }
        }
        Path res = build.resolve("res");
        // Reverse order deletes files before the directories that hold them, so each directory is
        // empty when its turn comes and no stale resource survives.
        if (Files.exists(res)) try (Stream<Path> old = Files.walk(res)) { old.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); }
        copyTree(base.resolve("src/main/res"), res);
        // Files.writeString creates no directories, so src/main/res must contain a values
        // directory.
        Files.writeString(res.resolve("values/public.xml"), publicXml(base.resolve("src/main/java"), res));
        Path gen = build.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // The -m flag makes package directories under -J for the generated R files. The app res is
        // the first -S, and aapt gives earlier -S directories precedence over the library ones
        // added below.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
                "-J", gen.toString(), "-F", build.resolve("resources.ap_").toString(),
                "-A", base.resolve("src/main/assets").toString(), "--extra-packages", String.join(":", packages),
                "-S", res.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the build before the committed R copies are removed or the test
        // config is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        for (String committed : COMMITTED) Files.deleteIfExists(gen.resolve(committed));
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + build.resolve("resources.ap_") + "\nandroid_custom_package=com.MeltaBex.app\n");
    }

    /** Pins every resource of the committed R classes that the resources define; ids are declared here too. */
    static String publicXml(Path src, Path res) throws IOException {
        Set<String> defined = new HashSet<>();
        Map<String, String> styles = new HashMap<>();
        for (Path dir : list(res)) {
            // The resource type is the directory name before any qualifier: drawable-hdpi gives
            // drawable, and values-v21 gives values.
            String type = dir.getFileName().toString().split("-")[0];
            for (Path f : list(dir)) {
                // Outside values, a file defines one resource named by the text before its first
                // dot, so drawable/ic_back.9.png gives drawable/ic_back.
                if (!type.equals("values")) { defined.add(type + "/" + f.getFileName().toString().split("\\.")[0]); continue; }
                // Matches a tag whose first attributes are an optional type followed by name. For
                // example, <item type="id" name="x" gives id/x and <string name="title" gives
                // string/title, while declare-styleable never matches because \w stops at the
                // hyphen.
                Matcher m = Pattern.compile("<(\\w+)(?: type=\"(\\w+)\")? name=\"([^\"]+)\"").matcher(read(f));
                while (m.find()) {
                    // Dots become underscores as in R field names: style Theme.App is keyed
                    // style/Theme_App, and styles maps Theme_App back to Theme.App.
                    String name = m.group(3).replace('.', '_');
                    defined.add((m.group(2) != null ? m.group(2) : m.group(1)) + "/" + name);
                    if (m.group(1).equals("style")) styles.put(name, m.group(3));
                }
            }
        }
        StringBuilder ids = new StringBuilder(), pub = new StringBuilder();
        for (String file : COMMITTED) {
            boolean app = file.equals(APP);
            String type = null;
            for (String line : Files.readAllLines(src.resolve(file))) {
                Matcher c = Pattern.compile("static final class (\\w+)").matcher(line);
                if (c.find()) type = c.group(1);
                // Only lines that start with the field name, then " = " and a lowercase hex
                // literal, count. The committed R files must keep one field per line in that form.
                Matcher v = Pattern.compile("^\\s*(\\w+) = (0x[0-9a-f]+);").matcher(line);
                // Skips styleable entries and any line before the first nested class.
                if (type == null || type.equals("styleable") || !v.find()) continue;
                String name = v.group(1);
                // Ids from every committed file are declared and pinned without checking defined.
                if (type.equals("id")) ids.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
                else if (app && !defined.contains(type + "/" + name)) continue;
                // Styles are written under their dotted XML name when one was seen, otherwise
                // under the R name.
                String xmlName = type.equals("style") ? styles.getOrDefault(name, name) : name;
                pub.append("  <public type=\"").append(type).append("\" name=\"").append(xmlName)
                        .append("\" id=\"").append(v.group(2)).append("\"/>\n");
            }
        }
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + ids + pub + "</resources>\n";
    }

    /** aapt1 reads neither bare <id/> tags, format on android: attrs in styleables, nor forward @id references. */
    static void patchRes(Path res) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : files.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String s = read(f), t;
                // In values files, a bare <id name="x"/> becomes an item of type id, and a format
                // attribute on an android: attr is dropped whether it comes after or before name.
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    t = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                         .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                         .replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
                } else {
                    // Elsewhere, each ="@id/x becomes ="@+id/x, which declares x where it is used,
                    // so a reference placed ahead of the declaring view still resolves.
                    t = s.replace("=\"@id/", "=\"@+id/");
                }
                if (!t.equals(s)) Files.writeString(f, t);
            }
        }
    }

    static Path jetify(Path in, Path out) throws IOException {
        // Runs only when the output is absent, so later builds reuse the jetified AAR.
        if (!Files.exists(out)) {
            Files.createDirectories(out.getParent());
            Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
                    .transform(Set.of(new FileMapping(in.toFile(), out.toFile())), true);
        }
        return out;
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Directory entries are skipped because parents are created per file. Entries for
                // module-info.class and META-INF/versions stay out of the class directories.
                if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")) continue;
                Path f = out.resolve(n).normalize();
                // An entry whose normalized path leaves out, such as ../x, is skipped.
                if (!f.startsWith(out)) continue;
                Files.createDirectories(f.getParent());
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            // Files.walk yields a directory before its contents, so each target directory exists
            // before its files are copied.
            for (Path f : files.collect(Collectors.toList())) {
                Path t = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(t);
                else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<Path> list(Path dir) throws IOException {
        // Sorting makes AARs, jars and resource directories come in the same order on every run.
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
    }

    static String read(Path f) throws IOException {
        // Returns an empty string for a directory, so the patterns above find nothing; a missing
        // file throws.
        return Files.isDirectory(f) ? "" : new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
    }
}
