// Build step that stands in for the Android Gradle plugin: explodes the AARs that Maven copied,
// puts their classes on the class paths, makes their resources readable by Debian's aapt 1,
// runs aapt for R (app and library packages) and the resource APK that Robolectric reads,
// and compiles the R classes. Run by maven-antrun (see pom.xml) as: java build/Android.java <basedir> <framework-res.apk>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

public class Android {
    /**
     * Both are set once at the start of main and read later by fwStub and the other steps, so main
     * must run before any of them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Path frameworkRes = Paths.get(args[1]);
        Path stamp = target.resolve("android.stamp");
        // The build is skipped only when the stamp exists, -Duptodate=false was not given, and
        // every input (pom.xml, build, manifest, res, assets) is older than the stamp. The stamp
        // is written only at the end of main, after every step has succeeded.
        if (Files.exists(stamp) && !"false".equals(System.getProperty("uptodate"))
                && newest(List.of(base.resolve("pom.xml"), base.resolve("build"), base.resolve("src/main/AndroidManifest.xml"),
                base.resolve("src/main/res"), base.resolve("src/main/assets"))) < Files.getLastModifiedTime(stamp).toMillis()) {
            System.out.println("android: up to date");
            return;
        }
        Path exploded = target.resolve("aar/exploded");
        // Deleting the exploded tree first means an AAR removed from aar/main leaves no resources
        // behind for aapt.
        deleteTree(exploded);
        // Main AAR jars go into target/classes and test AAR jars into test-classes. Only the main
        // list is kept, because only main resources are packaged by aapt.
        List<Path> mainAars = explode(target.resolve("aar/main"), exploded.resolve("main"), target.resolve("classes"));
        explode(target.resolve("aar/test"), exploded.resolve("test"), target.resolve("test-classes"));

        Map<String, String> macros = new HashMap<>();
        // Macros from every AAR are gathered before any rewriteRes call. rewriteRes strips the
        // definitions, and a reference in one AAR may name a macro defined in another.
        for (Path aar : mainAars) collectMacros(aar.resolve("res"), macros);
        List<String> packages = new ArrayList<>();
        // -m writes R.java under package directories, and --auto-add-overlay lets the later -S
        // directories add resources that the app's res lacks. The stub APK is included beside the
        // framework so that lStar resolves.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes.toString(), "-I", fwStub().toString(), "-S", base.resolve("src/main/res").toString()));
        for (Path aar : mainAars) {
            Path res = aar.resolve("res");
            if (!Files.isDirectory(res)) continue;
            rewriteRes(res, macros);
            cmd.add("-S");
            cmd.add(res.toString());
            Path rtxt = aar.resolve("R.txt");
            // Only AARs with a non-empty R.txt get their own R class. The package name is the
            // first package="..." in their manifest, and repeats are dropped, so two AARs of
            // package a.b yield one a.b entry.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
                if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
            }
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // The extra packages are joined with ':', giving R.java for the app and for each library
        // package in rDir. -F writes the resource APK to target/resources.ap_.
        cmd.addAll(List.of("--extra-packages", String.join(":", packages), "-J", rDir.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        run(cmd);

        List<File> rFiles;
        try (Stream<Path> s = Files.walk(rDir)) {
            // The R sources are listed only after aapt has finished, since aapt creates them.
            rFiles = s.filter(p -> p.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList());
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            // The R classes compile straight into target/classes with annotation processing off,
            // beside the exploded AAR classes.
            boolean ok = javac.getTask(null, fm, null, List.of("-nowarn", "-proc:none", "--release", "17", "-d",
                    target.resolve("classes").toString()), null, fm.getJavaFileObjectsFromFiles(rFiles)).call();
            if (!ok) throw new IllegalStateException("R classes do not compile");
        }
        // This deletes the maven-compiler-plugin's recorded state under maven-status.
        deleteTree(target.resolve("maven-status/maven-compiler-plugin"));
        Files.writeString(stamp, new Date().toString());
    }

    /**
     * Walks each existing root recursively, directories included, and returns the latest
     * modification time in milliseconds. The result is 0 when no root exists.
     */
    static long newest(List<Path> roots) throws IOException {
        long newest = 0;
        for (Path root : roots) {
            if (!Files.exists(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : (Iterable<Path>) s::iterator) newest = Math.max(newest, Files.getLastModifiedTime(p).toMillis());
            }
        }
        return newest;
    }

