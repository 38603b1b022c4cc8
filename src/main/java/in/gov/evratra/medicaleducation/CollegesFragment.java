/*
 * Sets the action-bar title and fills a ViewPager with the pages built by CollegesPagerAdapter.
 * The adapter is given the child fragment manager, so the page fragments are nested inside this
 * fragment rather than added to the activity's manager.
 */
package in.gov.evratra.medicaleducation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@SuppressLint("InflateParams") 
public class CollegesFragment extends Fragment {

	private View fragment;
	private CollegesPagerAdapter myAdapter;
	private ViewPager vpPager;
	private AppCompatActivity activity;
	private ActionBar actionBar;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		fragment = inflater.inflate(R.layout.fragment_colleges, container, false);
		// The host must be an AppCompatActivity with a support action bar, or the cast or setTitle
		// fails.
		activity = (AppCompatActivity) getActivity();
		actionBar = activity.getSupportActionBar();
		actionBar.setTitle(R.string.name_colleges);
		
		vpPager = fragment.findViewById(R.id.viewpager_colleges);
		myAdapter = new CollegesPagerAdapter(getChildFragmentManager());
		vpPager.setAdapter(myAdapter);
		
		return fragment;
	}
 
}
