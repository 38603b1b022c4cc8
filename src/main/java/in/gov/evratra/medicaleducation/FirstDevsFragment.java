/*
 * Shows one of four developer pages chosen by the int argument "num": 0, 1 and 2 select the first
 * three layouts and drawables, and any other value selects the fourth. Glide then loads the
 * matching drawable into that layout's ImageView.
 */
package in.gov.evratra.medicaleducation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class FirstDevsFragment extends Fragment {
	
	private View fragment;
	private ImageView imageView;
	private int num, id;  
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Arguments must be set before the view is created, since a null Bundle throws here; a
		// Bundle without "num" gives 0 and so the first page.
		num = getArguments().getInt("num");
		if(num == 0) {
		fragment = inflater.inflate(R.layout.fragment_first_devs, container, false);
		imageView = fragment.findViewById(R.id.first_devs);
		id = R.drawable.devs1;
		} else if(num == 1) {
			fragment = inflater.inflate(R.layout.fragment_second_devs, container, false);
			imageView = fragment.findViewById(R.id.second_devs);
			id = R.drawable.devs2;
		} else if(num == 2) {
			fragment = inflater.inflate(R.layout.fragment_third_devs, container, false);
			imageView = fragment.findViewById(R.id.third_devs);
			id = R.drawable.devs3;
		} else {
			fragment = inflater.inflate(R.layout.fragment_fourth_devs, container, false);
			imageView = fragment.findViewById(R.id.fourth_devs);
			id = R.drawable.devs4;
		}
		// id holds a drawable resource id here, not a view id.
		Glide.with(getActivity()).load(id).into(imageView);
		
		return fragment;
	}
	
}
