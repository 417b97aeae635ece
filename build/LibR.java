/*
 * Builds, for each unpacked AAR directory, an R.java in the library's own package whose fields
 * take their ids from the app's R.txt. main first indexes every line of the app's R.txt by its
 * type and name. For each AAR it then reads the package from AndroidManifest.xml and keeps only
 * the library symbols that the app also lists. It groups those by resource type and writes one
 * nested class per type. Directories without an R.txt, a manifest or a package attribute are
 * skipped.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes one R.java per unpacked AAR, as Android's build does for libraries: the symbols that the
 * AAR's own R.txt names, with the ids that the app's link gave them.
 * usage: java LibR.java APP_R_TXT OUT_DIR AAR_DIR...
 */
public class LibR {
    public static void main(String[] args) throws IOException {
        // The key is type and name, such as "attr colorPrimary", and the value is the whole app
        // line; a later line with the same key replaces an earlier one.
        Map<String, String> ids = new LinkedHashMap<>();
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            // The limit of 4 keeps the value whole even when it holds spaces, as in "int[]
            // styleable View { 0x1, 0x2 }".
            String[] p = line.split(" ", 4);
            if (p.length == 4) ids.put(p[1] + " " + p[2], line);
        }
        Pattern pkgAttr = Pattern.compile("package=\"([^\"]+)\"");
        for (int i = 2; i < args.length; i++) {
            Path dir = Path.of(args[i]);
            Path rTxt = dir.resolve("R.txt");
            Path manifest = dir.resolve("AndroidManifest.xml");
            // An empty R.txt would give no symbols, so it is skipped.
            if (!Files.isRegularFile(rTxt) || !Files.isRegularFile(manifest) || Files.size(rTxt) == 0) continue;
            Matcher m = pkgAttr.matcher(Files.readString(manifest));
            if (!m.find()) continue;
            String pkg = m.group(1);
            // TreeMap writes the nested classes sorted by type name; within a type the fields
            // follow the library's R.txt order.
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(rTxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 3) continue;
                String app = ids.get(p[1] + " " + p[2]);
                // Symbols that the app's link did not produce are left out.
                if (app == null) continue;
                // The id comes from the app's line; the library's own value is never written.
                String value = app.split(" ", 4)[3];
                // For arrays " }" becomes "}", so "{ 0x1, 0x2 }" is written as "{ 0x1, 0x2};".
                String decl = p[0].equals("int[]")
                        ? "public static final int[] " + p[2] + " = " + value.replace(" }", "}") + ";"
                        : "public static final int " + p[2] + " = " + value + ";";
                types.computeIfAbsent(p[1], k -> new StringBuilder()).append("    ").append(decl).append('\n');
            }
            // If two AARs share a package, the second finds the file the first one wrote and is
            // skipped.
            Path out = Path.of(args[1], pkg.replace('.', '/'), "R.java");
            if (Files.exists(out)) continue; // a package that the app's link already wrote in full
            StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            types.forEach((type, body) -> src.append("  public static final class ").append(type).append(" {\n")
                    .append(body).append("  }\n"));
            src.append("}\n");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src.toString());
        }
    }
}
