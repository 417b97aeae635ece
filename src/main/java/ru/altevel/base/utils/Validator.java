/*
 * Static format checks for e-mail addresses and INN numbers using precompiled regular expressions;
 * only the shape of the text is tested, with no checksum.
 */
package ru.altevel.base.utils;

import java.util.regex.Pattern;

public class Validator {
    /**
     * Letters match in any case, and the final domain label must be 2 to 6 letters, so a domain
     * ending in a single letter fails.
     */
    private final static Pattern VALID_EMAIL_ADDRESS_REGEX = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);
    private final static Pattern INN10_REGEX = Pattern.compile("^\\d{10}$", Pattern.CASE_INSENSITIVE);
    private final static Pattern INN12_REGEX = Pattern.compile("^\\d{12}$", Pattern.CASE_INSENSITIVE);
    private final static Pattern INN14_REGEX = Pattern.compile("^\\d{14}$", Pattern.CASE_INSENSITIVE);

    /**
     * Unlike isEmailValid, null is rejected, and an empty string fails because the pattern needs
     * characters before the at sign.
     */
    public static boolean isEMailValid(CharSequence emailStr) {
        return !(emailStr == null) && VALID_EMAIL_ADDRESS_REGEX.matcher(emailStr).find();
    }

    // Пустой адрес считается допустимым
    public static boolean isEmailValid(CharSequence emailStr) {
        return (emailStr == null || emailStr.length() == 0) || VALID_EMAIL_ADDRESS_REGEX.matcher(emailStr).find();
    }

    /**
     * Null or empty input counts as valid; otherwise the flag selects exactly 14 digits, or else
     * 10 or 12. The flag must be non-null for non-empty input, because it is unboxed.
     */
    public static boolean isInnValid(CharSequence inn, Boolean innTo14Digits) {
        if (inn == null || inn.length() == 0) return true;
        if (innTo14Digits) {
            return INN14_REGEX.matcher(inn).find();
        } else {
            return INN10_REGEX.matcher(inn).find() || INN12_REGEX.matcher(inn).find();
        }
    }
}
