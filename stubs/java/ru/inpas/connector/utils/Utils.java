/*
 * Stand-in for Utils of the INPAS DualConnector library (ru.inpas.connector.utils, not served by
 * any registry), written from the calls in TerminalLogPathProvider.kt, SettingsTerminalsPresenter.kt
 * and dual_connector/LogUtil.kt: the library's exchange log, written to a file or cleared.
 */
package ru.inpas.connector.utils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class Utils {

    private static final List<String> lines = new ArrayList<>();

    private Utils() {
    }

    /** Appends one line to the library log. */
    public static void log(String line) {
        String stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT).format(new Date());
        synchronized (lines) {
            lines.add(stamp + " " + line);
        }
    }

    /** Writes the library log to the given file, replacing its content. */
    public static void LogToFile(String path) {
        List<String> copy;
        synchronized (lines) {
            copy = new ArrayList<>(lines);
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8)) {
            for (String line : copy) {
                writer.write(line);
                writer.write('\n');
            }
        } catch (IOException ignored) {
            // the library reports nothing when the log cannot be written
        }
    }

    /** Clears the library log. */
    public static void LogClear() {
        synchronized (lines) {
            lines.clear();
        }
    }
}
