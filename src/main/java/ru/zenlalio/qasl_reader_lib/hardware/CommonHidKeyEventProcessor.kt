/*
 * Turns Android key events from a keyboard-emulating scanner into delivered strings. Each accepted
 * key-down appends one character to scannedText and mirrors it through onChar; F8, F12 and Ctrl+]
 * append the group separator 0x1D, and Enter hands the buffer to onRead and clears it. Before a
 * key-down is applied, CardNumberParser is asked whether the buffer already parses; if it does,
 * that result is delivered and the current key is dropped. State persists between calls, so one
 * instance should receive a single device's events in order.
 */
package ru.zenlalio.qasl_reader_lib.hardware

import android.view.KeyEvent
import ru.zenlalio.qasl_reader_lib.util.CardNumberParser
import ru.altevel.base.utils.extensions.timber

class CommonHidKeyEventProcessor(
    val onRead: (String) -> Unit,
    val onError: ((String) -> Unit)? = null,
    val onChar: ((Char) -> Unit)? = null,
    val logEnabled: Boolean? = false,
) {

    /**
     * Stops repeated F8/F12 key-downs from adding more than one GS; only Enter or another accepted
     * key-down clears it.
     */
    private var isFKeyPressed = false
    /**
     * Characters collected since the last delivery to onRead.
     */
    private var scannedText = ""

    /**
     * Info level only when logEnabled is exactly true; null behaves like false.
     */
    private fun log(message: String) {
        if(this.logEnabled == true)
            timber(this).i(message)
        else
            timber(this).d(message)
    }

    fun onKeyEvent(keyEvent: KeyEvent): Boolean {
        val pressedKey = keyEvent.unicodeChar.toChar()
        val keyCode = keyEvent.keyCode
        val scanCode = keyEvent.scanCode.toChar()
        val map = keyEvent.keyCharacterMap
        // These keys and unknown codes return true without touching the buffer or the F-key flag.
        when (keyCode) {
            KeyEvent.KEYCODE_BACK,
            KeyEvent.KEYCODE_DEL,
            KeyEvent.KEYCODE_MENU,
            KeyEvent.KEYCODE_VOLUME_MUTE,
            KeyEvent.KEYCODE_VOLUME_UP,
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                log("Filtered system buttons")
                return true
            }
            KeyEvent.KEYCODE_UNKNOWN -> {
                log("Filtered keyCode == KeyEvent.KEYCODE_UNKNOWN")
                return true
            }
        }
        // Codes outside the allow-list are dropped for both key-down and key-up, before any
        // buffering.
        if (!validateKeyCode(keyCode)) {
            timber(this).i("validateKeyCode false $keyCode")
            return true
        }

        // Key-up events are only logged and never change state.
        if (keyEvent.action != KeyEvent.ACTION_DOWN) {
            log("KEY UP code=" +
                keyCode +
                " shift=" + keyEvent.isShiftPressed +
                " ctrl=" + keyEvent.isCtrlPressed +
                " flags=" + keyEvent.flags +
                " modifiers=" + keyEvent.modifiers)
        }
        if (keyEvent.action == KeyEvent.ACTION_DOWN) {

            log("KEY DOWN char $scanCode [$pressedKey] ")
            log("KEY DOWN code=" +
                keyCode +
                " shift=" + keyEvent.isShiftPressed +
                " ctrl=" + keyEvent.isCtrlPressed +
                " action=" + keyEvent.action +
                " flags=" + keyEvent.flags +
                " modifiers=" + keyEvent.modifiers)

            // Runs before the current key is applied: if the buffer parses, the parsed result is
            // delivered, the buffer is cleared, and this key is discarded without onChar or a flag
            // reset. This is the only path that returns false.
            CardNumberParser.parseCardNumber(scannedText)?.let { result->
                timber(this).i("CardNumberParser resul == result")
                scannedText = ""
                onRead.invoke(result)
                return false
            }

            when (keyCode) {
                KeyEvent.KEYCODE_ENTER,
                KeyEvent.KEYCODE_NUMPAD_ENTER -> {
                    log("KEY ENTER")
                    timber(this).i("result = $scannedText")
                    // onRead receives whatever the buffer holds, even when it holds nothing.
                    onRead.invoke(scannedText)
                    scannedText = ""
                    onChar?.invoke('\n')
                    isFKeyPressed = false
                }
                KeyEvent.KEYCODE_F8,
                KeyEvent.KEYCODE_F12 -> {
                    // Example: F8 down, F8 down again, then '1' yields GS followed by '1', because
                    // only a non-F key clears the flag.
                    if (!isFKeyPressed) {
                        scannedText += Char(0x1D)
                        onChar?.invoke(Char(0x1D))
                        log("add GS")
                    }
                    isFKeyPressed = true
                    return true
                }
                else -> {
                    isFKeyPressed = false
                    when {
                        // Ctrl takes precedence over Shift; with Ctrl held, only ] adds GS and
                        // every other key is dropped.
                        keyEvent.isCtrlPressed
                        -> {
                            if( keyCode == KeyEvent.KEYCODE_RIGHT_BRACKET) {
                                scannedText += Char(0x1D)
                                onChar?.invoke(Char(0x1D))
                                log("add GS")
                            }
                        }
                        keyEvent.isShiftPressed
                        -> {
                            // Letters are upper-cased directly; other keys are resolved again
                            // through the key character map using Shift alone as the meta state.
                            if (pressedKey.isLetter()) {
                                scannedText += pressedKey.uppercaseChar()
                                onChar?.invoke(pressedKey.uppercaseChar())
                                log("KEY with Shift pressedKey = $pressedKey, up = " +
                                    pressedKey.uppercaseChar())
                            } else {
                                // KeyCharacterMap.get returns 0 for an unmapped combination, and
                                // that value is appended as is.
                                val chr = map.get(keyCode, KeyEvent.META_SHIFT_ON).toChar()
                                log("KEY is Shift sym = $chr, keycode = $keyCode")
                                scannedText += chr
                                onChar?.invoke(chr)
                            }
                        }
                        else
                        -> {
                            scannedText += pressedKey
                            onChar?.invoke(pressedKey)
                        }
                    }
                    log("KEY STR {$scannedText}")
                }
            }
        }
        return true
    }

    /**
     * Allow-list shared by key-down and key-up handling; the digit and letter key codes each form
     * a contiguous range in KeyEvent.
     */
    private fun validateKeyCode(keyCode: Int): Boolean {
        return keyCode in intArrayOf(
            KeyEvent.KEYCODE_ENTER,
            KeyEvent.KEYCODE_NUMPAD_ENTER,
            KeyEvent.KEYCODE_F8,
            KeyEvent.KEYCODE_F12,
            KeyEvent.KEYCODE_COMMA,
            KeyEvent.KEYCODE_PERIOD,
            KeyEvent.KEYCODE_STAR,
            KeyEvent.KEYCODE_MINUS,
            KeyEvent.KEYCODE_EQUALS,
            KeyEvent.KEYCODE_LEFT_BRACKET,
            KeyEvent.KEYCODE_RIGHT_BRACKET,
            KeyEvent.KEYCODE_APOSTROPHE,
            KeyEvent.KEYCODE_SLASH,
            KeyEvent.KEYCODE_BACKSLASH,
            KeyEvent.KEYCODE_SEMICOLON,
            KeyEvent.KEYCODE_PLUS,
            KeyEvent.KEYCODE_POUND,
            KeyEvent.KEYCODE_AT)
                || keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9
                || keyCode in KeyEvent.KEYCODE_A..KeyEvent.KEYCODE_Z
    }
}
