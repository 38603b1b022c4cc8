/*
 * Supplies the developer pager with its pages, building each one on demand from the pager
 * position.
 */
package in.gov.evratra.medicaleducation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Four developer pages: page i is a FirstDevsFragment with "num" = i.
 */
class DevsPagerAdapter extends FragmentPagerAdapter {

    DevsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("num", position);
        // FragmentPagerAdapter calls getItem only when it holds no fragment for that position yet,
        // so a new instance per call is expected.
        Fragment selected = new FirstDevsFragment();
        selected.setArguments(bundle);
        return selected;
    }
}
