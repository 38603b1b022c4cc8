package in.gov.evratra.medicaleducation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * TargetFragment's screen and back key, showing another text: AboutFragment, AimFragment and
 * ValuesFragment each hand in their string.
 */
abstract class TextFragment extends TargetFragment {

    private final int text;

    TextFragment(int text) {
        this.text = text;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = super.onCreateView(inflater, container, savedInstanceState);
        ((TextView) fragment.findViewById(R.id.tv_target)).setText(text);
        return fragment;
    }
}
