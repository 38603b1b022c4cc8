/*
 * A TextFragment whose screen shows the R.string.text_about string.
 */
package in.gov.evratra.medicaleducation;

public class AboutFragment extends TextFragment {

    public AboutFragment() {
        super(R.string.text_about);
    }
}
