/*
 * Switches a gallery between a framed view and a full black view on each confirmed single tap. The
 * constructor takes the views to change and the starting state, and onSingleTapConfirmed flips
 * that state and the visibility and colors.
 */
package in.gov.evratra.medicaleducation;

import android.content.Context;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.ActionBar;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * True while the gallery strip is hidden and the background is black; each confirmed tap flips
     * it.
     */
    private boolean isbackgroundblack;
    private Context context;
    private ActionBar actionBar;
    private BottomNavigationView navigation;
    private LinearLayout ll_gallery_main;
    private HorizontalScrollView ll_gallery;

    TapGestureListener(Context context, ActionBar actionBar, BottomNavigationView navigation, LinearLayout ll_gallery_main, HorizontalScrollView ll_gallery, boolean isbackgroundblack) {
        this.context = context;
        this.actionBar = actionBar;
        this.navigation = navigation;
        this.ll_gallery_main = ll_gallery_main;
        this.ll_gallery = ll_gallery;
        this.isbackgroundblack = isbackgroundblack;
    }

    /**
     * GestureDetector calls this only once the double-tap timeout has passed without a second tap,
     * so double taps do not toggle.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (isbackgroundblack) {
            isbackgroundblack = false;
            ll_gallery.setVisibility(View.VISIBLE);
            navigation.setVisibility(View.VISIBLE);
            ll_gallery_main.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            isbackgroundblack = true;
            // GONE lets the main layout take the strip's space, while INVISIBLE keeps room for the
            // navigation bar.
            ll_gallery.setVisibility(View.GONE);
            navigation.setVisibility(View.INVISIBLE);
            ll_gallery_main.setBackgroundColor(context.getResources().getColor(R.color.black));
        }
        // Returning true marks the tap as consumed.
        return true;
    }
}
