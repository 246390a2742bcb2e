/*
 * Supplies, as an array, the animators to run on a given view.
 */
package com.mt.campusstation.View;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {

    Animator[] getAnimators(View view);

}
