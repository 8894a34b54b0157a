/*
 * Converts between five pressure units (atmospheres, bar, pascals, pounds-force per square inch
 * and torr) by keeping their fields in step as the user types in any one of them. onCreateView
 * inflates the layout, finds the five fields and attaches a separate TextWatcher to each. Every
 * watcher runs only while its own field is focused, so the writes it makes into the other four do
 * not set off their watchers in turn. Non-empty numeric text is converted through
 * EditTextHelper.setConverted with one factor per target. Empty or unparsable text clears the
 * targets, and text ending in '.' leaves them as they were.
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

/**
 * Adds no behaviour beyond onCreateView and the static isNumeric helper; onCreate only defers to
 * Fragment.
 */
public class PressureFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates the pressure layout without attaching it, since the fragment framework places the
     * returned view into container, then wires the five watchers before handing the view back.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(th.dalrotia.gameeasygigi.R.layout.fragment_pressure, container, false);

        // Each result is final so the watchers created below can capture it; if an id were absent
        // from the layout, findViewById would return null and the addTextChangedListener call on
        // that field would throw.
        final EditText atmosphereInput = view.findViewById(th.dalrotia.gameeasygigi.R.id.input_atmosphere);
        final EditText barInput = view.findViewById(th.dalrotia.gameeasygigi.R.id.input_bar);
        final EditText pascalInput = view.findViewById(th.dalrotia.gameeasygigi.R.id.input_pascal);
        final EditText poundForceInput = view.findViewById(th.dalrotia.gameeasygigi.R.id.input_pound_force_per_square_inch);
        final EditText torrInput = view.findViewById(th.dalrotia.gameeasygigi.R.id.input_torr);

        //equivalent values

        atmosphereInput.addTextChangedListener(new TextWatcher() {
            // Updated before every edit with the number of characters being replaced, for example
            // 1 when one selected digit is overtyped.
            public int lastLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes from the other watchers reach this field while it is unfocused, and this
                // check turns them away, so a conversion never echoes back into the field being
                // typed in.
                if (atmosphereInput.isFocused()){
                    boolean check;
                    if (!EditTextHelper.isEmpty(s)&&lastLength>-1){
                        // a trailing '.' leaves the other fields as they are until the number is complete
                        if (EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                            // isNumeric wraps Double.parseDouble, so "+" or "e" alone clears the
                            // four targets, while "2.5E3" is read as 2500 and converted.
                            check = isNumeric(PressureFragment.this,s.toString().trim());

                            if (check){
                                // One atmosphere is 1.01325 bar, 101325 pascals, 14.6959 psi and
                                // 760 torr, so entering 2 corresponds to 2.0265 bar, 202650
                                // pascals and 1520 torr.
                                EditTextHelper.setConverted(s,1.01325,barInput);
                                EditTextHelper.setConverted(s,101325.0,pascalInput);
                                EditTextHelper.setConverted(s,14.6959,poundForceInput);
                                EditTextHelper.setConverted(s,760,torrInput);
                            }
                            else {
                                // Non-numeric input empties every other field instead of leaving
                                // results from the previous value.
                                barInput.getText().clear();
                                pascalInput.getText().clear();
                                poundForceInput.getText().clear();
                                torrInput.getText().clear();
                            }
                        }
                    }
                    else if (EditTextHelper.isEmpty(s)||EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                        // Taken when the atmosphere field has been emptied, for instance by
                        // clearing it in one deletion, and empties the four targets to match.
                        barInput.getText().clear();
                        pascalInput.getText().clear();
                        poundForceInput.getText().clear();
                        torrInput.getText().clear();
                    }
                }
            }
        });

            // Bar as the source: one bar is 0.986923 atmospheres, 100000 pascals, 14.5038 psi and
            // 750.062 torr, so entering 1.01325 gives 0.99999973 atmospheres.
            barInput.addTextChangedListener(new TextWatcher() {
                public int lastLength = 0;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    lastLength = count;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (barInput.isFocused()){
                        boolean check;
                        if (!EditTextHelper.isEmpty(s)&&lastLength>-1){
                            // While the bar text ends in '.', as in "3.", the targets keep showing
                            // the values computed for "3".
                            if (EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                                check = isNumeric(PressureFragment.this,s.toString().trim());

                                if (check){
                                    EditTextHelper.setConverted(s,0.986923,atmosphereInput);
                                    EditTextHelper.setConverted(s,100000,pascalInput);
                                    EditTextHelper.setConverted(s,14.5038,poundForceInput);
                                    EditTextHelper.setConverted(s,750.062,torrInput);
                                }
                                else {
                                    atmosphereInput.getText().clear();
                                    pascalInput.getText().clear();
                                    poundForceInput.getText().clear();
                                    torrInput.getText().clear();
                                }
                            }
                        }
                        else if (EditTextHelper.isEmpty(s)||EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                            atmosphereInput.getText().clear();
                            pascalInput.getText().clear();
                            poundForceInput.getText().clear();
                            torrInput.getText().clear();
                        }
                    }
                }
            });

            // Pascals as the source: one pascal is 9.8692e-06 atmospheres, 0.00001 bar,
            // 0.000145038 psi and 0.00750062 torr, so 101325 pascals gives 0.99999669 atmospheres
            // and 1.01325 bar.
            pascalInput.addTextChangedListener(new TextWatcher() {
                public int lastLength = 0;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    lastLength = count;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (pascalInput.isFocused()){
                        boolean check;
                        if (!EditTextHelper.isEmpty(s)&&lastLength>-1){
                            if (EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                                check = isNumeric(PressureFragment.this,s.toString().trim());

                                if (check){
                                    EditTextHelper.setConverted(s,9.8692e-06,atmosphereInput);
                                    // The 1.0 keeps this a double division; 1/100000 would be
                                    // integer division and make the factor 0.
                                    EditTextHelper.setConverted(s,1.0/100000,barInput);
                                    EditTextHelper.setConverted(s,0.000145038,poundForceInput);
                                    EditTextHelper.setConverted(s,0.00750062,torrInput);
                                }
                                else {
                                    atmosphereInput.getText().clear();
                                    barInput.getText().clear();
                                    poundForceInput.getText().clear();
                                    torrInput.getText().clear();
                                }
                            }
                        }
                        else if (EditTextHelper.isEmpty(s)||EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                            atmosphereInput.getText().clear();
                            barInput.getText().clear();
                            poundForceInput.getText().clear();
                            torrInput.getText().clear();
                        }
                    }
                }
            });

            // Pounds-force per square inch as the source: one psi is 0.068046 atmospheres,
            // 0.0689476 bar, 6894.76 pascals and 51.7149 torr, so 14.6959 psi gives 0.99999721
            // atmospheres.
            poundForceInput.addTextChangedListener(new TextWatcher() {
                public int lastLength = 0;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    lastLength = count;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (poundForceInput.isFocused()){
                        boolean check;
                        if (!EditTextHelper.isEmpty(s)&&lastLength>-1){
                            if (EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                                check = isNumeric(PressureFragment.this,s.toString().trim());

                                if (check){
                                    EditTextHelper.setConverted(s,0.068046,atmosphereInput);
                                    EditTextHelper.setConverted(s,0.0689476,barInput);
                                    EditTextHelper.setConverted(s,6894.76,pascalInput);
                                    EditTextHelper.setConverted(s,51.7149,torrInput);
                                }
                                else {
                                    atmosphereInput.getText().clear();
                                    barInput.getText().clear();
                                    pascalInput.getText().clear();
                                    torrInput.getText().clear();
                                }
                            }
                        }
                        else if (EditTextHelper.isEmpty(s)||EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                            atmosphereInput.getText().clear();
                            barInput.getText().clear();
                            pascalInput.getText().clear();
                            torrInput.getText().clear();
                        }
                    }
                }
            });

            // Torr as the source: one torr is 0.00131579 atmospheres, 0.00133322 bar, 133.322
            // pascals and 0.0193368 psi, so 760 torr gives 1.0000004 atmospheres and 101324.72
            // pascals.
            torrInput.addTextChangedListener(new TextWatcher() {
                public int lastLength = 0;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    lastLength = count;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (torrInput.isFocused()){
                        boolean check;
                        if (!EditTextHelper.isEmpty(s)&&lastLength>-1){
                            if (EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                                check = isNumeric(PressureFragment.this,s.toString().trim());

                                if (check){
                                    EditTextHelper.setConverted(s,0.00131579,atmosphereInput);
                                    EditTextHelper.setConverted(s,0.00133322,barInput);
                                    EditTextHelper.setConverted(s,133.322,pascalInput);
                                    EditTextHelper.setConverted(s,0.0193368,poundForceInput);
                                }
                                else {
                                    // Clearing goes through getText().clear(), which edits each
                                    // field's own text and so also notifies its watcher, which the
                                    // focus test there stops.
                                    atmosphereInput.getText().clear();
                                    barInput.getText().clear();
                                    pascalInput.getText().clear();
                                    poundForceInput.getText().clear();
                                }
                            }
                        }
                        else if (EditTextHelper.isEmpty(s)||EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                            atmosphereInput.getText().clear();
                            barInput.getText().clear();
                            pascalInput.getText().clear();
                            poundForceInput.getText().clear();
                        }
                    }
                }
            });


        return  view;
    }

    /**
     * Answers true only if Double.parseDouble parses str without throwing NumberFormatException.
     * An empty string, a lone sign or text with two decimal points returns false, while forms like
     * "1e5", "NaN" or a hexadecimal literal such as "0x1p3" return true.
     */
    public static boolean isNumeric(PressureFragment pressureFragment, String str) {
        try {
            Double.parseDouble(str);
        }
        catch(NumberFormatException nfe) {
            return false;
        }
        return true;
    }

}
