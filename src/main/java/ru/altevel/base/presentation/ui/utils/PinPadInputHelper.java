package ru.altevel.base.presentation.ui.utils;

import java.math.BigDecimal;

/**
 * Вспомогательный класс для работы с ПинПадом в связке с цифровой клавиатурой
 * Считает какое число введено и выводит его в текст под пинпадом
 */
@Deprecated
public interface PinPadInputHelper {
    void setInputListener(final InputListener inputListener);
    /**
     * In SumInputHelper this adds an amount to the current value, while numberPressed appends one
     * digit to the typed text.
     */
    void addNumber(int actionId);
    void numberPressed(int i);
    void dotPressed();
    void erasePressed();
    void reset();
    void setValue(BigDecimal value);

    boolean isValueValid();
}
