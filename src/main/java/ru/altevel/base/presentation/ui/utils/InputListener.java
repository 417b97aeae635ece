package ru.altevel.base.presentation.ui.utils;

import java.math.BigDecimal;

/**
 * Обработчик
 */
public interface InputListener {
    /**
     * Значение изменилось
     * @param value Введённое численное значение
     * @param inputText Надпись, которая в данный момент отображена на цифровой клавиатуре под Pinpad'ом
     */
    void onValueChange(BigDecimal value, String inputText);
}
