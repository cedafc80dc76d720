/*
 * Extends the Lottie view so that animations play one after another from a FIFO queue. The view
 * registers itself as the only listener on the superclass. Outside listeners are kept in a set of
 * its own, so they see start, repeat and cancel at once, but see an end only when the queue has
 * run dry. onAnimationEnd drives the queue by polling the next item, and forcePlay drops whatever
 * is still waiting.
 */
package com.anchorfree.lottie

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.RawRes
import animation.AssetLottieAnimation
import animation.LottieAnimation
import animation.RawResLottieAnimation
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.CopyOnWriteArraySet

open class LottieAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    com.airbnb.lottie.LottieAnimationView(context, attrs, defStyle),
    Animator.AnimatorListener {
    
    init {
        super.addAnimatorListener(this)
    }
    
    /**
     * Pending animations in insertion order; playNextAnimation removes the head.
     */
    private val futureAnimationQueue: Queue<LottieAnimation> = LinkedList()
    
    /**
     * Set when a queued animation starts and cleared on its end. The next queued item sets it
     * again at once, so isAnimating() stays true across the whole queue.
     */
    @JvmField
    var isAnimating = false
    
    /**
     * Filled by the overridden addAnimatorListener; the set ignores duplicates and lets a listener
     * remove itself during forEach without error.
     */
    private val animatorListener = CopyOnWriteArraySet<Animator.AnimatorListener>()
    
    // True while an animation plays or more animations are queued
    final override fun isAnimating() = super.isAnimating() || futureAnimationQueue.isNotEmpty() || isAnimating
    
    /**
     * Loads the animation and jumps to its end frame without playing; the queue is left as it is.
     */
    fun showLastFrameImmediately(resId: Int) {
        setAnimation(resId)
        progress = 1f
    }
    
    fun enqueueAnimation(resId: Int) {
        futureAnimationQueue.add(RawResLottieAnimation(resId))
        // Starts at once only while super.isAnimating() is false; otherwise onAnimationEnd picks this item up
        // later.
        if (!super.isAnimating()) {
            playNextAnimation()
        }
    }
    
    /**
     * Same queueing as the resource overload, but loads the animation by asset name.
     */
    fun enqueueAnimation(assetName: String) {
        futureAnimationQueue.add(AssetLottieAnimation(assetName))
        if (!super.isAnimating()) {
            playNextAnimation()
        }
    }
    
    /**
     * Clears the queue and plays directly, bypassing playNextAnimation, so the isAnimating field
     * is not set; when this ends, onAnimationEnd finds no next item and notifies listeners.
     */
    fun forcePlay(@RawRes resId: Int) {
        futureAnimationQueue.clear()
        play(this, resId)
    }
    
    /**
     * Returns true only when an item was polled and started, and false on an empty queue, which is
     * how onAnimationEnd decides whether to forward the end event.
     */
    fun playNextAnimation(): Boolean {
        return futureAnimationQueue.poll()?.apply {
            // Set before playAnimation so that isAnimating() has no false gap between one item's
            // end and the next one's start.
            isAnimating = true
            when (this) {
                is RawResLottieAnimation -> setAnimation(rawRes)
                is AssetLottieAnimation -> setAnimation(assetName)
            }
            playAnimation()
        } != null
    }
    
    private fun play(animationView: com.airbnb.lottie.LottieAnimationView, @RawRes resId: Int) {
        animationView.setAnimation(resId)
        animationView.playAnimation()
    }
    
    override fun onAnimationRepeat(animation: Animator) {
        animatorListener.forEach { it.onAnimationRepeat(animation) }
    }
    
    /**
     * Example with A and B queued: A ends, B starts and no listener hears of A's end; B ends, the
     * queue is empty, and listeners get one onAnimationEnd.
     */
    override fun onAnimationEnd(animation: Animator) {
        isAnimating = false
        if (!playNextAnimation()) {
            animatorListener.forEach { it.onAnimationEnd(animation) }
        }
    }
    
    /**
     * Forwarded at once; neither the queue nor the isAnimating field is touched here.
     */
    override fun onAnimationCancel(animation: Animator) {
        animatorListener.forEach { it.onAnimationCancel(animation) }
    }
    
    override fun onAnimationStart(animation: Animator) {
        animatorListener.forEach { it.onAnimationStart(animation) }
    }
    
    /**
     * Stores the listener here rather than on the superclass, so it gets the queue-level events
     * described above.
     */
    override fun addAnimatorListener(listener: Animator.AnimatorListener) {
        animatorListener.add(listener)
    }
    
    override fun removeAnimatorListener(listener: Animator.AnimatorListener) {
        animatorListener.remove(listener)
    }
}
