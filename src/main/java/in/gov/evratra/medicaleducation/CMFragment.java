/*
 * Shows a single image in the main content area and sends the Back key to the home screen.
 * onCreateView inflates the layout and loads the drawable through Glide. It then gives the root
 * view focus so that its key listener receives key events; releasing Back puts a new HomeFragment
 * into content_frame.
 */
package in.gov.evratra.medicaleducation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class CMFragment extends Fragment {
	
	private View fragment;
	private FragmentManager fragmentManager;
	private ImageView iv_cm;
	private Context context;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		fragment = inflater.inflate(R.layout.fragment_cm, container, false);
		context = getActivity();
		
		fragmentManager = getFragmentManager();
		iv_cm = fragment.findViewById(R.id.iv_cm);
		Glide.with(context).load(R.drawable.min_one).into(iv_cm);
		
		// The root view gets key events only while it is focused, so without these two calls the
		// listener never fires and Back goes to the activity instead.
		fragment.getRootView().setFocusableInTouchMode(true);
		fragment.getRootView().requestFocus();
		fragment.getRootView().setOnKeyListener( new View.OnKeyListener()
		    {
		        @Override
		        public boolean onKey( View v, int keyCode, KeyEvent event )
		        {
		            // Only the release of Back is acted on, so one tap gives one replacement; the
		            // press event returns false.
		            if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK )
		            {
		            	fragmentManager.beginTransaction().replace(R.id.content_frame, new HomeFragment()).commit();
		                // Returning true consumes the release so the event is not handled again
		                // further up.
		                return true;
		            }
		            return false;
		        }
		    } );
		
		return fragment;
	}
 
}
