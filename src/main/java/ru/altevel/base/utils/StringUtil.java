package ru.altevel.base.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import ru.altevel.base.presentation.ui.utils.MoneyKt;

import timber.log.Timber;

/**
 * Набор утилит для работы со строками
 */
@SuppressWarnings("ALL")
public final class StringUtil {
    /**
     * Разделитель дробной части в строковом виде
     */
    public static final String DECIMAL_SEPARATOR_STRING = ",";

    // region Форматирование цен и количеств в нашем приложении
    public static final DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance();
    public static final char GROUPING_SEPARATOR_CHAR = ' ';
    public static final char DECIMAL_SEPARATOR_CHAR = ',';

    /**
     * Максимальная точность (число знаков после запятой) количеств
     * при сериализации в строку/при отображении в формы
     */
    public static final int MAX_DIGITS_AFTER_DOT_QUANTITY = 3;
    /**
     * Максимальная точность (число знаков после запятой) ценников
     * при сериализации в строку/при отображении в формы
     */
    public static final int MAX_DIGITS_AFTER_DOT_PRICE = 2;

    /**
     * PHONE_MASK is built from this prefix once, at class load; reassigning the prefix later
     * changes its length for processPhoneInput but leaves PHONE_MASK as it was.
     */
    public static String PHONE_MASK_PREFIX = "+7 ";
    /**
     * The mask is 16 characters long; processPhoneInput relies on the offsets 3 and 16.
     */
    public static final String PHONE_MASK = StringUtil.PHONE_MASK_PREFIX + "XXX XXX XX XX";

    static {
        //Разбор в BigDecimal, разделитель дробной части - запятая, разделитель групп разрядов - пробел
        formatter.setParseBigDecimal(true);
        // Only the separators are replaced; the grouping size and fraction digit limits still come
        // from the default locale pattern. The formatter is a shared DecimalFormat, so it must not
        // be used from several threads at once.
        final DecimalFormatSymbols decimalFormatSymbols = formatter.getDecimalFormatSymbols();
        decimalFormatSymbols.setGroupingSeparator(GROUPING_SEPARATOR_CHAR);
        decimalFormatSymbols.setDecimalSeparator(DECIMAL_SEPARATOR_CHAR);
        formatter.setDecimalFormatSymbols(decimalFormatSymbols);
    }
    // endregion Форматирование цен и количеств в нашем приложении

    // Constructors

    private StringUtil() {
    }

    public static BigDecimal getCurrencyBigDecimal(String s, int maxDigits) {
        try {
            // setParseBigDecimal(true) makes parse return a BigDecimal. Parsing stops at the first
            // character it cannot use, so "12abc" gives 12. Example: "1 234,567" with maxDigits 2
            // gives 1234.57.
            BigDecimal value = (BigDecimal) formatter.parse(s);
            value = value.setScale(maxDigits, RoundingMode.HALF_UP);
            return value;
        } catch (ParseException e) {
            Timber.tag("StringUtil").e(e);
        }
        // Unparsable text gives null, and callers must check for it.
        return null;
    }

    public static String getCurrencyString(BigDecimal value, int maxDigits) {
        // A null value is printed as zero. Rounding happens before formatting: 1234.567 with 2
        // gives "1 234,57" in a locale that groups by three.
        if (value == null) value = BigDecimal.ZERO;
        value = value.setScale(maxDigits, RoundingMode.HALF_UP);
        return formatter.format(value);
    }

