/*
 * Lists eight bodies as tappable rows and opens the chosen one in CustomersLinkFragment.
 * onCreateView sets the action bar title, then addViews inflates one row per entry in sections
 * with ids 1 to 8 and a shared click listener. On a tap the listener checks connectivity, picks a
 * title and link by row id, sets the title, and replaces the content frame with the link fragment,
 * tagged with "sections" as its origin. Unlike the other screens here it installs no key listener,
 * so back goes to the activity's own handling.
 */
package in.gov.evratra.medicaleducation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class SectionsFragment extends Fragment {

    private View fragment;
    private Context context;
    private ActionBar actionBar;
    private AppCompatActivity activity;
    private LinearLayout lv_sections;
    private FragmentManager fragmentManager;
    /**
     * Parallel to urls: entry i here is the row text and title for the link at urls[i], so the two
     * arrays must keep the same length and order.
     */
    private String[] sections = {
            "आयुष, संचालनालय",
            "डि. एम. ई. आर.",
            "अन्न व औषध प्रशासन",
            "हाफकीन महामंडळ",
            "महाराष्ट्र आरोग्य विज्ञान विद्यापीठ",
            "परिषद",
            "महाराष्ट्र मानसिक आरोग्य् संस्था",
            "हाफकीन संस्था"};
    private String[] urls = {
            "https://medical.evratra.gov.in/1131/AYUSH",
            "https://medical.evratra.gov.in/1132/DMER",
            "https://medical.evratra.gov.in/1133/Food-and-Drug-Administration",
            "https://medical.evratra.gov.in/1122/Haffkine-Bio-Pharma",
            "https://medical.evratra.gov.in/1123/MUHS",
            "https://medical.evratra.gov.in/1134/Councils",
            "https://medical.evratra.gov.in/1138/Maharashtra-Institute-of-Mental-Health",
            "https://medical.evratra.gov.in/1121/Haffkine-Training-Institute"};
    /**
     * Every row shares this listener, which reads only the clicked view's id.
     */
    View.OnClickListener clicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Offline taps show a toast and do nothing else.
            if(CheckNetwork.isInternetAvailable(getActivity())) {
                String title;
                String url;
                // The link fragment is made before the switch; on the offline path none is
                // created.
                Fragment fragment = new CustomersLinkFragment();
                // Row id n selects index n-1, for example id 6 opens sections[5] and urls[5]. Any
                // id outside 1 to 8 falls back to the first entry, and adding a body needs both
                // array entries and a new case.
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
                    case 6:
                        title = sections[5];
                        url = urls[5];
                        break;
                    case 7:
                        title = sections[6];
                        url = urls[6];
                        break;
                    case 8:
                        title = sections[7];
                        url = urls[7];
                        break;
                    default:
                        title = sections[0];
                        url = urls[0];
                        break;
                }
                // The title is set before the swap so the opened page shows the chosen name.
                actionBar.setTitle(title);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                // "url" carries the link and "from" tells CustomersLinkFragment this list opened
                // it.
                bundle.putString("from", "sections");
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
        fragment = inflater.inflate(R.layout.fragment_sections, container, false);
        context = getActivity();
        // The host must be an AppCompatActivity for this cast and for the support action bar.
        activity = (AppCompatActivity) getActivity();
        actionBar = activity.getSupportActionBar();
        // The title is set only here, so a name set by a click stays until this view is built
        // again.
        actionBar.setTitle(R.string.name_sections);
        fragmentManager = getFragmentManager();
        lv_sections = fragment.findViewById(R.id.lv_sections);
        // Starting at zero gives rows ids 1 to 8, the values the click switch expects.
        addViews(0);
        return fragment;
    }

    /**
     * Appends one row and one gray divider per section to lv_sections; row ids are the start plus
     * position plus one. Each call appends again, adding rows rather than replacing them.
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
            // The empty divider view gets its 2-pixel height only from this minimum.
            view.setMinimumHeight(2);
            view.setBackgroundColor(getResources().getColor(R.color.grayBack));
            lv_sections.addView(row);
            lv_sections.addView(view);
        }
    }
}
