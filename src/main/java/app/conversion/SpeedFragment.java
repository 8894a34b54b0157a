/*
 * Converts speeds among miles per hour, feet per second, metres per second, kilometres per hour
 * and knots, updating the other four fields as the user edits any one. onCreateView inflates the
 * layout and attaches one TextWatcher per field. Each watcher keeps its own lastLength, and the
 * watchers share only the captured field references. In each, afterTextChanged does nothing unless
 * its own field is focused. It then clears the other fields for empty or unparsable text, waits
 * while the text ends in '.', or hands every other field to EditTextHelper.setConverted with the
 * factor from the source unit to that field's unit.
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
 * Unlike the other two conversion fragments here, this one relies on Fragment's default onCreate;
 * all setup happens when the view is created.
 */
public class SpeedFragment extends Fragment {

    /**
     * Creates a fresh view and fresh watchers on each call; inflate gets attachToRoot false
     * because the framework adds the returned view to container.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(th.dalrotia.gameeasygigi.R.layout.fragment_speed, container, false);

        // Lookups happen once per view; a missing id would leave a null reference and make the
        // addTextChangedListener call on it throw.
        final EditText milesPerHourInput = view.findViewById(th.dalrotia.gameeasygigi.R.id.input_miles_per_hour);
        final EditText footPerSecondInput = view.findViewById(th.dalrotia.gameeasygigi.R.id.input_foot_per_second);
        final EditText metrePerSecondInput = view.findViewById(th.dalrotia.gameeasygigi.R.id.input_metre_per_second);
        final EditText kilometrePerHourInput = view.findViewById(th.dalrotia.gameeasygigi.R.id.input_kilometre_per_hour);
        final EditText knotInput = view.findViewById(th.dalrotia.gameeasygigi.R.id.input_knot);

        //equivalent values

        milesPerHourInput.addTextChangedListener(new TextWatcher() {
            // Records beforeTextChanged's count, the length of the span about to be replaced;
            // deleting two selected characters records 2.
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
                // Only the focused field converts. The other fields are changed by code while
                // unfocused, and without this check each such change would trigger its own
                // conversion back into the remaining fields.
                if (milesPerHourInput.isFocused()){
                    boolean check;
                    if (!EditTextHelper.isEmpty(s)&&lastLength>-1){
                        // a trailing '.' leaves the other fields as they are until the number is complete
                        if (EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                            // Double.parseDouble, through isNumeric, decides what counts as a
                            // number: "60" and "6e1" both convert, while "60mph" clears the
                            // others.
                            check = isNumeric(SpeedFragment.this,s.toString().trim());

                            if (check){
                                // One mile per hour is 1.46667 ft/s, 0.44704 m/s, 1.60934 km/h and
                                // 0.868976 knots, so 60 mph corresponds to 88.0002 ft/s and
                                // 96.5604 km/h.
                                EditTextHelper.setConverted(s,1.46667,footPerSecondInput);
                                EditTextHelper.setConverted(s,0.44704,metrePerSecondInput);
                                EditTextHelper.setConverted(s,1.60934,kilometrePerHourInput);
                                EditTextHelper.setConverted(s,0.868976,knotInput);
                            }
                            else {
                                // A failed parse blanks the four targets so that none keeps a
                                // speed derived from the previous text.
                                footPerSecondInput.getText().clear();
                                metrePerSecondInput.getText().clear();
                                kilometrePerHourInput.getText().clear();
                                knotInput.getText().clear();
                            }
                        }
                    }
                    else if (EditTextHelper.isEmpty(s)||EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                        // Reached when the miles-per-hour field is empty after the edit, leaving
                        // all five fields blank together.
                        footPerSecondInput.getText().clear();
                        metrePerSecondInput.getText().clear();
                        kilometrePerHourInput.getText().clear();
                        knotInput.getText().clear();
                    }
                }
            }
        });

            // Feet per second as the source: one ft/s is 0.681818 mph, 0.3048 m/s, 1.09728 km/h
            // and 0.592484 knots, so 88 ft/s gives 59.999984 mph and 26.8224 m/s.
            footPerSecondInput.addTextChangedListener(new TextWatcher() {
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
                    if (footPerSecondInput.isFocused()){
                        boolean check;
                        if (!EditTextHelper.isEmpty(s)&&lastLength>-1){
                            // Typing "12." stops here, so the targets still show the results for
                            // "12" until another digit arrives.
                            if (EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                                check = isNumeric(SpeedFragment.this,s.toString().trim());

                                if (check){
                                    EditTextHelper.setConverted(s,0.681818,milesPerHourInput);
                                    EditTextHelper.setConverted(s,0.3048,metrePerSecondInput);
                                    EditTextHelper.setConverted(s,1.09728,kilometrePerHourInput);
                                    EditTextHelper.setConverted(s,0.592484,knotInput);
                                }
                                else {
                                    milesPerHourInput.getText().clear();
                                    metrePerSecondInput.getText().clear();
                                    kilometrePerHourInput.getText().clear();
                                    knotInput.getText().clear();
                                }
                            }
                        }
                        else if (EditTextHelper.isEmpty(s)||EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                            milesPerHourInput.getText().clear();
                            metrePerSecondInput.getText().clear();
                            kilometrePerHourInput.getText().clear();
                            knotInput.getText().clear();
                        }
                    }
                }
            });

            // Metres per second as the source: one m/s is 2.23694 mph, 3.28084 ft/s, 3.6 km/h and
            // 1.94384 knots, so 10 m/s gives 36 km/h and 19.4384 knots.
            metrePerSecondInput.addTextChangedListener(new TextWatcher() {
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
                    if (metrePerSecondInput.isFocused()){
                        boolean check;
                        if (!EditTextHelper.isEmpty(s)&&lastLength>-1){
                            if (EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                                check = isNumeric(SpeedFragment.this,s.toString().trim());

                                if (check){
                                    EditTextHelper.setConverted(s,2.23694,milesPerHourInput);
                                    EditTextHelper.setConverted(s,3.28084,footPerSecondInput);
                                    EditTextHelper.setConverted(s,3.6,kilometrePerHourInput);
                                    EditTextHelper.setConverted(s,1.94384, knotInput);
                                }
                                else {
                                    milesPerHourInput.getText().clear();
                                    footPerSecondInput.getText().clear();
                                    kilometrePerHourInput.getText().clear();
                                    knotInput.getText().clear();
                                }
                            }
                        }
                        else if (EditTextHelper.isEmpty(s)||EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                            milesPerHourInput.getText().clear();
                            footPerSecondInput.getText().clear();
                            kilometrePerHourInput.getText().clear();
                            knotInput.getText().clear();
                        }
                    }
                }
            });

            // Kilometres per hour as the source: one km/h is 0.621371 mph, 0.911344 ft/s, 0.277778
            // m/s and 0.539957 knots, so 100 km/h gives 62.1371 mph and 27.7778 m/s.
            kilometrePerHourInput.addTextChangedListener(new TextWatcher() {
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
                    if (kilometrePerHourInput.isFocused()){
                        boolean check;
                        if (!EditTextHelper.isEmpty(s)&&lastLength>-1){
                            if (EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                                check = isNumeric(SpeedFragment.this,s.toString().trim());

                                if (check){
                                    EditTextHelper.setConverted(s,0.621371,milesPerHourInput);
                                    EditTextHelper.setConverted(s,0.911344,footPerSecondInput);
                                    EditTextHelper.setConverted(s,0.277778,metrePerSecondInput);
                                    EditTextHelper.setConverted(s,0.539957,knotInput);
                                }
                                else {
                                    // Clearing changes each target's text, which reaches that
                                    // target's watcher; the focus test there makes it do nothing.
                                    milesPerHourInput.getText().clear();
                                    footPerSecondInput.getText().clear();
                                    metrePerSecondInput.getText().clear();
                                    knotInput.getText().clear();
                                }
                            }
                        }
                        else if (EditTextHelper.isEmpty(s)||EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                            milesPerHourInput.getText().clear();
                            footPerSecondInput.getText().clear();
                            metrePerSecondInput.getText().clear();
                            knotInput.getText().clear();
                        }
                    }
                }
            });

            // Knots as the source: one knot is 1.15078 mph, 1.68781 ft/s, 0.514444 m/s and 1.852
            // km/h, so 10 knots gives 18.52 km/h and 5.14444 m/s.
            knotInput.addTextChangedListener(new TextWatcher() {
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
                    if (knotInput.isFocused()){
                        boolean check;
                        if (!EditTextHelper.isEmpty(s)&&lastLength>-1){
                            if (EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                                check = isNumeric(SpeedFragment.this,s.toString().trim());

                                if (check){
                                    EditTextHelper.setConverted(s,1.15078,milesPerHourInput);
                                    EditTextHelper.setConverted(s,1.68781,footPerSecondInput);
                                    EditTextHelper.setConverted(s,0.514444,metrePerSecondInput);
                                    EditTextHelper.setConverted(s,1.852, kilometrePerHourInput);
                                }
                                else {
                                    milesPerHourInput.getText().clear();
                                    footPerSecondInput.getText().clear();
                                    metrePerSecondInput.getText().clear();
                                    kilometrePerHourInput.getText().clear();
                                }
                            }
                        }
                        else if (EditTextHelper.isEmpty(s)||EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                            // The same empty-field path as in the other watchers, here clearing
                            // every field except knots.
                            milesPerHourInput.getText().clear();
                            footPerSecondInput.getText().clear();
                            metrePerSecondInput.getText().clear();
                            kilometrePerHourInput.getText().clear();
                        }
                    }
                }
            });

        // Returned with all five watchers attached; they stay on the fields they listen to for as
        // long as this view exists.
        return  view;
    }

    /**
     * Uses the NumberFormatException from Double.parseDouble as the answer: thrown means false,
     * otherwise true. Empty text and a lone "-" or "+" are rejected, while "Infinity" and "NaN"
     * are accepted and so reach setConverted as well.
     */
    public static boolean isNumeric(SpeedFragment speedFragment, String str) {
        try {
            Double.parseDouble(str);
        }
        catch(NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
