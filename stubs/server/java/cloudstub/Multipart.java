// Stand-in for the point-of-sale cloud: reads the multipart/form-data bodies that the app
// uploads (log files, product photos).
package cloudstub;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Multipart {

    static final class Part {
        final String name;
        final String fileName;
        final byte[] data;

        Part(String name, String fileName, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    final List<Part> parts = new ArrayList<>();

    Part file() {
        for (Part part : parts) {
            if (part.fileName != null) return part;
        }
        return null;
    }

    Part field(String name) {
        for (Part part : parts) {
            if (name.equals(part.name) && part.fileName == null) return part;
        }
        return null;
    }

    static Multipart parse(String contentType, byte[] body) {
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) {
            throw new HttpError(400, "BAD_REQUEST", "Multipart body expected");
        }
        String boundary = null;
        for (String param : contentType.split(";")) {
            param = param.trim();
            // Only a parameter spelled exactly "boundary=" in lower case is found here, although
            // MIME parameter names are case-insensitive under RFC 2045, so a header with
            // "Boundary=" gets the 400 below.
            if (param.startsWith("boundary=")) boundary = param.substring(9).replace("\"", "");
        }
        if (boundary == null) throw new HttpError(400, "BAD_REQUEST", "Multipart boundary missing");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Multipart result = new Multipart();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            // Only a CR and an LF are skipped after a delimiter, while RFC 2046 also allows spaces
            // or tabs before that line break; such padding stays at the start of the part's
            // headers.
            start = skipLineBreak(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            result.parts.add(parsePart(body, start, end));
            pos = next;
        }
        return result;
    }

    private static Part parsePart(byte[] body, int start, int end) {
        byte[] separator = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int headersEnd = indexOf(body, separator, start);
        if (headersEnd < 0 || headersEnd > end) throw new HttpError(400, "BAD_REQUEST", "Malformed multipart part");
        String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
        String name = null;
        String fileName = null;
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) continue;
            name = attribute(line, "name");
            fileName = attribute(line, "filename");
        }
        int dataStart = headersEnd + separator.length;
        byte[] data = new byte[Math.max(0, end - dataStart)];
        System.arraycopy(body, dataStart, data, 0, data.length);
        return new Part(name, fileName, data);
    }

    private static String attribute(String line, String key) {
        for (String item : line.split(";")) {
            item = item.trim();
            if (item.startsWith(key + "=")) {
                String value = item.substring(key.length() + 1);
                if (value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    private static int skipLineBreak(byte[] body, int pos) {
        if (pos < body.length && body[pos] == '\r') pos++;
        if (pos < body.length && body[pos] == '\n') pos++;
        return pos;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
