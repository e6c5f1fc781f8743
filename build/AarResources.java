/*
 * Prepares Android resources for a Maven build that has no Android plugin. It unpacks every AAR in
 * target/aars and its jars, patches the AAR resource XML, and runs aapt once over the app's res
 * folder and every AAR's res folder. It then rewrites the resulting archive and every generated
 * R.java so that type ids 0x01 and 0x02 trade places. The order is fixed: fixForAapt1 must run
 * before aapt reads the folders, and both swap passes must run on aapt's output. swapApk reads
 * resources-aapt.ap_ and writes resources.ap_, leaving aapt's own file as it is.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Build step, run by Maven before compiling. Maven puts no AAR on a class path, so this unpacks
 * the AARs in target/aars (classes into target/classes), compiles the app's and their resources
 * with Debian's aapt 1 into target/resources.ap_ and R classes for every package, then gives anim
 * the type id 0x7f01 that the app's code uses: aapt 1 insists on attr there, so public.xml puts
 * anim at 0x7f02 and the two type ids are swapped in the compiled files and in R.java.
 */
public class AarResources {
    /**
     * Passed to aapt with -I so that android: attributes and framework resources resolve.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * These are the low byte of a 0x7fTT id prefix, and each value is also the 1-based index of
     * the type name in the package's type string pool.
     */
    static final int ATTR = 0x01;
    static final int ANIM = 0x02;

