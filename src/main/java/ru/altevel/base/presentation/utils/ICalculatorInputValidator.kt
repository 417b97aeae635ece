/*
 * Turns a calculator key press and the current display text into the next display text, emitted
 * through an RxJava Observable.
 */
package ru.altevel.base.presentation.utils

import io.reactivex.Observable

import java.math.BigDecimal

interface ICalculatorInputValidator {
    fun onDigitClick(displayText: String, digit: Int, limit: BigDecimal, limitAutoFormat:Boolean): Observable<String>
    fun onCommaClick(displayText: String): Observable<String>
    fun onBackClick(displayText: String): Observable<String>
}
