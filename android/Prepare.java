/*
 * Prepares an Android app's resources for Robolectric tests run under plain Maven. main reads the
 * two AAR path lists through list and unpacks every AAR through unpack, which hands each jar
 * inside to extractJar, and both write files through copy. While unpacking, main builds a single
 * aapt command line. Each main AAR that has res/ or assets/ adds that directory to it. Test-only
 * AARs add only classes, not resources. aapt runs once after every AAR is unpacked, and the
 * Robolectric properties file is written only if aapt exits with 0.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources: Maven puts no AAR on a class path, so this unpacks
 * each AAR that maven-dependency-plugin listed (its classes into target/classes, or
 * target/test-classes for the test-only ones; its res/ and assets/ under target/aar/), runs
 * Debian's aapt over the app's and the libraries' resources to make R.java and resources.ap_,
 * and writes the config that tells Robolectric where the manifest and resources are.
 *
 * Usage: java android/Prepare.java PROJECT_DIR
 */
public class Prepare {
    /**
     * Given to aapt as -I, so the app's and libraries' resources can refer to the platform's own
     * resources and attributes.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    // Libraries whose classes read their own R
    static final String EXTRA_PACKAGES = "androidx.appcompat:androidx.appcompat.resources"
            + ":androidx.cardview:androidx.core:com.bumptech.glide";

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Set<String> mainAars = list(target.resolve("aars-main.txt"));
        Set<String> testAars = list(target.resolve("aars-test.txt"));
        // An AAR named in both lists stays only in the main set, so it is unpacked once, into
        // target/classes.
        testAars.removeAll(mainAars);

        // The app's own res comes first. aapt lets the first -S match win, so the app overrides
        // library resources. --auto-add-overlay lets the later directories add resources the app
        // lacks.
        List<String> aapt = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m",
                "--auto-add-overlay", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-S", base.resolve("src/main/res").toString(),
                "-A", base.resolve("src/main/assets").toString()));
        for (String aar : mainAars) {
            // The unpack directory is named after the AAR's file name, e.g.
            // /repo/appcompat-1.1.0.aar unpacks to target/aar/appcompat-1.1.0.aar/.
            Path unpacked = target.resolve("aar").resolve(Path.of(aar).getFileName().toString());
            unpack(Path.of(aar), target.resolve("classes"), unpacked);
            // Only directories the AAR actually held are passed, because unpack creates res/ and
            // assets/ only when it finds entries for them.
            if (Files.isDirectory(unpacked.resolve("res"))) {
                aapt.add("-S");
                aapt.add(unpacked.resolve("res").toString());
            }
            if (Files.isDirectory(unpacked.resolve("assets"))) {
                aapt.add("-A");
                aapt.add(unpacked.resolve("assets").toString());
            }
        }
        // Test-only AARs contribute classes to target/test-classes, but their res/ and assets/
        // never reach the aapt command.
        for (String aar : testAars) {
            unpack(Path.of(aar), target.resolve("test-classes"),
                    target.resolve("aar").resolve(Path.of(aar).getFileName().toString()));
        }
        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        Path apk = target.resolve("resources.ap_");
        // -J gets R.java, and -F gets the packaged resources. --extra-packages makes aapt also
        // write an R class for each colon-separated package, for library code that reads its own
        // R.
        aapt.addAll(Arrays.asList("-J", rDir.toString(), "-F", apk.toString(),
                "--extra-packages", EXTRA_PACKAGES));
        // inheritIO sends aapt's output and errors into the build log.
        Process process = new ProcessBuilder(aapt).inheritIO().start();
        // A failed aapt stops the build here, before any Robolectric config points at a missing
        // resources.ap_.
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // Under test-classes, the file is on the test class path at
        // com/android/tools/test_config.properties, where Robolectric looks for it.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=evrilin.scratch.towin\n");
    }

    static Set<String> list(Path file) throws IOException {
        Set<String> result = new LinkedHashSet<>();
        // The list is one line joined with the platform path separator (':' on Unix, ';' on
        // Windows). Empty pieces are skipped, so an empty file gives an empty set. LinkedHashSet
        // drops duplicates and keeps the file's order, which sets the order of the -S arguments.
        for (String path : Files.readString(file).trim().split(java.io.File.pathSeparator)) {
            if (!path.isEmpty()) {
                result.add(path);
            }
        }
        return result;
    }

    /** Classes of classes.jar and libs/*.jar go to classesDir; res/ and assets/ to resDir. */
    static void unpack(Path aar, Path classesDir, Path resDir) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                String name = entry.getName();
                if (entry.isDirectory()) {
                    continue;
                }
                // Every jar's classes land in the same directory, and REPLACE_EXISTING lets a
                // later jar's same-named class replace an earlier one.
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    extractJar(zip.getInputStream(entry), classesDir);
                } else if (name.startsWith("res/") || name.startsWith("assets/")) {
                    copy(zip.getInputStream(entry), resDir.resolve(name));
                }
            }
        }
    }

    static void extractJar(InputStream in, Path classesDir) throws IOException {
        // Reads the nested jar straight from the AAR's entry stream, without writing it to disk
        // first.
        try (ZipInputStream jar = new ZipInputStream(in)) {
            for (ZipEntry entry; (entry = jar.getNextEntry()) != null; ) {
                String name = entry.getName();
                // Only class and resource files go into the shared output. Each jar's META-INF
                // files and module descriptor are left out.
                if (!entry.isDirectory() && !name.startsWith("META-INF/")
                        && !name.equals("module-info.class")) {
                    // Files.copy stops at the end of the current entry, since ZipInputStream
                    // returns end of stream there, so the loop can go on to the next entry.
                    copy(jar, classesDir.resolve(name));
                }
            }
        }
    }

    static void copy(InputStream in, Path to) throws IOException {
        // Parent directories are created first. REPLACE_EXISTING lets the step run again over
        // earlier output.
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }
}
