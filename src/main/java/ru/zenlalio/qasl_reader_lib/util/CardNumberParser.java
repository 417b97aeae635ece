/*
 * Pulls a number of up to 19 digits out of scanned text: parseCardNumber first picks a line form
 * with the search patterns, then the matching lookaround pattern returns just the digits, or null.
 */
package ru.zenlalio.qasl_reader_lib.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CardNumberParser {
    /**
     * Anchored at the start: either %B, digits, ^, a 2 to 26 character field of word characters,
     * spaces, slashes or Cyrillic letters, ^, a digit and data up to ?, or a bare "%12345?".
     */
    private static final String SEARCH_FIRST_LINE_REGEXP = "^%B\\d{1,19}\\^[\\w\\s\\/А-Яа-я]{2,26}\\^\\d\\w*\\?|^%\\d{1,19}\\?";
    private static final String SEARCH_SECOND_LINE_REGEXP = ";\\d{1,19}=?\\d{0}\\w*\\?";
    private static final String EXTRACT_FIRST_LINE_REGEXP = "(?<=%B)\\d{1,19}(?=\\^)|(?<=%)\\d{1,19}(?=\\^)|(?<=%)\\d{1,19}(?=\\?)";
    private static final String EXTRACT_SECOND_LINE_REGEXP = "(?<=;)\\d{1,19}(?==)|(?<=;)\\d{1,19}(?=\\?)";

    private static final Pattern FIRST_LINE_SEARCHER = Pattern.compile(SEARCH_FIRST_LINE_REGEXP);
    private static final Pattern SECOND_LINE_SEARCHER = Pattern.compile(SEARCH_SECOND_LINE_REGEXP);
    private static final Pattern FIRST_LINE_EXTRACTOR = Pattern.compile(EXTRACT_FIRST_LINE_REGEXP);
    private static final Pattern SECOND_LINE_EXTRACTOR = Pattern.compile(EXTRACT_SECOND_LINE_REGEXP);

    public static String parseCardNumber(final String code) {
        // The second-line form is tried first, so text holding both forms yields the second-line
        // number; ";4111111111111111=2512?" gives "4111111111111111".
        if (SECOND_LINE_SEARCHER.matcher(code).find()) {
            return parseSecondLine(code);
        } else if (FIRST_LINE_SEARCHER.matcher(code).find()) {
            return parseFirstLine(code);
        } else {
            return null;
        }
    }

    private static String parseFirstLine(final String line) {
        return extractValue(line, FIRST_LINE_EXTRACTOR);
    }

    private static String parseSecondLine(final String line) {
        return extractValue(line, SECOND_LINE_EXTRACTOR);
    }

    /**
     * group(0) holds only the digits because the delimiters sit in lookarounds; null can still
     * come back when a search matched but no run of 1 to 19 digits sits between the delimiters.
     */
    private static String extractValue(final String line, final Pattern extractor) {
        Matcher matcher = extractor.matcher(line);
        if (matcher.find()) {
            return matcher.group(0);
        } else {
            return null;
        }
    }
}
