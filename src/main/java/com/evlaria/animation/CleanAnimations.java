/*
 * Builds and starts one-shot property animations for a cleaning screen: a size label that counts
 * down to zero, a view rotating into place, and a burst of icons that fall, drift toward half of
 * maxX and fade out. Each method creates its own animator and starts it at once, and no state is
 * shared between calls.
 */
package com.evlaria.animation;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaria.R;
import com.evlaria.application.App;

import java.util.Random;

public class CleanAnimations {

	public static void animateSizeText(TextView sizeTextView) {
        // Starts from the long read under "current_select_size", widened to float, and runs to 0.
        // Each frame casts the value back to long before formatting, so a start of 1000 shows 1000
        // first and 0 at the end.
        ValueAnimator sizeAnimator = ValueAnimator.ofFloat(PrefsUtil.getLong("current_select_size"), 0);
        sizeAnimator.setDuration(4000L);
        // Accelerating, so the number falls slowly at first and fastest near the end of the 4 s
        // run.
        sizeAnimator.setInterpolator(new AccelerateInterpolator());
        sizeAnimator.setRepeatCount(0);
        sizeAnimator.addUpdateListener(animation -> sizeTextView.setText(
                FileSizeFormatter.formatSize((long) (float) animation.getAnimatedValue())));
        sizeAnimator.start();
    }
	
    public static void rotateIn(View view) {
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", -135f, 0);
        rotateAnimator.setDuration(1000L);
        // Turns from -135 to 0 degrees in 1 s. A factor of 5 keeps the turn almost still at first
        // and snaps it home at the end.
        rotateAnimator.setInterpolator(new AccelerateInterpolator(5f));
        rotateAnimator.setRepeatCount(0);
        rotateAnimator.start();
    }
    
    public static void dropIcons(ViewGroup icons, int maxX) {
        int[] array = new int[]{
        		R.mipmap.cleaning_anim_1, 
        		R.mipmap.cleaning_anim_2, 
        		R.mipmap.cleaning_anim_3,
        		R.mipmap.cleaning_anim_4, 
        		R.mipmap.cleaning_anim_6, 
        		R.mipmap.cleaning_anim_7};
        Random random = new Random();
        // Six rounds of two icons give twelve in all. The first delay is 0–299 ms times i, so
        // round 0 starts at once. The second is 100 plus 0–99 ms times i, for example 100–397 ms
        // in round 3.
        for (int i = 0; i < 6; i++) {
        	addFallingIcon(icons, random, array, random.nextInt(300) * i, maxX);
        	addFallingIcon(icons, random, array, (random.nextInt(100) * i) + 100, maxX);
        }
    }
    
    private static void addFallingIcon(ViewGroup container, Random random, int[] iconResIds, long delay, int maxX) {
        ImageView icon = new ImageView(App.getContext());
        icon.setImageResource(iconResIds[random.nextInt(iconResIds.length)]);
        container.addView(icon);
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        // The icon takes its drawable's size.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        icon.setLayoutParams(params);
        int viewWidth = icon.getMeasuredWidth();
        // Starts somewhere in a 240 dp band that begins 40 dp from the left, shifted left by half
        // the measured width, and 80 dp above the top. It ends 30 dp left of half of maxX and 400
        // dp down.
        float startX = (random.nextInt(DensityUtil.dpToPx(240f)) + DensityUtil.dpToPx(40f)) - (viewWidth / 2);
        float endX = (maxX / 2) - DensityUtil.dpToPx(30f);
        float startY = -DensityUtil.dpToPx(80f);
        float endY = DensityUtil.dpToPx(400f);
        icon.setX(startX);
        icon.setY(startY);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(icon, 
        		PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f), 
        		PropertyValuesHolder.ofFloat("translationX", startX, endX), 
        		PropertyValuesHolder.ofFloat("translationY", startY, endY));
        animator.setInterpolator(new AccelerateInterpolator(1.8f));
        // Each icon takes 1500–2999 ms, so icons land at different times even when their delays
        // match.
        animator.setDuration(random.nextInt(1500) + 1500);
        animator.setStartDelay(delay);
        animator.start();
    }
}
