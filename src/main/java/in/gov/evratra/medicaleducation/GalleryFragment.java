/*
 * Builds the gallery screen from one fixed array of drawable ids that the pager and the thumbnail
 * strip share, so thumbnail i selects page i. Touches on the pager are copied to a GestureDetector
 * driving TapGestureListener, which receives the action bar, the activity's navigation bar and the
 * fragment's two gallery layouts.
 */
package in.gov.evratra.medicaleducation;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

/**
 * The photos in a pager with a strip of thumbnails below it. A single tap on the pager switches
 * between the black full-screen view and the normal one (TapGestureListener).
 */
public class GalleryFragment extends Fragment {

    /**
     * Order matters: a position in this array is both the pager page and the thumbnail index.
     */
    private int[] img = new int[] { R.drawable.home1, R.drawable.home2, R.drawable.home3 };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_gallery, container, false);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        final ViewPager pager = fragment.findViewById(R.id.pager_gallery);
        pager.setAdapter(new GalleryAdapter(activity, img));

        LinearLayout thumbs = fragment.findViewById(R.id.ll_thumbs);
        for (int i = 0; i < img.length; i++) {
            ImageView thumb = new ImageView(activity);
            // Each thumbnail is 160 pixels wide, since LayoutParams take pixels, and as tall as
            // the strip.
            thumb.setLayoutParams(new LinearLayout.LayoutParams(160, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(activity).load(img[i]).into(thumb);
            // The anonymous listener needs a final copy of i, so each listener keeps its own
            // position.
            final int position = i;
            thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            thumbs.addView(thumb);
        }

        // The navigation bar belongs to the activity layout, not to this fragment, so it is looked
        // up on the activity.
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        final GestureDetector detector = new GestureDetector(activity, new TapGestureListener(activity,
                activity.getSupportActionBar(), navigation, fragment.findViewById(R.id.ll_gallery_main),
                fragment.findViewById(R.id.ll_gallery), false));
        // Returning false leaves the events to the pager, so it still swipes.
        pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                return false;
            }
        });
        return fragment;
    }
}
