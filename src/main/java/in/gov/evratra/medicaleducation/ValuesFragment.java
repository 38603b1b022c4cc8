/*
 * A TextFragment whose screen shows the R.string.text_values string.
 */
package in.gov.evratra.medicaleducation;

public class ValuesFragment extends TextFragment {

    public ValuesFragment() {
        super(R.string.text_values);
    }
}
