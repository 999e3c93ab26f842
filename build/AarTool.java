import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (exec-maven-plugin) with the JDK alone.
 *
 * Maven puts no AAR on a class path, so this unpacks each AAR that the dependency plugin copied to
 * target/aar/main (or target/aar/test): classes.jar and libs/*.jar into target/classes (or
 * target/test-classes), res/ and the manifest into target/android. It then compiles every AAR's
 * resources and the app's own (src/main/res) with aapt2, merges the libraries' application entries
 * into the app's manifest and links it all against Debian's framework-res.apk. The link writes the
 * R classes (the app's package, com.veldavan.face.verify and each library package that has
 * resources) and the resource package that Robolectric reads, named in test_config.properties.
 *
 * Usage: java AarTool.java TARGET_DIR SRC_MAIN_DIR
 */
public class AarTool {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "com.ixvera.globalchat";
    static final List<String> APP_EXTRA_PACKAGES = List.of("com.veldavan.face.verify");
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    static final Pattern MISSING_ATTR = Pattern.compile("android:attr/(\\w+)|attribute android:(\\w+) not found");

    public static void main(String[] args) throws Exception {
        Path target = Path.of(args[0]);
        Path srcMain = Path.of(args[1]);
        Path work = target.resolve("android");
        List<Path> libraryRes = new ArrayList<>();
        List<String> libraryPackages = new ArrayList<>();
        List<String> applicationEntries = new ArrayList<>();
        unpack(target.resolve("aar/main"), target.resolve("classes"), work, libraryRes, libraryPackages, applicationEntries);
        unpack(target.resolve("aar/test"), target.resolve("test-classes"), work, libraryRes, libraryPackages, applicationEntries);

        Path manifest = work.resolve("AndroidManifest.xml");
        String app = Files.readString(srcMain.resolve("AndroidManifest.xml"));
        String merged = app.replaceFirst("</application>", Matcher.quoteReplacement(
                String.join("\n", applicationEntries).replace("${applicationId}", APP_PACKAGE) + "\n    </application>"));
        Files.writeString(manifest, merged);

        Set<String> stripped = new TreeSet<>();
        for (int round = 0; ; round++) {
            List<Path> flats = new ArrayList<>();
            for (Path res : libraryRes) {
                flats.add(compile(res, work.resolve("flat"), stripped));
            }
            Path appRes = srcMain.resolve("res");
            if (Files.isDirectory(appRes)) {
                flats.add(compile(appRes, work.resolve("flat"), Set.of()));
            }
            Set<String> extra = new TreeSet<>(libraryPackages);
            extra.addAll(APP_EXTRA_PACKAGES);
            extra.remove(APP_PACKAGE);
            Path rDir = target.resolve("generated-sources/r");
            deleteTree(rDir);
            List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", work.resolve("resources.ap_").toString(),
                    "-I", FRAMEWORK, "--manifest", manifest.toString(), "--java", rDir.toString(),
                    "--auto-add-overlay", "--no-version-vectors", "--extra-packages", String.join(":", extra)));
            for (Path flat : flats) {
                link.add("-R");
                link.add(flat.toString());
            }
            String out = run(link, false);
            if (out == null) {
                break;
            }
            Set<String> missing = new TreeSet<>();
            Matcher m = MISSING_ATTR.matcher(out);
            while (m.find()) {
                missing.add(m.group(1) != null ? m.group(1) : m.group(2));
            }
            missing.removeAll(stripped);
            if (missing.isEmpty() || round > 5) {
                throw new IllegalStateException("aapt2 link failed:\n" + out);
            }
            // Attributes newer than Debian's framework table: the libraries' own resources drop them.
            stripped.addAll(missing);
        }

        Path config = target.resolve("classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + work.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    static void unpack(Path aars, Path classes, Path work, List<Path> libraryRes, List<String> libraryPackages,
            List<String> applicationEntries) throws IOException {
        if (!Files.isDirectory(aars)) {
            return;
        }
        List<Path> files;
        try (Stream<Path> s = Files.list(aars)) {
            files = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : files) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = work.resolve("aar").resolve(name);
            deleteTree(dir);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) {
                        continue;
                    }
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            unzip(in, classes);
                        }
                    } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml")) {
                        Path out = dir.resolve(n);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (!Files.exists(manifest)) {
                continue;
            }
            String text = Files.readString(manifest);
            Matcher m = PACKAGE.matcher(text);
            Path res = dir.resolve("res");
            if (m.find() && Files.isDirectory(res)) {
                libraryRes.add(res);
                libraryPackages.add(m.group(1));
            }
            int start = text.indexOf("<application");
            if (start >= 0 && !text.substring(start).startsWith("<application/>")) {
                int open = text.indexOf('>', start);
                int close = text.indexOf("</application>", open);
                if (text.charAt(open - 1) != '/' && close > 0) {
                    // Activities, services and receivers; Robolectric starts no providers, and tools: hints go.
                    applicationEntries.add(text.substring(open + 1, close)
                            .replaceAll("<provider[^>]*/>|<provider[\\s\\S]*?</provider>", "")
                            .replaceAll("\\s+tools:\\w+=\"[^\"]*\"", ""));
                }
            }
        }
    }

    static void unzip(InputStream jar, Path into) throws IOException {
        ZipInputStream zip = new ZipInputStream(jar);
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            Path out = into.resolve(e.getName()).normalize();
            if (e.isDirectory() || !out.startsWith(into) || e.getName().equals("META-INF/MANIFEST.MF")) {
                continue;
            }
            Files.createDirectories(out.getParent());
            Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Compiles one res/ folder to a zip of flat files, without the attributes in {@code strip}. */
    static Path compile(Path res, Path flatDir, Set<String> strip) throws IOException, InterruptedException {
        Files.createDirectories(flatDir);
        String name = res.getParent().getFileName().toString();
        Path source = res;
        if (!strip.isEmpty()) {
            source = flatDir.resolve("stripped").resolve(name).resolve("res");
            deleteTree(source);
            Pattern attr = Pattern.compile("\\s+android:(" + String.join("|", strip) + ")=\"[^\"]*\"");
            Pattern item = Pattern.compile("\\s*<item name=\"android:(" + String.join("|", strip) + ")\">[^<]*</item>"
                    + "|\\s*<attr name=\"android:(" + String.join("|", strip) + ")\"\\s*/>");
            try (Stream<Path> s = Files.walk(res)) {
                for (Path p : s.filter(Files::isRegularFile).toList()) {
                    Path out = source.resolve(res.relativize(p).toString());
                    Files.createDirectories(out.getParent());
                    if (p.toString().endsWith(".xml")) {
                        String xml = Files.readString(p);
                        xml = item.matcher(attr.matcher(xml).replaceAll("")).replaceAll("");
                        Files.writeString(out, xml);
                    } else {
                        Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        Path flat = flatDir.resolve(name + ".zip");
        String out = run(List.of("aapt2", "compile", "--dir", source.toString(), "-o", flat.toString()), false);
        if (out != null) {
            throw new IllegalStateException("aapt2 compile " + res + " failed:\n" + out);
        }
        return flat;
    }

    /** Runs a command; returns null on success, else its output. */
    static String run(List<String> command, boolean echo) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (echo) {
            System.out.print(out);
        }
        return p.waitFor() == 0 ? null : out;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(java.util.Comparator.reverseOrder()).toList()) {
                Files.delete(p);
            }
        }
    }
}