    private static <T> String join(String separator, Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return "";
        }
        Iterator<T> iterator = collection.iterator();
        // The first element is always written, even when empty; later empty or blank elements are
        // skipped. Example: "", "a", " " gives ", a".
        final T firstItem = iterator.next();
        StringBuilder stringBuilder = new StringBuilder(toString(firstItem));
        while (iterator.hasNext()) {
            final T item = iterator.next();
            if (StringUtil.notEmpty(item)) {
                stringBuilder.append(separator).append(StringUtil.toString(item));
            }
        }
        return stringBuilder.toString();
    }

    private static <T> String join(String separator, T... array) {
        return join(separator, Arrays.asList(array));
    }

    /**
     * Return a string based on the stream contents.
     * The input stream will be treated as if it contained UTF8 text.
     *
     * @param input an InputStream
     * @return the stream contents
     */
    public static String toString(final InputStream input) {
        final StringWriter sw = new StringWriter();

        // Always decodes as UTF-8 whatever the platform default; the stream is not closed here, so
        // the caller remains responsible for closing it.
        final Reader reader = new InputStreamReader(input, Charset.forName("utf-8"));
        copy(reader, sw);

        return sw.toString();
    }

    public static String toString(final Reader reader) {
        final StringWriter sw = new StringWriter();
        copy(reader, sw);

        return sw.toString();
    }

    /**
     * The default buffer size to use for the copy methods.
     */
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;

    /**
     * Copy chars from a <code>Reader</code> to a <code>Writer</code>.
     * <p>
     * This method buffers the input internally, so there is no need to use a
     * <code>BufferedReader</code>.
     *
     * @param input a Reader
     * @param output a Writer
     * @return the number of chars copied, or -1 if it exceeds Integer.MAX_VALUE
     * @throws RuntimeException In case of an I/O problem
     */
    private static int copy(final Reader input, final Writer output) {
        final long count = copyLarge(input, output);
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    /**
     * Copy chars from a possibly large <code>Reader</code> to a
     * <code>Writer</code>.
     * <p>
     * This method buffers the input internally, so there is no need to use a <code>BufferedReader</code>
     *
     * @param input a Reader
     * @param output a Writer
     * @return the number of chars copied
     * @throws RuntimeException In case of an I/O problem
     */
    private static long copyLarge(final Reader input, final Writer output)
            throws RuntimeException {
        try {
            final char[] buffer = new char[DEFAULT_BUFFER_SIZE];
            long count = 0;
            int n;
            while (-1 != (n = input.read(buffer))) {
                output.write(buffer, 0, n);
                count += n;
            }
            return count;
        } catch (IOException e) {
            // I/O failures surface as an unchecked RuntimeException, which also reaches callers of
            // toString(Object).
            throw new RuntimeException(e);
        }
    }


    public static String getStringWithRubleSymbol(BigDecimal value) {
        return getStringWithRubleSymbol(value, 2);
    }

    public static String ellipsize(String string, int to) {
        // The result can be up to three characters longer than to: ("abcdef", 3) gives "abc...". A
        // null string throws.
        if (string.length() <= to) {
            return string;
        }
        return string.substring(0, to) + "...";
    }

    public static String getStringWithRubleSymbol(BigDecimal value, int precision) {
        // The decimal mark follows the default locale: 12.5 with precision 2 gives "12.50" (or
        // "12,50") followed by a space and the ruble symbol.
        return String.format(Locale.getDefault(), "%." + precision + "f " + MoneyKt.getRUBLE_SYMBOL(), value);
    }

    public static String toString(final Object object) {
        return toString(object, "");
    }

    public static String toString(final Object object, final String defaultStr) {
        String value = defaultStr;
        // Streams and readers are read to the end here, so even notEmpty consumes them.
        if (object != null) {
            if (object instanceof InputStream) {
                value = toString((InputStream) object);
            } else if (object instanceof Reader) {
                value = toString((Reader) object);
            } else if (object instanceof Object[]) {
                value = join(", ", (Object[]) object);
            } else if (object instanceof Collection<?>) {
                value = join(", ", (Collection<?>) object);
            } else {
                value = object.toString();
            }
        }

        return value;
    }

    public static boolean notEmpty(final Object object) {
        // Null and whitespace-only values count as empty.
        return !toString(object).trim().isEmpty();
    }

    public static String toPhoneNumberStringUnmasked(String phoneNumber) {
        String result = "";
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            // Keeps only digits, commas and plus signs: "[+7 (950) 123-45-67]" gives
            // "+79501234567".
            phoneNumber = removeBrackets(phoneNumber);
            phoneNumber = phoneNumber.trim();
            for (int i = 0; i < phoneNumber.length(); ++i) {
                final char c = phoneNumber.charAt(i);
                if (Character.isDigit(c) || c == ',' || c == '+') {
                    result += c;
                }
            }
        }
        return result;
    }

    public static String removeBrackets(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        } else {
            text = text.replace("[", "");
            text = text.replace("]", "");
            return text.trim();
        }
    }

    /**
     * Когда в качестве окружения отображения выступает консоль
     * надо где-то заранее линейно отформатировать строку,
     * чтобы она не наезжала на другие атомы.
     * Этот метод позволяет дополнить строку слева до определённого размера
     *
     * @param string   строка, которую мы хотим дополнить
     * @param size     минимальная желаемая длина возвращаемой из метода строки (при условии, что строка короче)
     * @param padChar  символ-заполнитель (например, пробел)
     */
    public static String padStart(final String string, final int size, final char padChar) {
        // Longer strings are returned as they are, not truncated: ("42", 5, '0') gives "00042".
        if (string.length() >= size) {
            return string;
        }
        final StringBuilder stringBuilder = new StringBuilder(size);
        for (int i = string.length(); i < size; i++) {
            stringBuilder.append(padChar);
        }
        stringBuilder.append(string);
        return stringBuilder.toString();
    }

    public static boolean containsCaseInsensitive(final String source, final String containsStr) {
        // Null is treated as empty, and an empty search string matches any source.
        final String targetString = (source == null ? "" : source).toUpperCase();
        final String searchedString = (containsStr == null ? "" : containsStr).toUpperCase();

        return targetString.contains(searchedString);
    }

    public static String processPhoneInput(final String inputString) {
        final StringBuilder phone = new StringBuilder();
        phone.append(PHONE_MASK.substring(0, PHONE_MASK_PREFIX.length()));

        //inputString = {+7950} , mask = +7 XXX XXX XX XX
        int inputIndex = 0;
        // Starts right after the "+7 " prefix of the mask. Input beyond the ten placeholders is
        // ignored, and characters are copied without checking that they are digits.
        int maskIndex = 3;

        //Делаем обработку логики только если у нас не пустой inputString
        if (inputString != null && !inputString.isEmpty()) {
            int offset = 0;
            while (maskIndex < PHONE_MASK.length()) {
                char c = PHONE_MASK.charAt(maskIndex);
                if (c != 'X') {
                    phone.append(c);
                    offset -= 1;
                } else {
                    if (inputString.length() - 1 < inputIndex) {
                        //Добавили остаток маски
                        phone.append(PHONE_MASK.substring(inputIndex + PHONE_MASK_PREFIX.length() - offset, PHONE_MASK.length()));
                        break;
                    }
                    else
                    {
                        phone.append(inputString.charAt(inputIndex));
                    }
                    inputIndex++;
                }
                maskIndex++;
            }
        } else {
            // Empty or null input gives the bare mask "+7 XXX XXX XX XX".
            phone.append(PHONE_MASK.substring(3, 16));
        }
        return phone.toString();
    }

    public static String firstToUpperElseToLower(String string) {
        // Needs at least one character, since an empty string or null throws: "hELLO" gives
        // "Hello".
        return string.substring(0, 1).toUpperCase() + string.substring(1).toLowerCase();
    }
}
