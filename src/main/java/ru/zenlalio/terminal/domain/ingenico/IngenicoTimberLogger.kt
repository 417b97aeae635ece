/*
 * Adapts the Arcus2 library's Logger interface to Timber, tagging each entry with the library's
 * tag. Levels are folded: verbose and debug go to Timber info, error with a throwable goes to
 * warn, and both two-argument wtf forms go to warn. Only the three-argument wtf uses Timber's wtf.
 * Every method returns 0 to the library regardless of what was logged.
 */
package ru.zenlalio.terminal.domain.ingenico

import com.ru.ingenico.android.arcus2.log.Logger
import ru.altevel.base.utils.extensions.timber

internal class IngenicoTimberLogger : Logger {

    override fun v(tag: String?, msg: String?): Int {
        timber(tag).i(msg)
        return 0
    }

    override fun v(tag: String?, msg: String?, tr: Throwable?): Int {
        timber(tag).i(tr, msg)
        return 0
    }

    override fun d(tag: String?, msg: String?): Int {
        timber(tag).i(msg)
        return 0
    }

    override fun d(tag: String?, msg: String?, tr: Throwable?): Int {
        timber(tag).i(tr, msg)
        return 0
    }

    override fun i(tag: String?, msg: String?): Int {
        timber(tag).i(msg)
        return 0
    }

    override fun i(tag: String?, msg: String?, tr: Throwable?): Int {
        timber(tag).i(tr, msg)
        return 0
    }

    override fun w(tag: String?, msg: String?): Int {
        timber(tag).w(msg)
        return 0
    }

    override fun w(tag: String?, msg: String?, tr: Throwable?): Int {
        timber(tag).w(tr, msg)
        return 0
    }

    override fun w(tag: String?, tr: Throwable?): Int {
        timber(tag).w(tr)
        return 0
    }

    /**
     * The only method that reaches Timber's error level.
     */
    override fun e(tag: String?, msg: String?): Int {
        timber(tag).e(msg)
        return 0
    }

    override fun e(tag: String?, msg: String?, tr: Throwable?): Int {
        // Logged at warn, although this is the error method.
        timber(tag).w(tr, msg)
        return 0
    }

    override fun wtf(tag: String?, msg: String?): Int {
        timber(tag).w(msg)
        return 0
    }

    override fun wtf(tag: String?, tr: Throwable?): Int {
        timber(tag).w(tr)
        return 0
    }

    override fun wtf(tag: String?, msg: String?, tr: Throwable?): Int {
        timber(tag).wtf(tr, msg)
        return 0
    }

}
