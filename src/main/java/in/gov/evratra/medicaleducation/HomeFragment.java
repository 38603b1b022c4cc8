/*
 * Builds the home screen: a header image, an image gallery that advances by itself, and a list of
 * fourteen sections that each open their own screen. addViews gives the rows ids 1 to 14, and the
 * click listener maps each id to a fragment and an action-bar title. A Timer thread posts the
 * update Runnable to the main-thread Handler every delay milliseconds. The Runnable and the page
 * listener share the page field, the index of the next gallery page to show.
 */
package in.gov.evratra.medicaleducation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("InflateParams") 
public class HomeFragment extends Fragment {

	private View fragment;
	/**
	 * Created on the main thread during onCreateView, so posted Runnables run on the main thread,
	 * where changing the ViewPager is allowed.
	 */
	private Handler handler;
	private Runnable update;
	private ImageView iv_home;
	private LinearLayout lv_home;
	/**
	 * delay is both the wait before the first tick and the period between ticks, in milliseconds.
	 */
	private int page = 0, delay = 3000;
	private ViewPager pager;
	private GalleryAdapter myAdapter;
	private Context context;
	private AppCompatActivity activity;
	private ActionBar actionBar;
	private FragmentManager fragmentManager;
	private Timer timer;
	/**
	 * Passed to WebFragment.newInstance in place of a URL for the contact and disclaimer rows.
	 */
	private static final String CONTACT = "contact", DISCLAIMER = "disclaimer";
	/**
	 * Drawable ids for the gallery; its length sets myAdapter.getCount(), which is where the
	 * Runnable wraps.
	 */
	private int[] img = new int[] { R.drawable.home1, R.drawable.home2, R.drawable.home3 };
	/**
	 * Row labels; entry i gets row id i + 1 and becomes the action-bar title when that row is
	 * tapped.
	 */
	private String[] sections = new String[]{ 
			             "परिचय", "मान्यवर", 
			             "मा. मुख्यमंत्री यांचे मनोगत", "मा. मंत्री वैद्यकीय शिक्षण यांचे मनोगत", "मा. राज्यमंत्री वैद्यकीय शिक्षण यांचे मनोगत", "उद्दिष्टय", 
			             "कार्यप्रणाली व ध्येय", "मूल्ये", "रुग्णालय व वैद्यकीय महाविद्यालये", "वैद्यकीय शिक्षण व संशोधन संचालनालय", 
			             "दस्तावेज", "विभागाची संपर्क माहिती", "डेव्हलपर्स", "डिस्कलेमर(अस्वीकरण)"
                         };
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		fragment = inflater.inflate(R.layout.fragment_home, container, false);
		handler = new Handler();
		context = getActivity();
		activity = (AppCompatActivity) getActivity();
		actionBar = activity.getSupportActionBar();
		actionBar.setTitle(R.string.name_home);
		fragmentManager = getFragmentManager();
		
		iv_home = fragment.findViewById(R.id.iv_home);
		Glide.with(context).load(R.drawable.iv_home).into(iv_home);
		
        lv_home = fragment.findViewById(R.id.lv_home);
        addViews(0);
		
