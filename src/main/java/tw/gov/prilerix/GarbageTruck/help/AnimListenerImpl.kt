/*
 * Gives empty bodies to Animator.AnimatorListener callbacks, so a subclass overrides only the ones
 * it needs, as CarAnimHelper does with onAnimationEnd.
 */
package tw.gov.prilerix.GarbageTruck.help

import android.animation.Animator

/**
 * 簡陋寫法...
 */
open class AnimListenerImpl : Animator.AnimatorListener
{
    override fun onAnimationRepeat(animation: Animator)
    {
    }

    override fun onAnimationEnd(animation: Animator)
    {
    }

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean)
    {
    }

    override fun onAnimationCancel(animation: Animator)
    {
    }

    override fun onAnimationStart(animation: Animator)
    {
    }
}
