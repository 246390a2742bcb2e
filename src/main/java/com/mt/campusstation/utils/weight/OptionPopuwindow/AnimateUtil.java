package com.mt.campusstation.utils.weight.OptionPopuwindow;

import android.view.Gravity;

import com.mt.campusstation.R;

/**
 * Maps a popup gravity to its slide animation resource. Only Gravity.BOTTOM has one (menu_in /
 * menu_out); every other gravity gets INVALID (-1), which is not a resource id.
 */
public class AnimateUtil {

    private static final int INVALID = -1;

    /**
     * Returns a resource for animation of a Popup window that slides in from
     * gravity.
     * @param gravity The direction used to determine the animation resource.
     * @param isInAnimation Whether the animation should be for appearing (in) or disappearing (out).
     * @return A resource for the animation.
     */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        // The popups in this package keep their gravity at Gravity.BOTTOM, so only the first case
        // is reached from them.
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.menu_in : R.anim.menu_out;

            default:
                // There is no animation for any other gravity.
                return INVALID;
        }
    }
}
