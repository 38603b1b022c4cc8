/*
 * Builds a tappable list of public-service sections and opens the chosen section's web page.
 * onCreateView caches the activity, action bar and fragment manager, then addViews fills
 * lv_sections with one row per entry of sections, each followed by a thin divider. Row ids start
 * at 1, and one shared click listener turns an id back into an index into sections and urls, so
 * both arrays must keep the same length and order. A tap checks connectivity first: with a network
 * it sets the title and replaces content_frame with a CustomersLinkFragment for that URL, and
 * without one it shows a toast.
 */
package in.gov.evratra.medicaleducation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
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

@SuppressLint("InflateParams") 
public class CustomersFragment extends Fragment {

	private View fragment;
	private AppCompatActivity activity;
	private ActionBar actionBar;
	private LinearLayout lv_sections;
	private FragmentManager fragmentManager;
	private Context context;
	/**
	 * Labels shown in the list; entry i gets row id i + 1 and pairs with urls[i].
	 */
	private String[] sections = new String[]{ 
			             "माहितीचा अधिकार", "नियम व अटी", 
			             "ऑनलाईन अर्ज", "सेवा अधिकार", 
			             "शासन निर्णय", "नागरिकांची सनद", 
			             "अभिप्राय", "सूचना", "वृत्तपत्र व प्रकाशन", 
			             "डाउनलोड", "रोजगार"
                         };
	/**
	 * Page opened for each section, in the same order as sections, because the click handler reads
	 * both arrays at the same index.
	 */
	private String[] urls = new String[]{ 
            "https://medical.evratra.gov.in/1137/Right-to-Information", 
            "https://medical.evratra.gov.in/Site/Common/ViewPdfList.aspx?Doctype=2f5db53a-8e0b-425a-9c27-25cc29521f52",
            "https://medical.evratra.gov.in/1135/Online-Application",
            "https://medical.evratra.gov.in/1139/Right-to-Service", 
            "https://medical.evratra.gov.in/Site/Common/ViewPdfList.aspx?Doctype=51c8964e-cef8-4617-8eff-6e5b06bcfe7a",
            "https://medical.evratra.gov.in/Site/Common/ViewPdfList.aspx?Doctype=d7769d9d-2d53-49d0-a34f-d967268fa922",
            "https://medical.evratra.gov.in/Site/Information/feedback.aspx",
            "https://medical.evratra.gov.in/Site/Common/ViewPdfList.aspx?Doctype=54dd5b96-7e22-4db0-a2aa-0a2a8631bf15",
            "https://medical.evratra.gov.in/Site/Common/ViewPdfList.aspx?Doctype=dc9207f1-80d3-43c7-9035-a9226a705007",
            "https://medical.evratra.gov.in/Site/Common/ViewPdfList.aspx?Doctype=c9ed8f33-10b6-4fae-99b8-c769de03ffc0",
            "https://medical.evratra.gov.in/Site/Common/ViewAdvertisement.aspx"
            };
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		fragment = inflater.inflate(R.layout.fragment_sections, container, false);
		context = getActivity();
		activity = (AppCompatActivity) getActivity();
		actionBar = activity.getSupportActionBar();
		fragmentManager = getFragmentManager();
		
		lv_sections = fragment.findViewById(R.id.lv_sections);
        // Starting from 0 gives the eleven rows the ids 1 through 11, which are exactly the cases
        // the click handler lists.
        addViews(0);
		
		return fragment;
	}
	
	// Each row gets id + 1, id + 2, ...; the click listener maps these ids to sections.
	void addViews(int id) {
        int length = sections.length;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        for (int i = 0; i < length; i++) {
           
            // With a null parent, the layout params of the XML root are dropped and LinearLayout's
            // defaults apply; the class suppresses the lint warning about this.
            View child = layoutInflater.inflate(R.layout.simple_list, null);
            id = id + 1;
            child.setId(id);
            child.setOnClickListener(clicked);
            TextView t = child.findViewById(R.id.tv_simple_list);
            t.setText(sections[i]);
    
            // Divider between rows: full width, at least 2 pixels high, filled with the grayBack
            // colour.
            View view = new View(context);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            view.setMinimumHeight(2);
            view.setBackgroundColor(getResources().getColor(R.color.grayBack));
            
            // Each row is followed by its divider, so the list ends up with 22 children and every
            // row sits at an even index.
            lv_sections.addView(child);
            lv_sections.addView(view);
        }
    }

	 /**
	  * A single instance serves every row and uses the tapped view's id, not its place in the
	  * layout, to choose the section.
	  */
	 View.OnClickListener clicked = new View.OnClickListener() {
	        
	        public void onClick(View v) {

	        	// Connectivity is checked before anything else, so when offline both the title and
	        	// the content stay as they are.
	        	if(CheckNetwork.isInternetAvailable(getActivity())) {
    	            String title;
    	    		String url;
    	    		// Case n reads index n − 1. For example, tapping the third row (id 3) sets the
    	    		// title to sections[2] and opens urls[2]. Any id outside 1–11 falls back to
    	    		// the first section.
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
    	    		case 9:
    	    			title = sections[8];
    	    			url = urls[8];
    	    			break;
    	    		case 10:
    	    			title = sections[9];
    	    			url = urls[9];
    	    			break;
    	    		case 11:
    	    			title = sections[10];
    	    			url = urls[10];
    	    			break;
	    	        default:
	    	        	title = sections[0];
	        			url = urls[0];
	        			break;
    	    		}
	            actionBar.setTitle(title);
	            Bundle bundle = new Bundle();
	            bundle.putString("url", url);
	            // The "customers" tag travels with the URL in the same way the colleges pager
	            // passes "colleges".
	            bundle.putString("from", "customers");
	    		Fragment selected = new CustomersLinkFragment();
	    		selected.setArguments(bundle);
	            // The transaction is not added to the back stack, so popping the fragment manager
	            // does not bring this list back.
	            fragmentManager.beginTransaction().replace(R.id.content_frame, selected).commit();
        	} else {
        		Toast.makeText(context, R.string.connect_to_internet, Toast.LENGTH_LONG).show();
	    		}
	        }
	    };
 
}
