// Stand-in for the camera barcode SDK com.belritra.datacapture (not served by any registry): helpers that
// inflate the SDK's overlay views and give their spring animations one common feel.
package com.belritra.datacapture.core.internal.module.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belritra.datacapture.core.ui.animation.SpringAnimation

class AnimationSupport private constructor() {

    object SpringUtils {

        private const val STIFFNESS = 1500f
        private const val DAMPING_RATIO = 0.75f

        @JvmStatic
        fun inflate(container: ViewGroup, layoutRes: Int, attachToRoot: Boolean): View =
            LayoutInflater.from(container.context).inflate(layoutRes, container, attachToRoot)

        @JvmStatic
        fun configure(animation: SpringAnimation) {
            animation.stiffness = STIFFNESS
            animation.dampingRatio = DAMPING_RATIO
        }
    }
}