    public static void main(String[] args) throws Exception {
        Path target = Paths.get("target");
        Path classes = target.resolve("classes");
        Path r = target.resolve("generated-sources/r");
        // The app's res is the first -S folder; the AAR folders are appended after it. -m makes
        // aapt write R.java into package folders under -J.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-J", r.toString(),
                "-F", target.resolve("resources-aapt.ap_").toString(), "-S", "src/main/res"));
        List<String> packages = new ArrayList<>();
        List<Path> aars;
        try (Stream<Path> files = Files.list(target.resolve("aars"))) {
            // Sorting makes the -S order and the unpack order repeatable. Because Files.write
            // truncates, a class file in a later jar overwrites a same-named one from an earlier
            // jar.
            aars = files.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // For example, target/aars/foo-1.2.aar unpacks into target/aar/foo-1.2.
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = target.resolve("aar").resolve(name);
            unzip(Files.newInputStream(aar), dir);
            for (Path jar : jars(dir)) {
                unzip(Files.newInputStream(jar), classes);
            }
            // Only the first package attribute is taken. An AAR whose manifest has none gets no R
            // class of its own, and the build does not fail.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (m.find()) {
                packages.add(m.group(1));
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                fixForAapt1(res);
                aapt.add("-S");
                aapt.add(res.toString());
            }
        }
        // aapt writes an R.java with the same ids for every package listed here, joined with ':'.
        aapt.add("--extra-packages");
        aapt.add(String.join(":", packages));
        Files.createDirectories(r);
        // inheritIO lets aapt's messages appear in the build log, and a non-zero exit stops the
        // build before any file is rewritten.
        Process process = new ProcessBuilder(aapt).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        swapApk(target.resolve("resources-aapt.ap_"), target.resolve("resources.ap_"));
        try (Stream<Path> files = Files.walk(r)) {
            for (Path java : files.filter(p -> p.toString().endsWith("R.java")).collect(Collectors.toList())) {
                // Each R.java is rewritten in a single replaceAll pass, so a value is swapped only
                // once. For example, 0x7f010003 becomes 0x7f020003, and 0x7f020003 becomes
                // 0x7f010003.
                Matcher m = Pattern.compile("0x7f0([12])([0-9a-f]{4})").matcher(Files.readString(java));
                Files.writeString(java, m.replaceAll(x -> "0x7f0" + (x.group(1).equals("1") ? "2" : "1") + x.group(2)));
            }
        }
    }

    /**
     * Returns classes.jar plus every entry of libs. removeIf then drops any path that does not
     * exist, such as a missing classes.jar.
     */
    static List<Path> jars(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> libs = Files.list(dir.resolve("libs"))) {
                libs.forEach(jars::add);
            }
        }
        jars.removeIf(p -> !Files.exists(p));
        return jars;
    }

    /**
     * Writes each file entry under dir. Directory entries are skipped because createDirectories
     * makes the parents anyway. Entries whose normalised path falls outside dir are skipped, and
     * so is everything under META-INF/, so jar manifests never land in classes. Closing the
     * ZipInputStream also closes the stream that was passed in.
     */
    static void unzip(InputStream in, Path dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                if (e.isDirectory() || !out.startsWith(dir) || e.getName().startsWith("META-INF/")) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                Files.write(out, zip.readAllBytes());
            }
        }
    }

    /** aapt 1 can't read three forms that newer AARs hold. */
    static void fixForAapt1(Path res) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            for (Path xml : files.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String dir = xml.getParent().getFileName().toString();
                String text = Files.readString(xml);
                String fixed = text;
                if (dir.startsWith("values")) {
                    // For example, <id name="x"/> becomes <item type="id" name="x"/>. The format
                    // attribute is removed from android: attr declarations whether it comes before
                    // or after name.
                    fixed = fixed.replaceAll("<id name=(\"[^\"]*\")\\s*/>", "<item type=\"id\" name=$1/>")
                            .replaceAll("(<attr name=\"android:[^\"]*\")\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                } else if (dir.startsWith("layout")) {
                    // Every @id/ reference in a layout becomes @+id/, so aapt creates an id even
                    // when it is referenced before it is declared.
                    fixed = fixed.replace("\"@id/", "\"@+id/");
                }
                // Unchanged files are not rewritten.
                if (!fixed.equals(text)) {
                    Files.writeString(xml, fixed);
                }
            }
        }
    }

    /**
     * Every entry is copied as STORED, so size and CRC must be set before putNextEntry. The data
     * is therefore read completely first, and the swaps change bytes in place without changing the
     * length.
     */
    static void swapApk(Path in, Path out) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(in));
             ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                byte[] data = zin.readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) {
                    swapTable(b);
                } else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) {
                    swapXml(b);
                }
                ZipEntry copy = new ZipEntry(e.getName());
                copy.setMethod(ZipEntry.STORED);
                copy.setSize(data.length);
                CRC32 crc = new CRC32();
                crc.update(data);
                copy.setCrc(crc.getValue());
                zout.putNextEntry(copy);
                zout.write(data);
                zout.closeEntry();
            }
        }
    }

    /** Swaps the two type ids in every 32-bit word of a chunk's body that is a resource id of either. */
    static void swapIds(ByteBuffer b, int from, int to) {
        // Scans in 4-byte steps from 'from' while a whole word fits before 'to'. For example,
        // 0x7f010005 becomes 0x7f020005, and ids with any other prefix stay as they are.
        for (int i = from; i + 4 <= to; i += 4) {
            int word = b.getInt(i);
            int type = (word >>> 16) == (0x7f00 | ATTR) ? ANIM : (word >>> 16) == (0x7f00 | ANIM) ? ATTR : 0;
            if (type != 0) {
                b.putInt(i, (0x7f00 | type) << 16 | (word & 0xffff));
            }
        }
    }

    static void swapXml(ByteBuffer b) {
        // Walks the chunks from the end of the file header (header size at offset 2) to the total
        // size at offset 4, stepping by each chunk's size. The string pool (0x0001) is skipped
        // because its bytes are text, not ids.
        for (int pos = b.getShort(2); pos < b.getInt(4); pos += b.getInt(pos + 4)) {
            if (b.getShort(pos) != 0x0001) {
                swapIds(b, pos + b.getShort(pos + 2), pos + b.getInt(pos + 4));
            }
        }
    }

    static void swapTable(ByteBuffer b) {
        // Walks the top-level chunks after the table header and handles only package chunks
        // (0x0200).
        for (int pos = b.getShort(2); pos < b.limit(); pos += b.getInt(pos + 4)) {
            if (b.getShort(pos) != 0x0200) {
                continue;
            }
            // The type names: swap the string offsets of "attr" and "anim".
            int pool = pos + b.getInt(pos + 268);
            int offsets = pool + b.getShort(pool + 2);
            // Type id n names string n-1, so entries 0 and 1 of the pool's offset array are
            // exchanged.
            int first = b.getInt(offsets + 4 * (ATTR - 1));
            b.putInt(offsets + 4 * (ATTR - 1), b.getInt(offsets + 4 * (ANIM - 1)));
            b.putInt(offsets + 4 * (ANIM - 1), first);
            int end = pos + b.getInt(pos + 4);
            // Walks the chunks inside the package, after its header. For both typeSpec (0x0202)
            // and type (0x0201) chunks, the byte at offset 8 is the type id.
            for (int chunk = pos + b.getShort(pos + 2); chunk < end; chunk += b.getInt(chunk + 4)) {
                int type = b.getShort(chunk);
                if (type == 0x0201 || type == 0x0202) {
                    int id = b.get(chunk + 8);
                    b.put(chunk + 8, (byte) (id == ATTR ? ANIM : id == ANIM ? ATTR : id));
                }
                // Only type chunks hold entries whose values can reference other resources, so
                // only their bodies are scanned for ids.
                if (type == 0x0201) {
                    swapIds(b, chunk + b.getShort(chunk + 2), chunk + b.getInt(chunk + 4));
                }
            }
        }
    }
}
