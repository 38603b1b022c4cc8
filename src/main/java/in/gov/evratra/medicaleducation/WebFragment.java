package in.gov.evratra.medicaleducation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the "url" argument in its own WebView. HomeFragment may hand in "contact" or "disclaimer"
 * instead, which show the app's own text and need no connection. The back key returns to back().
 */
public class WebFragment extends Fragment {

    static WebFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_web, container, false);
        WebView web = fragment.findViewById(R.id.web);
        // Links open inside the WebView, not in a browser.
        web.setWebViewClient(new WebViewClient());
        String url = getArguments().getString("url");
        if (url.equals("contact") || url.equals("disclaimer")) {
            int text = url.equals("contact") ? R.string.contact : R.string.disclaimer;
            web.loadDataWithBaseURL(null, getString(text), "text/html", "UTF-8", null);
        } else {
            web.loadUrl(url);
        }

        // The root view must hold focus for its key listener to see the back key.
        fragment.setFocusableInTouchMode(true);
        fragment.requestFocus();
        fragment.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // Pages inside the colleges pager are child fragments, so the replace goes
                    // through the activity's fragment manager, which holds content_frame.
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame, back())
                            .commit();
                    return true;
                }
                return false;
            }
        });
        return fragment;
    }

    /** The screen the back key returns to. */
    Fragment back() {
        return new HomeFragment();
    }
}
