/*
 * Wraps what CompositionHolder.obtain returns in an ObtainedAnimationSource; a null from obtain
 * gives null.
 */
package app.animation.source

import android.content.Context
import app.lorranex.CompositionHolder

class AnimationSourceFactory {

    fun from(context: Context): AnimationSource? {
        return CompositionHolder.obtain(context)?.let { ObtainedAnimationSource(it) }
    }
}