		myAdapter = new GalleryAdapter(context, img);
		pager = fragment.findViewById(R.id.pager_home);
		pager.setAdapter(myAdapter);
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public void onPageScrollStateChanged(int state) {
			}

			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			// Keeps swipes and auto-advance in step: after the user swipes to page 1, page becomes
			// 2, so the next tick continues from there.
			public void onPageSelected(int position) {
				page = position+1;
			}
		});
		
		// Advances the gallery one page per tick, wrapping back to the first page.
		update = new Runnable() {
			public void run() {
				// With three images, page reaching 3 resets to 0, so the gallery cycles 0, 1, 2,
				// 0.
				if (myAdapter.getCount() == page) {
					page = 0;
				}
				// The post-increment shows page and then moves it on; true animates the scroll.
				pager.setCurrentItem(page++, true);
			}
		};
		
		// The Timer runs on its own thread and only posts. The first tick comes 3000 ms after
		// creation, then one every 3000 ms, until the view is destroyed.
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				handler.post(update);
			}
		}, delay, delay);
		
		return fragment;
	}

	@Override
	public void onDestroyView() {
		// Cancelled before the view is torn down, so no new ticks post updates for a pager that is
		// going away.
		timer.cancel();
		super.onDestroyView();
	}
	
	// Each row gets id + 1, id + 2, ...; the click listener maps these ids to sections.
	void addViews(int id) {
        int length = sections.length;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        for (int i = 0; i < length; i++) {
           
            // The null parent drops the XML root's layout params, which is why InflateParams is
            // suppressed on the class.
            View child = layoutInflater.inflate(R.layout.simple_list, null);
            id = id + 1;
            child.setId(id);
            child.setOnClickListener(clicked);
            TextView t = child.findViewById(R.id.tv_simple_list);
            t.setText(sections[i]);
    
            View view = new View(context);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            view.setMinimumHeight(2);
            view.setBackgroundColor(getResources().getColor(R.color.grayBack));
            
            lv_home.addView(child);
            lv_home.addView(view);
        }
    }
	
	/**
	 * Shared by all fourteen rows. Rows 1–8, 11 and 13 create plain fragments, while rows 12 and
	 * 14 create a WebFragment from the CONTACT or DISCLAIMER key.
	 */
	View.OnClickListener clicked = new View.OnClickListener() {
        
        public void onClick(View v) {
        	String title;
        	Fragment selected = null;
    		switch (v.getId()) {
    		case 1:
    			selected = new AboutFragment();
    			title = sections[0];
    			break;
    			case 2:
    			selected = new MinistersFragment();
    			title = sections[1];
    			break;
    			case 3:
    			selected = new CMFragment();
    			title = sections[2];
    			break;
    			case 4:
    			selected = new MMSFragment();
    			title = sections[3];
    			break;
    			case 5:
    			selected = new RMSFragment();
    			title = sections[4];
    			break;
    			case 6:
    			selected = new AimFragment();
    			title = sections[5];
    			break;
    			case 7:
    			selected = new TargetFragment();
    			title = sections[6];
    			break;
    			case 8:
    			selected = new ValuesFragment();
    			title = sections[7];
    			break;
    			case 9:
    				// Rows 9 and 10 need a network. When online, a WebFragment for the page is
    				// built and committed here; when offline, a toast is shown and selected stays
    				// null.
    				if(CheckNetwork.isInternetAvailable(getActivity())) {
    			        selected = WebFragment.newInstance("https://medical.evratra.gov.in/1105/Hospitals-and-Medical-Colleges");
    			    	fragmentManager.beginTransaction().replace(R.id.content_frame, selected).commit();
    				} else {
	            		Toast.makeText(context, R.string.connect_to_internet, Toast.LENGTH_LONG).show();
    				}
                    title = sections[8];
    			    break;
    			case 10:
    				if(CheckNetwork.isInternetAvailable(getActivity())) {
	    		        selected = WebFragment.newInstance("https://medical.evratra.gov.in/1120/Locate-College-and-Hospitals");
	    		        fragmentManager.beginTransaction().replace(R.id.content_frame, selected).commit();
    				} else {
    	            		Toast.makeText(context, R.string.connect_to_internet, Toast.LENGTH_LONG).show();
    				}
        		    title = sections[9];
        		    break;
    			case 11:
    			selected = new PapersFragment();
    			title = sections[10];
    			break;
    			case 12:
    			selected = WebFragment.newInstance(CONTACT);
    			title = sections[11];
    			break;
    			case 13:
    			selected = new DevelopersFragment();
    			title = sections[12];
    			break;
    			case 14:
    			selected = WebFragment.newInstance(DISCLAIMER);
    			title = sections[13];
    			break;
	        // Ids outside 1–14 fall back to the first section.
	        default:
	        	selected = new AboutFragment();
	        	title = sections[0];
    			break;
    		}
            actionBar.setTitle(title);
            // selected is null only when row 9 or 10 is tapped offline; then only the title
            // changes.
            if (selected != null) {
    			fragmentManager.beginTransaction().replace(R.id.content_frame, selected).commit();
            }
        }
        
    };
 
}
