/*
 * Shows a pager of developer pages and, as CMFragment does, turns Back into a return to
 * HomeFragment. onCreateView attaches a DevsPagerAdapter built on the child fragment manager and
 * focuses the root view so its key listener sees Back. The action-bar title is set in onResume
 * rather than at creation, so it is set again each time the fragment returns to the foreground.
 */
package in.gov.evratra.medicaleducation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DevelopersFragment extends Fragment {

	private View fragment;
	private DevsPagerAdapter myAdapter;
	private ViewPager vpPager;
	private FragmentManager fragmentManager;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		fragment = inflater.inflate(R.layout.fragment_developers, container, false);

		fragmentManager = getFragmentManager();
		vpPager = fragment.findViewById(R.id.viewpager_devs);
		
		myAdapter = new DevsPagerAdapter(getChildFragmentManager());
		vpPager.setAdapter(myAdapter);
		
		// The root view receives no key events unless it is focused, and then the Back listener
		// below never runs.
		fragment.getRootView().setFocusableInTouchMode(true);
		fragment.getRootView().requestFocus();
		fragment.getRootView().setOnKeyListener( new View.OnKeyListener()
		    {
		        @Override
		        public boolean onKey( View v, int keyCode, KeyEvent event )
		        {
		            // Acts only on the release of Back, replacing the content with a new
		            // HomeFragment once per tap and consuming the event.
		            if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK )
		            {
		            	fragmentManager.beginTransaction().replace(R.id.content_frame, new HomeFragment()).commit();
		                return true;
		            }
		            return false;
		        }
		    } );
		
		return fragment;
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// The host must be an AppCompatActivity with a support action bar, or the cast or setTitle
		// fails.
		AppCompatActivity activity = (AppCompatActivity) getActivity();
		activity.getSupportActionBar().setTitle("डेव्हलपर्स");
		}

}
