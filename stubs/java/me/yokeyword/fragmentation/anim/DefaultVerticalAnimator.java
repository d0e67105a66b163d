// Stand-in for the Fragmentation library (me.yokeyword.fragmentation): the default animator; the new page fades in, the popped one fades out.
package me.yokeyword.fragmentation.anim;

public class DefaultVerticalAnimator extends FragmentAnimator {

    public DefaultVerticalAnimator() {
        super(android.R.anim.fade_in, 0, 0, android.R.anim.fade_out);
    }
}
