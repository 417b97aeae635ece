/*
 * Uses reflection to find the annotations on whichever declared field of source holds exactly the
 * given object instance.
 */
package ru.altevel.base.utils

import timber.log.Timber

object SecurityUtils {

    @JvmStatic
    fun getAnnotationsForField(`object`: Any, source: Any): Array<Annotation>? {
        var annotations: Array<Annotation>? = null

        // Only fields declared on source's own class are checked, and the first identity match
        // wins. No match returns null.
        val fields = source.javaClass.declaredFields
        for (field in fields) {
            field.isAccessible = true
            try {
                if (field.get(source) === `object`) {
                    annotations = field.annotations
                    break
                }
            } catch (e: IllegalAccessException) {
                Timber.tag("SecurityUtils").e(e)
            }

        }

        return annotations
    }

}
