// Resource step of the Maven build (run by exec-maven-plugin in generate-sources):
// unpacks the AARs Maven resolved, makes their resources readable by Debian's aapt v1,
// puts their classes on the class paths, links all resources with aapt and writes R classes.
// args: <framework-res.apk> <extra app package>...
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidRes {
    /**
     * All inputs and outputs are resolved against target under the working directory, so the step
     * must run from the project root.
     */
    static final Path T = Paths.get("target");

    public static void main(String[] args) throws Exception {
        // The framework resource APK goes to aapt as -I, the base that app and library resources
        // link against.
        String framework = args[0];
        List<Path> resDirs = new ArrayList<>();
        // Maps each library's manifest package to its R.txt; the TreeMap writes R classes in
        // package order, and a later AAR with the same package replaces the earlier one.
        Map<String, Path> libPackages = new TreeMap<>();
        // Main AARs give classes and resources; test AARs only add classes, to test-classes.
        for (String kind : new String[]{"main", "test"}) {
            Path list = T.resolve("aars-" + kind + ".txt");
            // A missing list reads as empty, so nothing is unpacked but class files recorded by
            // the last run are still removed below.
            String text = Files.exists(list) ? Files.readString(list).trim() : "";
            Path classesOut = T.resolve(kind.equals("main") ? "classes" : "test-classes");
            // Holds the class-file names unpacked last run, so ones no longer supplied can be
            // deleted.
            Path record = T.resolve("aars/.classes-" + kind + ".files");
            Set<String> previous = Files.exists(record) ? new HashSet<>(Files.readAllLines(record)) : new HashSet<>();
            List<String> extracted = new ArrayList<>();
            for (String aar : text.isEmpty() ? new String[0] : text.split(File.pathSeparator)) {
                Path aarPath = Paths.get(aar);
                // For example, lib-1.0.aar unpacks to target/aars/lib-1.0.
                Path dir = T.resolve("aars").resolve(aarPath.getFileName().toString().replaceAll("\\.aar$", ""));
                Path stamp = dir.resolve(".stamp");
                // Size plus modification millis; a change in either re-extracts the AAR, and the
                // stamp is written last so an interrupted extraction is redone next run.
                String sig = Files.size(aarPath) + ":" + Files.getLastModifiedTime(aarPath).toMillis();
                if (!Files.exists(stamp) || !Files.readString(stamp).equals(sig)) {
                    // Clearing first keeps files dropped from a newer AAR from lingering.
                    deleteTree(dir);
                    unzip(aarPath, dir, null);
                    if (Files.isDirectory(dir.resolve("res"))) fixTree(dir.resolve("res"));
                    Files.writeString(stamp, sig);
                }
                List<Path> jars = new ArrayList<>();
                if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs")))
                    try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
                // Jars are unpacked on every run, so extracted lists this run's names even when
                // the AAR was not re-extracted.
                for (Path jar : jars) unzip(jar, classesOut, extracted);
                Path res = dir.resolve("res");
                // Only main AARs whose res holds at least one regular file are linked and can get
                // an R class.
                if (kind.equals("main") && Files.isDirectory(res) && nonEmpty(res)) {
                    resDirs.add(res);
                    // A res-bearing AAR without AndroidManifest.xml aborts the build with an
                    // exception.
                    String manifest = Files.readString(dir.resolve("AndroidManifest.xml"));
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                    // Without R.txt the library's resources are still linked, but no library R
                    // class is written.
                    if (m.find() && Files.exists(dir.resolve("R.txt"))) libPackages.put(m.group(1), dir.resolve("R.txt"));
                }
            }
            // Example: last run recorded a/A.class and a/B.class, this run extracted only
            // a/A.class, so a/B.class is deleted.
            previous.removeAll(extracted);
            for (String gone : previous) Files.deleteIfExists(classesOut.resolve(gone));
            Files.createDirectories(record.getParent());
            Files.write(record, extracted);
        }

        // App resources are copied fresh and fixed in the copy, so src/main/res is never
        // rewritten.
        Path appRes = T.resolve("res-app-0");
        deleteTree(appRes);
        copyTree(Paths.get("src/main/res"), appRes);
        fixTree(appRes);
        Files.copy(Paths.get("src/main/AndroidManifest.xml"), T.resolve("AndroidManifest.xml"), StandardCopyOption.REPLACE_EXISTING);

        Path aaptOut = T.resolve("aapt");
        Files.createDirectories(aaptOut.resolve("java"));
        // --auto-add-overlay lets a later -S directory add resources the earlier ones lack instead
        // of failing.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "--auto-add-overlay",
                "-M", T.resolve("AndroidManifest.xml").toString(), "-I", framework, "-S", appRes.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(Paths.get("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
        // -m creates package directories under -J; aapt writes the combined symbol table as R.txt
        // in target/aapt and the linked resources to resources.ap_.
        cmd.addAll(Arrays.asList("-m", "-J", aaptOut.resolve("java").toString(), "--output-text-symbols", aaptOut.toString(), "-F", T.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before R classes are made from a stale R.txt.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        List<String> symbols = Files.readAllLines(aaptOut.resolve("R.txt"));
        Path rOut = T.resolve("generated-sources/r");
        // Wiped first so an R class for a package no longer present does not survive.
        deleteTree(rOut);
        String manifest = Files.readString(T.resolve("AndroidManifest.xml"));
        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        // If the manifest has no package attribute, group(1) below throws IllegalStateException.
        pm.find();
        Set<String> appPackages = new LinkedHashSet<>();
        appPackages.add(pm.group(1));
        // Extra arguments name further packages that get the full R class; the set drops
        // duplicates and keeps the manifest package first.
        appPackages.addAll(Arrays.asList(args).subList(1, args.length));
        for (String pkg : appPackages) writeR(rOut, pkg, symbols, null, true);
        for (Map.Entry<String, Path> e : libPackages.entrySet()) {
            // A library sharing an app package is already covered by the full R class.
            if (appPackages.contains(e.getKey())) continue;
            Set<String> own = new HashSet<>();
            for (String line : Files.readAllLines(e.getValue())) {
                String[] f = line.split(" ");
                // A line such as int string app_name 0x7f0a0001 yields the key "string app_name";
                // lines with fewer than three fields are skipped.
                if (f.length > 2) own.add(f[1] + " " + f[2]);
            }
            // Library fields take their values from the app-wide symbol table, not the library's
            // own R.txt, so they match resources.ap_.
            if (!own.isEmpty()) writeR(rOut, e.getKey(), symbols, own, false);
        }

        Path cfg = T.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Absolute paths keep the file usable whatever the working directory of the test run.
        Files.writeString(cfg, "android_merged_manifest=" + T.resolve("AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_resource_apk=" + T.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + pm.group(1) + "\n");
    }

    /** One R class; `only` limits it to a library's own symbols (type + name). */
    static void writeR(Path out, String pkg, List<String> symbols, Set<String> only, boolean constant) throws IOException {
        // The TreeMap sorts the nested type classes by name; fields keep the order of R.txt.
        Map<String, StringBuilder> types = new TreeMap<>();
        String mod = constant ? "public static final " : "public static ";
        for (String line : symbols) {
            String[] f = line.split(" ", 4);
            if (f.length < 4 || (only != null && !only.contains(f[1] + " " + f[2]))) continue;
            // The split limit of 4 keeps an array value in one field, and removing spaces turns "{
            // 0x1, 0x2 }" into the initializer {0x1,0x2} for an int[] field.
            String value = f[3].replace(" ", "");
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    ").append(mod).append(f[0]).append(' ').append(f[2]).append('=').append(value).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        sb.append("}\n");
        // For example, package a.b writes a/b/R.java under the output root.
        Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb);
    }

    /** aapt v1 fix-ups for aapt2-only syntax (set A needs these three). */
    static void fixTree(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String x = Files.readString(f), y = x;
                // values and qualified folders such as values-v21 hold declarations; other folders
                // hold references.
                boolean values = f.getParent().getFileName().toString().startsWith("values");
                if (values) {
                    y = y.replaceAll("<id name=", "<item type=\"id\" name=");
                    // This line and the next drop format from android: attributes, whichever side
                    // of name it is written on.
                    y = y.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
                    y = y.replaceAll("(<attr name=\"android:[^\"]*\") format=\"[^\"]*\"", "$1");
                } else {
                    // @+id/ both references and declares the id, so a reference to an id declared
                    // nowhere else still links.
                    y = y.replace("\"@id/", "\"@+id/");
                }
                // Files are rewritten only when changed; the rewrites are idempotent, so a second
                // pass over fixed files changes nothing.
                if (!y.equals(x)) Files.writeString(f, y);
            }
        }
    }

    static boolean nonEmpty(Path dir) throws IOException {
        // Only regular files count; a tree of empty directories is empty.
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void unzip(Path zip, Path to, List<String> names) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path out = to.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves the target directory, such as ../x, are
                // skipped.
                if (!out.startsWith(to.normalize())) continue;
                Files.createDirectories(out.getParent());
                // A later jar overwrites an entry of the same name from an earlier one.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                if (names != null) names.add(e.getName());
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            // Files.walk lists a directory before its contents, so directories exist before their
            // files are copied.
            for (Path p : s.collect(Collectors.toList())) {
                Path q = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(q);
                else Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts a/b before a, so contents are deleted before their directory.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
