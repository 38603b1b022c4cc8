/*
 * A TextFragment whose screen shows the R.string.text_aim string.
 */
package in.gov.evratra.medicaleducation;

public class AimFragment extends TextFragment {

    public AimFragment() {
        super(R.string.text_aim);
    }
}
