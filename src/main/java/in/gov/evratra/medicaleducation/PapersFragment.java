/*
 * Lists five document categories as tappable rows and opens the chosen one in
 * CustomersLinkFragment. onCreateView wires up the action bar and fragment manager, then addViews
 * inflates one row per entry in sections, gives rows ids 1 to 5, and attaches the shared click
 * listener. On a tap the listener checks connectivity, maps the row id to a title and link, sets
 * the title, and replaces the content frame with the link fragment. Back returns to HomeFragment,
 * and onResume restores the list's own title.
 */
package in.gov.evratra.medicaleducation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class PapersFragment extends Fragment {

    private View fragment;
    private Context context;
    private ActionBar actionBar;
    private AppCompatActivity activity;
    private LinearLayout lv_papers;
    private FragmentManager fragmentManager;
    /**
     * sections and urls are parallel: index i of one goes with index i of the other, so both need
     * the same length and order.
     */
    private String[] sections = {
            "शासन निर्णय",
            "सूचना", "बातम्या पत्र आणि प्रकाशन",
            "डाउनलोड", "कायदे आणि नियम"};
    private String[] urls = {
            "https://medical.evratra.gov.in/1125/Government-Resolutions?Doctype=51c8964e-cef8-4617-8eff-6e5b06bcfe7a",
            "https://medical.evratra.gov.in/1149/Notification?Doctype=54dd5b96-7e22-4db0-a2aa-0a2a8631bf15",
            "https://medical.evratra.gov.in/1150/News-Letter-and-Publication?Doctype=dc9207f1-80d3-43c7-9035-a9226a705007",
            "https://medical.evratra.gov.in/1151/Downloads?Doctype=c9ed8f33-10b6-4fae-99b8-c769de03ffc0",
            "https://medical.evratra.gov.in/1152/Acts-and-Rules?Doctype=2f5db53a-8e0b-425a-9c27-25cc29521f52",
    };
    /**
     * One listener serves every row; it tells rows apart only by the view id set in addViews.
     */
    View.OnClickListener clicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When offline the listener shows a toast and stays on this screen without touching
            // the title.
            if(CheckNetwork.isInternetAvailable(getActivity())) {
                String title;
                String url;
                // Row ids run from 1, so id n maps to index n-1; for example the third row has id
                // 3 and opens sections[2] with urls[2]. Any other id falls back to the first
                // entry, and a new section needs a new case here.
                switch (v.getId()) {
                    case 1:
                        title = sections[0];
                        url = urls[0];
                        break;
                    case 2:
                        title = sections[1];
                        url = urls[1];
                        break;
                    case 3:
                        title = sections[2];
                        url = urls[2];
                        break;
                    case 4:
                        title = sections[3];
                        url = urls[3];
                        break;
                    case 5:
                        title = sections[4];
                        url = urls[4];
                        break;
                    default:
                        title = sections[0];
                        url = urls[0];
                        break;
                }
                // The title is set before the swap so the opened page shows the category name.
                actionBar.setTitle(title);
                Bundle bundle = new Bundle();
                // The link goes in under "url", and "from" is "papers" so CustomersLinkFragment
                // gets where it was opened from.
                bundle.putString("url", url);
                bundle.putString("from", "papers");
                // This local shadows the field of the same name that holds the inflated layout.
                Fragment fragment = new CustomersLinkFragment();
                fragment.setArguments(bundle);
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.content_frame, fragment)
                        .commit();
            } else {
                Toast.makeText(context, R.string.connect_to_internet, Toast.LENGTH_LONG).show();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragment = inflater.inflate(R.layout.fragment_papers, container, false);
        context = getActivity();
        // The cast requires the host to be an AppCompatActivity; the support action bar comes from
        // it.
        activity = (AppCompatActivity) getActivity();
        actionBar = activity.getSupportActionBar();
        fragmentManager = getFragmentManager();
        lv_papers = fragment.findViewById(R.id.lv_papers);
        // A start of zero gives the five rows ids 1 to 5, matching the cases in the click
        // listener.
        addViews(0);

        fragment.getRootView().setFocusableInTouchMode(true);
        fragment.getRootView().requestFocus();
        // Focus is taken so this listener, not the activity, gets the back key.
        fragment.getRootView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of back navigates; a key-down or any other key returns false.
                if( event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        fragmentManager.beginTransaction()
                                .replace(R.id.content_frame, new HomeFragment())
                                .commit();
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
        return fragment;
    }

    /**
     * Adds, for each section, an inflated row and then a thin gray divider to lv_papers. Each
     * row's id is the start value plus its position plus one, so addViews(0) gives 1 to 5. Rows
     * are appended, so each call adds a full new set.
     */
    void addViews(int id) {
        final int length = sections.length;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        for(int i=0; i<length; i++) {
            View row = layoutInflater.inflate(R.layout.simple_list, null);
            id+=1;
            row.setId(id);
            TextView t = row.findViewById(R.id.tv_simple_list);
            row.setOnClickListener(clicked);
            t.setText(sections[i]);
            View view = new View(context);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The divider has no content, so this minimum of 2 pixels is its whole height.
            view.setMinimumHeight(2);
            view.setBackgroundColor(getResources().getColor(R.color.grayBack));
            lv_papers.addView(row);
            lv_papers.addView(view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume the title goes back to the list's own title, replacing a category name set by
        // an earlier click.
        actionBar.setTitle("दस्तावेज");
    }
}
