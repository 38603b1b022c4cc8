/*
 * Shows a fixed bulleted list of fourteen bodies in one text view and returns to the home screen
 * on back. onCreateView inflates the layout, builds the list from an HTML string, and then makes
 * the root view focusable so its key listener can replace the content frame with HomeFragment.
 * Nothing on this screen changes after it is built.
 */
package in.gov.evratra.medicaleducation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TargetFragment extends Fragment {

    private View fragment;
    private FragmentManager fragmentManager;
    private TextView tv_target;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching, since the fragment manager adds it to the
        // container itself.
        fragment = inflater.inflate(R.layout.fragment_target, container, false);
        // tv_target must exist in fragment_target or setText below fails.
        tv_target = fragment.findViewById(R.id.tv_target);
        // &#8226; renders as a bullet and <br/> ends each line. The \n characters count as HTML
        // whitespace and add no extra lines.
        tv_target.setText(Html.fromHtml("&#8226;आयुक्त, अन्न व औषध प्रशासन, मुंबई.<br/>\n" +
                "&#8226;वैद्यकीय शिक्षण व संशोधन संचालनालय, मुंबई.<br/>\n" +
                "&#8226;आयुष, संचालनालय, मुंबई.<br/>\n" +
                "&#8226;महाराष्ट्र मानसिक आरोग्य संस्था, पुणे.<br/>\n" +
                "&#8226;हाफकीन संस्था, मुंबई.<br/>\n" +
                "&#8226;हाफकीन महामंडळ, मुंबई.<br/>\n" +
                "&#8226;महाराष्ट्र आरोग्य विज्ञान विद्यापीठ, नाशिक.<br/>\n" +
                "&#8226;महाराष्ट्र वैद्यकीय परिषद, मुंबई.<br/>\n" +
                "&#8226;महाराष्ट्र भारतीय औषध परिषद, मुंबई.<br/>\n" +
                "&#8226;महाराष्ट्र राज्य दंत परिषद, मुंबई.<br/>\n" +
                "&#8226;महाराष्ट्र होमिओपॅथी परिषद, मुंबई.<br/>\n" +
                "&#8226;महाराष्ट्र औषध व्यवसाय परिषद, मुंबई.<br/>\n" +
                "&#8226;महाराष्ट्र राज्य व्यवसायोपचार व भौतिकोपचार परिषद, मुंबई.<br/>\n" +
                "&#8226;महाराष्ट्र परिचर्या परिषद, मुंबई."));
        // The manager is taken here and used later only by the key listener.
        fragmentManager = getFragmentManager();
        // Without touch-mode focus on the root view, the listener gets no back key and the
        // activity handles it.
        fragment.getRootView().setFocusableInTouchMode(true);
        fragment.getRootView().requestFocus();
        fragment.getRootView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up event of one press acts, so Home is built once. Other keys
                // return false and keep their default handling.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK ) {
                    fragmentManager
                            .beginTransaction()
                            .replace(R.id.content_frame, new HomeFragment())
                            .commit();
                    return true;
                } else {
                    return false;
                }
            }
        });
        return fragment;
    }
}
