/*
 * Reacts only to the end of an animation: it logs, then passes the layout captured at construction
 * to UiHelper.finishLayoutAnimation, while start and repeat events do nothing.
 */
package quadaNia.poRadianPostfix.popRaise;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import quadaNia.common.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;

final class AnimationEndListener implements Animation.AnimationListener 
{
    final FrameLayout layout;

    AnimationEndListener(FrameLayout layout) 
    {
        this.layout = layout;
    }

    @Override public void onAnimationStart(Animation animation) 
    {
    }

    @Override
    public void onAnimationEnd(Animation animation) 
    {
        Logger.debug(UiHelper.TAG, 
                         StringDecoder.decode(""));
        // Runs once per end event, after the log line, with the same layout every time.
        UiHelper.finishLayoutAnimation(layout);
    }

    @Override public void onAnimationRepeat(Animation animation) 
    {
    }
}
