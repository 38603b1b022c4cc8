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

/**
 * Shows a single image. The back key returns to HomeFragment instead of popping the back stack.
 */
public class RMSFragment extends Fragment {

    private View fragment;
    private Context context;
    private ImageView iv_rm;
    private FragmentManager fragmentManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragment = inflater.inflate(R.layout.fragment_rm, container, false);
        context = getActivity();
        fragmentManager = getFragmentManager();
        iv_rm = fragment.findViewById(R.id.iv_rm);

        Glide.with(context).load(R.drawable.min_three).into(iv_rm);

        // The root view must be focusable in touch mode and hold focus, or the key listener set
        // below never receives the back key.
        fragment.getRootView().setFocusableInTouchMode(true);
        fragment.getRootView().requestFocus();
        fragment.getRootView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up event of one press acts, so Home is built once. Other keys
                // return false and keep their default handling.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK ) {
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
