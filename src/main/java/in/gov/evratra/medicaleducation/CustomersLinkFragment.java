package in.gov.evratra.medicaleducation;

import android.support.v4.app.Fragment;

/**
 * A WebFragment opened from a list; its "from" argument names that list, and the back key returns
 * to it.
 */
public class CustomersLinkFragment extends WebFragment {

    @Override
    Fragment back() {
        String from = getArguments().getString("from");
        if ("sections".equals(from)) {
            return new SectionsFragment();
        } else if ("papers".equals(from)) {
            return new PapersFragment();
        } else if ("colleges".equals(from)) {
            return new CollegesFragment();
        }
        return new CustomersFragment();
    }
}
