/*
 * Animates a TextView counting up from 0 to a target value, showing each frame as a whole number
 * followed by a fixed suffix. animateText cancels any run already tied to the same view through
 * RUNNING. It then builds a random increasing sequence with generateSteps and posts a
 * CountRunnable, which shows one value per tick on the view's message queue. A zero target is
 * shown at once without animating.
 */
package com.obnevio.shared.widget;

import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

public class CountUpAnimator {

    /**
     * Both the TextView keys (WeakHashMap) and the runnable values (WeakReference) are weak, so
     * this map alone keeps neither alive.
     */
    private static final Map<TextView, WeakReference<CountRunnable>> RUNNING = new WeakHashMap<>();

    public static void animateText(TextView tv, float target, long duration) {
        // Dropping the earlier runnable first means a repeated call on the same view restarts the
        // count rather than leaving two sequences writing to the view in turn.
        WeakReference<CountRunnable> old = RUNNING.remove(tv);
        if (old != null && old.get() != null) tv.removeCallbacks(old.get());
        if (0 == target) {
            tv.setText(formatFloat(target, 0) + "家");
        } else {
            // Aims at about 50 frames per second of duration, so 2000 ms gives 100. The real frame
            // count is random.
            int count = (int) ((duration / 1000f) * 50);
            Float[] vals = generateSteps(target, count);
            CountRunnable runnable = new CountRunnable(tv, vals, duration);
            RUNNING.put(tv, new WeakReference<>(runnable));
            tv.post(runnable);
        }
    }


    /**
     * Returns frames that start at 0, continue with rounded running sums and end with target
     * exactly. Example with target 10 and count 4: steps 3.2 and 4.1 leave a remainder of 2.7, a
     * third step of 2.9 stops the loop, and the result is [0, 3.2, 7.3, 10].
     */
    private static Float[] generateSteps(float target, int count) {
        Random random = new Random();
        List<Float> list = new LinkedList<>();
        list.add(0F);
        float sum = 0;
        float remain = target;
        while (true) {
            // Each step is random in [0, 2*target/count), about target/count on average. For
            // target 100 and count 100, every step is under 2.00. The loop stops at the first step
            // that would overshoot, then target itself is added as the last frame.
            float next = roundFloat(random.nextFloat() * target * 2 / count, 2);
            System.out.println("next:" + next);
            // The negated >= also breaks on NaN. A negative target breaks on the first step,
            // giving just [0, target].
            if (!(remain - next >= 0)) {
                break;
            }
            sum = roundFloat(sum + next, 2);
            list.add(sum);
            remain -= next;
        }
        list.add(target);
        return list.toArray(new Float[]{});
    }

    /**
     * Uses the default locale because its output is for display; scale 0 rounds, so 7.3 shows as
     * "7".
     */
    public static String formatFloat(float val, int scale) {
        return String.format("%." + scale + "f", val);
    }

    /**
     * Uses Locale.ROOT because Float.parseFloat needs '.' as the decimal separator, which some
     * default locales would not produce.
     */
    public static float roundFloat(float val, int scale) {
        return Float.parseFloat(String.format(Locale.ROOT, "%." + scale + "f", val));
    }


    static class CountRunnable implements Runnable {

        private int index = 0;
        private Float[] vals;
        private long delay;
        private final TextView tv;

        CountRunnable(TextView tv, Float[] vals, long duration) {
            this.tv = tv;
            this.vals = vals;
            // Spreads the duration over the actual frame count using integer division, for example
            // 2000 ms over 103 frames gives 19 ms per frame.
            delay = (duration / vals.length);
        }

        @Override
        public void run() {
            // Past the last frame it stops reposting, so the final text stays at the target.
            if (index > vals.length - 1) {
                tv.removeCallbacks(this);
            } else {
                tv.setText(formatFloat(vals[index++], 0) + "家");
                // Clears any pending copy first, so only one post of this runnable is queued at a
                // time.
                tv.removeCallbacks(this);
                tv.postDelayed(this, delay);
            }
        }
    }
}
