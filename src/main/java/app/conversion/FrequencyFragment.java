/*
 * Builds a four-field frequency converter for hertz, kilohertz, megahertz and gigahertz.
 * onCreateView inflates the layout, looks up the four EditTexts and attaches one TextWatcher to
 * each. Whichever field the user types in recomputes the other three through
 * EditTextHelper.setConverted, or clears them when its text cannot be used. Each watcher acts only
 * while its own field has focus, so the text it writes into the other fields fires their watchers
 * without starting another round of updates. isNumeric is the parse check that all four watchers
 * call.
 */
package app.conversion;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import common.util.EditTextHelper;

import th.dalrotia.gameeasygigi.R;

public class FrequencyFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view to the container itself; the four lookups below assume the layout defines these
        // ids, since each result is used without a null check.
        View rootView = inflater.inflate(R.layout.fragment_frequency, container, false);
        EditText hertzeEditText = rootView.findViewById(R.id.input_hertz);
        EditText kilohertzeEditText = rootView.findViewById(R.id.input_kilohertz);
        EditText megahertzeEditText = rootView.findViewById(R.id.input_megahertz);
        EditText gigahertzeEditText = rootView.findViewById(R.id.input_gigahertz);

        // Converts from hertz: the factors 1e-3, 1e-6 and 1e-9 are kilohertz, megahertz and
        // gigahertz per hertz, so 2500 Hz corresponds to 2.5 kHz, 0.0025 MHz and 2.5e-6 GHz.
        hertzeEditText.addTextChangedListener(new TextWatcher() {
            // Set from beforeTextChanged's count, the number of characters about to be replaced,
            // so it holds zero or more by the time afterTextChanged runs.
            public int previousLength = 0;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                previousLength = count;
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // + Make responsive for user inputs
                if (hertzeEditText.isFocused()) {
                    // + Check if input is a valid number
                    if( !EditTextHelper.isEmpty(s) && previousLength > -1 && EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.' && isNumeric(s.toString().trim()) )
                    {
                        // + Perform calculation
                        EditTextHelper.setConverted(s,1e-3,kilohertzeEditText);
                        EditTextHelper.setConverted(s,1e-6,megahertzeEditText);
                        EditTextHelper.setConverted(s,1e-9,gigahertzeEditText);
                    }
                    else if( EditTextHelper.isEmpty(s) || EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.') {
                        // + EditText erases contents if invalid
                        kilohertzeEditText.getText().clear();
                        megahertzeEditText.getText().clear();
                        gigahertzeEditText.getText().clear();
                    }
                }
            }
        });

        // Converts from kilohertz with 1e+3 Hz, 1e-3 MHz and 1e-6 GHz per kHz, so 4 kHz
        // corresponds to 4000 Hz, 0.004 MHz and 4e-6 GHz; validation and clearing match the hertz
        // watcher.
        kilohertzeEditText.addTextChangedListener(new TextWatcher() {
            public int previousLength = 0;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                previousLength = count;
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // + Make responsive for user inputs
                if (kilohertzeEditText.isFocused()) {
                    // + Check if input is a valid number
                    if( !EditTextHelper.isEmpty(s) && previousLength > -1 && EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.' && isNumeric(s.toString().trim())) {
                        // + Perform calculation
                        EditTextHelper.setConverted(s,1e+3,hertzeEditText);
                        EditTextHelper.setConverted(s,1e-3,megahertzeEditText);
                        EditTextHelper.setConverted(s,1e-6,gigahertzeEditText);
                    }
                    else if( EditTextHelper.isEmpty(s) || EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.') {
                        // + EditText erases contents if invalid
                        hertzeEditText.getText().clear();
                        megahertzeEditText.getText().clear();
                        gigahertzeEditText.getText().clear();
                    }
                }
            }
        });

        // Converts from megahertz with 1e+6 Hz, 1e+3 kHz and 1e-3 GHz per MHz, so 1.5 MHz
        // corresponds to 1500000 Hz, 1500 kHz and 0.0015 GHz.
        megahertzeEditText.addTextChangedListener(new TextWatcher() {
            public int previousLength = 0;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                previousLength = count;
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // + Make responsive for user inputs
                if (megahertzeEditText.isFocused()) {
                    // + Check if input is a valid number
                    if( !EditTextHelper.isEmpty(s) && previousLength > -1 && EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.' && isNumeric(s.toString().trim()))
                    {
                        // + Perform calculation
                        EditTextHelper.setConverted(s,1e+6,hertzeEditText);
                        EditTextHelper.setConverted(s,1e+3,kilohertzeEditText);
                        EditTextHelper.setConverted(s,1e-3,gigahertzeEditText);
                    }
                    else if( EditTextHelper.isEmpty(s) || EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.') {

                        // + EditText erases contents if invalid
                        hertzeEditText.getText().clear();
                        kilohertzeEditText.getText().clear();
                        gigahertzeEditText.getText().clear();
                    }
                }
            }
        });

        // Converts from gigahertz with 1e+9 Hz, 1e+6 kHz and 1e+3 MHz per GHz, so 2.4 GHz
        // corresponds to 2.4e9 Hz, 2.4e6 kHz and 2400 MHz.
        gigahertzeEditText.addTextChangedListener(new TextWatcher() {
            public int previousLength = 0;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                previousLength = count;
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // + Make responsive for user inputs
                if (gigahertzeEditText.isFocused()) {
                    // + Check if input is a valid number
                    if( !EditTextHelper.isEmpty(s) && previousLength > -1 && EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.' && isNumeric(s.toString().trim()))
                    {
                        // + Perform calculation
                        EditTextHelper.setConverted(s,1e+9,hertzeEditText);
                        EditTextHelper.setConverted(s,1e+6,kilohertzeEditText);
                        EditTextHelper.setConverted(s,1e+3,megahertzeEditText);
                    }
                    else if( EditTextHelper.isEmpty(s) || EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.') {

                        // + EditText erases contents if invalid
                        hertzeEditText.getText().clear();
                        kilohertzeEditText.getText().clear();
                        megahertzeEditText.getText().clear();
                    }
                }
            }
        });

        return rootView;
    }

    /**
     * Relies on Double.parseDouble throwing NumberFormatException for text it cannot parse. Forms
     * such as "1e3", ".5", "NaN" and "Infinity" also parse, so they pass the watchers' numeric
     * check.
     */
    public boolean isNumeric(String s) {
        try {
            Double.parseDouble(s);
        } catch(NumberFormatException e) {
            return false;
        }
        return true;
    }
}
