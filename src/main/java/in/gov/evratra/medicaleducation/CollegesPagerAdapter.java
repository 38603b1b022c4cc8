/*
 * Supplies the two pages of the colleges pager. Each page is a new CustomersLinkFragment whose
 * arguments carry the URL at that index and the origin tag "colleges", and its tab label is the
 * title at the same index.
 */
package in.gov.evratra.medicaleducation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class CollegesPagerAdapter extends FragmentPagerAdapter {
	
	/**
	 * position indexes titles and urls directly, so this count must not exceed their length or
	 * getItem throws ArrayIndexOutOfBoundsException.
	 */
	private int NUM_ITEMS = 2;
	private String[] titles = new String[]{"बघा", "शोधा"};
	private String[] urls = new String[]{ 
			"https://medical.evratra.gov.in/1105/Hospitals-and-Medical-Colleges",
			"https://medical.evratra.gov.in/1120/Locate-College-and-Hospitals"
			};

	public CollegesPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	
	@Override
	public int getCount() {
		return NUM_ITEMS;
	}

	@Override
	public Fragment getItem(int position) {
		Bundle bundle = new Bundle();
		bundle.putString("url", urls[position]);
		bundle.putString("from", "colleges");
		Fragment selected = new CustomersLinkFragment();
		selected.setArguments(bundle);
		return selected;	
		}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

}
