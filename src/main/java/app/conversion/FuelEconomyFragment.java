/*
 * Converts fuel economy among US miles per gallon, imperial miles per gallon, kilometres per litre
 * and litres per 100 kilometres, updating the other three fields as the user types in one. Four
 * TextWatchers share one pattern: act only while their own field has focus, validate the trimmed
 * text, then fill or clear the rest. The three distance-per-volume units scale linearly and go
 * through EditTextHelper.setConverted with a factor. Litres per 100 km is inversely related to
 * them, so every conversion into or out of it divides a constant by the typed number and writes
 * the result with setText. isNumeric supplies the parse check.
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

public class FuelEconomyFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the view
        // itself; each id below must exist in this layout, as the lookups are used without null
        // checks.
        View rootView = inflater.inflate(R.layout.fragment_fuel_economy, container, false);
        EditText milesPerGallonEditText = rootView.findViewById(R.id.input_us_miles_per_gallon);
        EditText imperialMilesPerGallonEditText = rootView.findViewById(R.id.input_miles_per_gallon_imperial);
        EditText kilometerPerLitreEditText = rootView.findViewById(R.id.input_kilometer_per_litre);
        EditText litrePer100KilometresEditText = rootView.findViewById(R.id.input_litre_per_100_kilometres);

        // Converts from US mpg: there are 1.20095 imperial mpg and 0.425144 km/L per US mpg, so 30
        // US mpg corresponds to about 36.03 imperial mpg and 12.75 km/L.
        milesPerGallonEditText.addTextChangedListener(new TextWatcher() {
            // Holds beforeTextChanged's count of characters about to be replaced, which is zero or
            // more when afterTextChanged reads it.
            public int previousLength = 0;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                previousLength = count;
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // + Make responsive for user inputs
                if (milesPerGallonEditText.isFocused()) {
                    // + Check if input is a valid number
                    if( !EditTextHelper.isEmpty(s) && previousLength > -1 && EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.' && isNumeric(s.toString().trim()) )
                    {
                        // + Perform calculation
                        EditTextHelper.setConverted(s,1.20095,imperialMilesPerGallonEditText);
                        EditTextHelper.setConverted(s,0.425144,kilometerPerLitreEditText);
                        // Litres per 100 km is 235.215 divided by US mpg, e.g. 235.215 / 30 =
                        // 7.8405; an entry of 0 passes isNumeric, and the double division then
                        // writes "Infinity" into this field.
                        litrePer100KilometresEditText.setText(String.valueOf(235.215 / Double.parseDouble(s.toString().trim())));
                    }
                    else if( EditTextHelper.isEmpty(s) || EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.') {

                        // + EditText erases contents if invalid
                        imperialMilesPerGallonEditText.getText().clear();
                        kilometerPerLitreEditText.getText().clear();
                        litrePer100KilometresEditText.getText().clear();
                    }
                }
            }
        });

        // Converts from imperial mpg with 0.832674 US mpg and 0.354006 km/L per imperial mpg, so
        // 40 imperial mpg is about 33.31 US mpg and 14.16 km/L.
        imperialMilesPerGallonEditText.addTextChangedListener(new TextWatcher() {
            public int previousLength = 0;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                previousLength = count;
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // + Make responsive for user inputs
                if (imperialMilesPerGallonEditText.isFocused()) {
                    // + Check if input is a valid number
                    if( !EditTextHelper.isEmpty(s) && previousLength > -1 && EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.' && isNumeric(s.toString().trim()) )
                    {
                        // + Perform calculation
                        EditTextHelper.setConverted(s,0.832674,milesPerGallonEditText);
                        EditTextHelper.setConverted(s,0.354006,kilometerPerLitreEditText);
                        // The imperial constant 282.481 plays the role of 235.215 for US mpg, so
                        // 40 imperial mpg gives 282.481 / 40 = 7.062025 L/100 km.
                        litrePer100KilometresEditText.setText(String.valueOf(282.481 / Double.parseDouble(s.toString().trim())));
                    }
                    else if( EditTextHelper.isEmpty(s) || EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.') {

                        // + EditText erases contents if invalid
                        milesPerGallonEditText.getText().clear();
                        kilometerPerLitreEditText.getText().clear();
                        litrePer100KilometresEditText.getText().clear();
                    }
                }
            }
        });

        // Converts from km/L with 2.35215 US mpg and 2.82481 imperial mpg per km/L, so 10 km/L
        // corresponds to 23.5215 US mpg and 28.2481 imperial mpg.
        kilometerPerLitreEditText.addTextChangedListener(new TextWatcher() {
            public int previousLength = 0;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                previousLength = count;
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // + Make responsive for user inputs
                if (kilometerPerLitreEditText.isFocused()) {
                    // + Check if input is a valid number
                    if( !EditTextHelper.isEmpty(s) && previousLength > -1 && EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.' && isNumeric(s.toString().trim()) )
                    {
                        // + Perform calculation
                        EditTextHelper.setConverted(s,2.35215,milesPerGallonEditText);
                        EditTextHelper.setConverted(s,2.82481,imperialMilesPerGallonEditText);
                        // A distance of 100 km divided by km per litre gives litres for 100 km,
                        // e.g. 100.0 / 10 = 10 L/100 km.
                        litrePer100KilometresEditText.setText(String.valueOf(100.0 / Double.parseDouble(s.toString().trim())));
                    }
                    else if( EditTextHelper.isEmpty(s) || EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.') {

                        // + EditText erases contents if invalid
                        milesPerGallonEditText.getText().clear();
                        imperialMilesPerGallonEditText.getText().clear();
                        litrePer100KilometresEditText.getText().clear();
                    }
                }
            }
        });

        // Unlike the other watchers, this one never calls setConverted, because each target value
        // is a constant divided by the typed litres per 100 km.
        litrePer100KilometresEditText.addTextChangedListener(new TextWatcher() {
            public int previousLength = 0;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                previousLength = count;
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // + Make responsive for user inputs
                if (litrePer100KilometresEditText.isFocused()) {
                    // + Check if input is a valid number
                    if( !EditTextHelper.isEmpty(s) && previousLength > -1 && EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.' && isNumeric(s.toString().trim()) )
                    {
                        // + Perform calculation
                        milesPerGallonEditText.setText(String.valueOf(235.215 / Double.parseDouble(s.toString().trim())));
                        imperialMilesPerGallonEditText.setText(String.valueOf(282.481 / Double.parseDouble(s.toString().trim())));
                        kilometerPerLitreEditText.setText(String.valueOf(100.0 / Double.parseDouble(s.toString().trim())));
                    }
                    else if( EditTextHelper.isEmpty(s) || EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.') {

                        // + EditText erases contents if invalid
                        milesPerGallonEditText.getText().clear();
                        imperialMilesPerGallonEditText.getText().clear();
                        kilometerPerLitreEditText.getText().clear();
                    }
                }
            }
        });

        return rootView;
    }

    /**
     * Text such as "abc" or "" makes parseDouble throw NumberFormatException, which maps to false.
     * "Infinity" and "NaN" parse, so they count as numeric and flow into the divisions above.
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