    /** Unzips each AAR of from into to/<name>, then its classes.jar and libs/*.jar into classes. */
    static List<Path> explode(Path from, Path to, Path classes) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.isDirectory(from)) return out;
        List<Path> aars;
        try (Stream<Path> s = Files.list(from)) {
            // Sorting fixes the order, so when two jars hold the same entry, the later AAR by file
            // name wins.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // For example, foo-1.0.aar becomes the directory to/foo-1.0.
            Path dir = to.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            unzip(aar, dir, false);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            // Only AARs whose file name starts with "refresh-" have their class files rewritten
            // through JETIFIER.
            boolean jetify = dir.getFileName().toString().startsWith("refresh-");
            for (Path jar : jars) unzip(jar, classes, jetify);
            out.add(dir);
        }
        return out;
    }

    static void unzip(Path zip, Path to, boolean jetify) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Entries whose normalized path falls outside `to` are skipped, and so is
                // everything under META-INF/.
                Path p = to.resolve(e.getName()).normalize();
                if (!p.startsWith(to) || e.getName().startsWith("META-INF/")) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(p);
                } else {
                    Files.createDirectories(p.getParent());
                    byte[] bytes = in.readAllBytes();
                    Files.write(p, jetify && e.getName().endsWith(".class") ? jetify(bytes) : bytes);
                }
            }
        }
    }

    /** SmartRefreshLayout's served jars name the old support library: their class names are moved to AndroidX. */
    static final String[][] JETIFIER = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/app/", "androidx/fragment/app/"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"}};

    /** Rewrites the class file's Utf8 constants through JETIFIER; nothing after the constant pool holds its offsets. */
    static byte[] jetify(byte[] c) {
        // The first 10 bytes are copied unchanged: magic (4), minor and major version (2 + 2), and
        // constant_pool_count (2).
        ByteArrayOutputStream out = new ByteArrayOutputStream(c.length + 256);
        out.write(c, 0, 10);
        // constant_pool_count is big-endian and one more than the number of slots. With count 3,
        // the loop reads slots 1 and 2.
        int count = ((c[8] & 0xff) << 8) | (c[9] & 0xff), pos = 10;
        for (int i = 1; i < count; i++) {
            int tag = c[pos] & 0xff, len;
            if (tag == 1) {
                int n = ((c[pos + 1] & 0xff) << 8) | (c[pos + 2] & 0xff);
                // ISO-8859-1 maps each byte to one char and back, so the modified-UTF-8 bytes pass
                // through unchanged apart from the ASCII replacements.
                String v = new String(c, pos + 3, n, StandardCharsets.ISO_8859_1);
                // Replacements apply in table order, and the general android/support/v4/view/
                // prefix comes after its specific cases. So android/support/v4/view/animation/X
                // becomes androidx/interpolator/view/animation/X, not
                // androidx/core/view/animation/X.
                for (String[] m : JETIFIER) v = v.replace(m[0], m[1]);
                byte[] b = v.getBytes(StandardCharsets.ISO_8859_1);
                out.write(1);
                // The new length is written big-endian, because the replaced names may be longer
                // than the originals.
                out.write(b.length >> 8);
                out.write(b.length & 0xff);
                out.write(b, 0, b.length);
                pos += 3 + n;
                continue;
            }
            switch (tag) {
                // These are Class, String, MethodType, Module and Package: a tag plus a 2-byte
                // index. 15 is MethodHandle, at 4 bytes.
                case 7: case 8: case 16: case 19: case 20: len = 3; break;
                case 15: len = 4; break;
                // Long and Double take 9 bytes and occupy two pool slots, hence the extra i++.
                case 5: case 6: len = 9; i++; break;
                // The remaining tags (Integer, Float, the field and method refs, NameAndType,
                // Dynamic, InvokeDynamic) are 5 bytes each.
                default: len = 5;
            }
            out.write(c, pos, len);
            pos += len;
        }
        // Everything after the pool (access flags, fields, methods, attributes) is copied
        // verbatim.
        out.write(c, pos, c.length - pos);
        return out.toByteArray();
    }

    /**
     * This matches only a macro whose body has no nested tags. The body is trimmed when collected.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        for (Path f : xmlFiles(res)) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    /** The aapt2-only forms that aapt 1 refuses, each rewritten to a form it reads. */
    static void rewriteRes(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.list(res)) {
            // The listing is collected before deleting, so no directory is removed while the
            // stream is still open.
            for (Path dir : s.collect(Collectors.toList())) {
                // Any directory with a version qualifier of 30 or more is removed, so values-v31
                // is deleted while values-v21 is kept.
                Matcher v = Pattern.compile("-v(\\d+)").matcher(dir.getFileName().toString());
                if (v.find() && Integer.parseInt(v.group(1)) >= 30) deleteTree(dir);
            }
        }
        for (Path f : xmlFiles(res)) {
            String x = Files.readString(f), y = x;
            String dir = f.getParent().getFileName().toString();
            // Macro definitions are removed in every file.
            y = MACRO.matcher(y).replaceAll("");
            if (y.contains("@macro/")) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(y);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
                m.appendTail(sb);
                y = sb.toString();
            }
            if (dir.startsWith("values")) {
                // The <id> element forms become <item type="id">.
                y = y.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                y = y.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Both attribute orders are handled. Redeclared android: attrs lose their format.
                y = y.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                y = y.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
                // A dimen ending in %, such as <dimen name="x">50%</dimen>, becomes a fraction
                // item with the same name and text.
                y = y.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            }
            // In layouts, "@id/ becomes "@+id/, so an id first referenced there is also declared.
            if (dir.startsWith("layout")) y = y.replace("\"@id/", "\"@+id/");
            // Files are rewritten only when something changed.
            if (!y.equals(x)) Files.writeString(f, y);
        }
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
    }

    /** A tiny "android" package that adds the API 31 attr lStar, with its real id, to Debian's API 29 framework. */
    static Path fwStub() throws Exception {
        Path dir = target.resolve("aar/fwstub");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/attrs.xml"), "<resources><attr name=\"lStar\" format=\"float\"/>"
                + "<public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/></resources>\n");
        Path apk = target.resolve("aar/fwstub.apk");
        // -x gives the stub extending, non-application resource ids, so lStar keeps the id
        // declared in its public entry.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The merged output is read to its end before waitFor, so the process cannot block on a
        // full pipe. Lines containing "entry count" or "ResourceType" are not echoed.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                if (!line.contains("entry count") && !line.contains("ResourceType")) System.out.println(line);
            }
        }
        // The error names only the first two arguments, for example "failed: aapt package".
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + cmd.get(0) + " " + cmd.get(1));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parents, so each directory is empty when it
            // is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
