/*
 * Shows four bundled images side by side in one layout and returns to the home screen on back.
 * onCreateView inflates the layout, looks up the four image views, has Glide load one drawable
 * into each, and then makes the root view focusable so its key listener can catch the back key.
 * The fragment manager it stores is used only by that listener to replace the content frame with
 * HomeFragment.
 */
package in.gov.evratra.medicaleducation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class MinistersFragment extends Fragment {

    private View fragment;
    private Context context;
    private ImageView min_one, min_two, min_three, min_four;
    private FragmentManager fragmentManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragment = inflater.inflate(R.layout.fragment_ministers, container, false);
        context = getActivity();
        fragmentManager = getFragmentManager();
        // Each view id must exist in fragment_ministers, or findViewById returns null and the
        // Glide call for it fails.
        min_one = fragment.findViewById(R.id.min_one);
        min_two = fragment.findViewById(R.id.min_two);
        min_three = fragment.findViewById(R.id.min_three);
        min_four = fragment.findViewById(R.id.min_four);

        // The four loads are independent; each is decoded off the main thread and bound to the
        // activity given as context.
        Glide.with(context).load(R.drawable.min_one).into(min_one);
        Glide.with(context).load(R.drawable.min_two).into(min_two);
        Glide.with(context).load(R.drawable.min_three).into(min_three);
        Glide.with(context).load(R.drawable.min_four).into(min_four);

        // Focus in touch mode is needed for the key listener to receive the back key at all.
        fragment.getRootView().setFocusableInTouchMode(true);
        fragment.getRootView().requestFocus();
        fragment.getRootView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the back key is consumed, on its key-up. Any other key returns false and
                // reaches its default handling.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK ) {
                    // The replace is not put on the back stack, so leaving this screen cannot be
                    // undone by a later back press.
                    fragmentManager
                            .beginTransaction()
                            .replace(R.id.content_frame, new HomeFragment())
                            .commit();
                    return true;
                } else {
                    return false;
                }
            }
        });
        return fragment;
    }
}
