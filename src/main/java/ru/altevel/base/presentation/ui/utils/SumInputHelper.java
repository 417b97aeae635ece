package ru.altevel.base.presentation.ui.utils;

import java.math.BigDecimal;

/**
 * Вспомогательный класс для работы с ПинПадом в связке с цифровой клавиатурой
 * Считает какое число введено и выводит его в текст под пинпадом
 */
@Deprecated
public class SumInputHelper implements PinPadInputHelper {
    private static final int MAX_FRACTIONAL_PART_DEFAULT = 2;
    private static final int MAX_INTEGER_PART_DEFAULT = 6;
    /** Обработчик события */
    private InputListener inputListener;
    /** Вводимое значение в строковом представлении */
    private String inputString = "0";
    /** Вводимое значение */
    private BigDecimal value = BigDecimal.ZERO;
    private int maxIntegerLength;
    private int maxFractionalPartLength;

    public InputListener getInputListener() {
        return inputListener;
    }

    /**
     * Обработчик изменения значения
     * @param inputListener Обработчик события
     */
    @Override
    public void setInputListener(final InputListener inputListener) {
        this.inputListener = inputListener;
    }

    private SumInputHelper(int maxIntegerLength, int maxFractionalPartLength) {
        this.maxIntegerLength = maxIntegerLength;
        this.maxFractionalPartLength = maxFractionalPartLength;
    }

    /** Создаёт стандартный экземпляр помощника */
    public static SumInputHelper createStandardInstance() {
        // Allows up to 7 integer characters, the same length dotPressed checks before adding a
        // comma.
        return new SumInputHelper(7, MAX_FRACTIONAL_PART_DEFAULT);
    }

    /**
     * Прибавляет число к текущему значению
     */
    @Override
    public void addNumber(final int button) {
        // Only the integer part is checked here; the fractional part is not limited when adding an
        // amount.
        if (checkLength(false)) return;
        value = value.add(new BigDecimal(button));
        inputString = value.toString();
        // False skips re-parsing, since value already holds the sum and inputString was built from
        // it.
        update(false);
    }

    /**
     * Отработка нажатия кнопки
     * @param b Номер клавиши
     */
    @Override
    public void numberPressed(final int b) {
        // When a limit is reached the listener is still notified, so the display refreshes with
        // the unchanged value.
        if (checkLength(true)) {
            update();
            return;
        }

        //проверка числа на количество знаков после запятой, не больше 2
        if ("0".equals(inputString)) {
            // A lone 0 is replaced rather than extended, so pressing 5 gives "5" instead of "05".
            inputString = String.valueOf(b);
        } else {
            //проверяем кнопку на 0
            if (b == 0) {
                final String[] arr = inputString.split(",");
                //проверка есть или нет ,
                if (arr.length > 1) {
                    //проверка на длину числа после запятой
                    if (arr[1].length() >= 1) {
                        // Example: "12,5" plus 0 stays "12,5", while "12," plus 0 becomes "12,0".
                        return;
                    }
                }
            }
            inputString = inputString + b;
        }
        update();
    }

    /**
     * Нажата кнопка "точка"
     */
    @Override
    public void dotPressed() {
        //проверка на наличие запятой в числе и  на ограничение длины числа до кол-ва знаков
        if (!inputString.contains(",") && inputString.length() != 7) {
            inputString = inputString + ",";
        }
        update();
    }

    /**
     * Нажата кнопка "стереть"
     */
    @Override
    public void erasePressed() {
        if (inputString.isEmpty()) return;
        // A single character falls back to "0", so the text never becomes empty and always parses:
        // "5" becomes "0", "12," becomes "12".
        if (inputString.length() == 1) {
            inputString = "0";
        } else {
            inputString = inputString.substring(0, inputString.length() - 1);
        }
        update();
    }

    /**
     * Сбрасывает значение
     */
    @Override
    public void reset() {
        // The listener is not notified; the next key press reports the reset value.
        inputString = "0";
        value = BigDecimal.ZERO;
    }

    @Override
    public void setValue(BigDecimal value) {
        reset();
        this.value = value;
        // The listener is not notified here either; the text comes from BigDecimal.toString(),
        // with its dot separator replaced by a comma.
        inputString = value.toString().replace(".", ",");
    }

    @Override
    public boolean isValueValid() {
        return true;
    }

    /**
     * Действие при изменении значения
     */
    public void update() {
        update(true);
    }

    /**
     * Проверяет, достигнута ли максимальная длина целой или дробной части
     * @param large учитывать ли длину дробной части
     */
    private boolean checkLength(final boolean large) {
        // With maxFractionalPartLength 2, "3,45" blocks a third fractional digit because 2 + 1 >
        // 2; "1234567" blocks because 7 >= 7.
        final String[] arr = inputString.split(",");

        boolean proceedLength = false;

        //проверка на длину строки
        if (large && arr.length > 1) {
            //длина строки после запятой
            if (arr[1].length() + 1 > maxFractionalPartLength) {
                proceedLength = true;
            }
        }

        //длина целой части
        if (arr.length > 0 && arr[0].length() >= maxIntegerLength) {
            proceedLength = true;
        }
        return proceedLength;
    }

    private void update(boolean repitition) {
        // Without a listener the text is not parsed, so value keeps its last parsed amount.
        if (inputListener != null) {
            if (repitition)
                value = new BigDecimal(inputString.replace(",", "."));
            inputListener.onValueChange(value, inputString);
        }
    }
}
