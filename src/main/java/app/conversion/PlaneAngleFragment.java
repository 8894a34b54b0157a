/*
 * Keeps five angle fields in step, so a number typed into degrees, gradians, minutes of arc,
 * radians or seconds of arc is rewritten into the other four. onCreateView inflates the layout,
 * looks up the five EditText fields and gives each its own TextWatcher, and all five watchers
 * follow one flow in afterTextChanged. A watcher acts only while its own field has focus. It
 * clears the other four when the text is empty or does not parse as a double, and leaves them
 * alone while the text ends in '.'. Otherwise it passes each of them to
 * EditTextHelper.setConverted with a per-unit factor; isNumeric is the parse check every watcher
 * uses.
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
 * Keeps no fields of its own; the five EditText references live as final locals in onCreateView
 * and are captured by the watchers, so the wiring is rebuilt whenever the view is recreated.
 */
public class PlaneAngleFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Returns the inflated view with all five watchers attached; the container is passed only for
     * layout parameters, with attachToRoot false because the fragment framework adds the returned
     * view to the container itself.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(th.dalrotia.gameeasygigi.R.layout.fragment_plane_angle, container, false);

        // Declared final so the anonymous watchers can capture them; each watcher reads its own
        // field and writes only to the other four.
        final EditText degreeInput = view.findViewById(th.dalrotia.gameeasygigi.R.id.input_degree);
        final EditText gradianInput = view.findViewById(th.dalrotia.gameeasygigi.R.id.input_gradian);
        final EditText minuteOfArcInput = view.findViewById(th.dalrotia.gameeasygigi.R.id.input_minute_of_arc);
        final EditText radianInput = view.findViewById(th.dalrotia.gameeasygigi.R.id.input_radian);
        final EditText secondOfArcInput = view.findViewById(th.dalrotia.gameeasygigi.R.id.input_second_of_arc);

        //equivalent values

        degreeInput.addTextChangedListener(new TextWatcher() {
            // Holds the count from the last beforeTextChanged call, which is the number of
            // characters about to be replaced and is zero or more: typing into an empty field
            // gives 0, and replacing a three-character selection gives 3.
            public int lastLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = count;
            }

            // Left empty; the conversion waits for afterTextChanged, when s holds the finished
            // edit.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This focus check prevents a feedback loop: the edits made to the other fields
                // below fire their own watchers, but those fields are not focused, so their
                // watchers return at once and only the field being typed in drives an update.
                if (degreeInput.isFocused()){
                    boolean check;
                    if (!EditTextHelper.isEmpty(s)&&lastLength>-1){
                        // a trailing '.' leaves the other fields as they are until the number is complete
                        if (EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                            // The trimmed text goes to Double.parseDouble through isNumeric, so
                            // "-" or "1e" on their own fail and clear the targets, while "-5",
                            // "1e2" or "Infinity" pass and are converted.
                            check = isNumeric(PlaneAngleFragment.this,s.toString().trim());

                            if (check){
                                // Each factor is the number of target units in one degree: 1.11111
                                // gradians, 60 minutes of arc, 0.0174533 radians and 3600 seconds
                                // of arc, so 90 degrees corresponds to 99.9999 gradians and
                                // 1.570797 radians.
                                EditTextHelper.setConverted(s,1.11111,gradianInput);
                                EditTextHelper.setConverted(s,60,minuteOfArcInput);
                                EditTextHelper.setConverted(s,0.0174533,radianInput);
                                EditTextHelper.setConverted(s,3600,secondOfArcInput);
                            }
                            else {
                                // Text that does not parse blanks all four targets, so no field
                                // keeps a value derived from an earlier, different input.
                                gradianInput.getText().clear();
                                minuteOfArcInput.getText().clear();
                                radianInput.getText().clear();
                                secondOfArcInput.getText().clear();
                            }
                        }
                    }
                    else if (EditTextHelper.isEmpty(s)||EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                        // Reached when the source has been emptied, for example by deleting its
                        // last digit, and then clears the four targets as well.
                        gradianInput.getText().clear();
                        minuteOfArcInput.getText().clear();
                        radianInput.getText().clear();
                        secondOfArcInput.getText().clear();
                    }
                }

            }
        });
        // Gradians as the source: one gradian is 0.9 degrees, 54 minutes of arc, 0.015708 radians
        // and 3240 seconds of arc, so 200 gradians gives 180 degrees and 3.1416 radians.
        gradianInput.addTextChangedListener(new TextWatcher() {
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
                if (gradianInput.isFocused()){
                    boolean check;
                    if (!EditTextHelper.isEmpty(s)&&lastLength>-1){
                        // A value such as "12." skips conversion here, so the targets keep the
                        // result for "12" until the next digit is typed.
                        if (EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                            check = isNumeric(PlaneAngleFragment.this,s.toString().trim());

                            if (check){
                                // Written as 9.0/10 so the division happens in double arithmetic;
                                // 9/10 would be integer division and give 0.
                                EditTextHelper.setConverted(s,9.0/10,degreeInput);
                                EditTextHelper.setConverted(s,54,minuteOfArcInput);
                                EditTextHelper.setConverted(s,0.015708,radianInput);
                                EditTextHelper.setConverted(s,3240,secondOfArcInput);
                            }
                            else {
                                degreeInput.getText().clear();
                                minuteOfArcInput.getText().clear();
                                radianInput.getText().clear();
                                secondOfArcInput.getText().clear();
                            }
                        }
                    }
                    else if (EditTextHelper.isEmpty(s)||EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                        degreeInput.getText().clear();
                        minuteOfArcInput.getText().clear();
                        radianInput.getText().clear();
                        secondOfArcInput.getText().clear();
                    }
                }
            }
        });
        // Minutes of arc as the source: one minute is 0.0166667 degrees, 0.0185185 gradians,
        // 0.000290888 radians and 60 seconds of arc, so 30 minutes gives 0.500001 degrees and 1800
        // seconds.
        minuteOfArcInput.addTextChangedListener(new TextWatcher() {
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
                if (minuteOfArcInput.isFocused()){
                    boolean check;
                    if (!EditTextHelper.isEmpty(s)&&lastLength>-1){
                        if (EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                            check = isNumeric(PlaneAngleFragment.this,s.toString().trim());

                            if (check){
                                EditTextHelper.setConverted(s,0.0166667,degreeInput);
                                EditTextHelper.setConverted(s,0.0185185,gradianInput);
                                EditTextHelper.setConverted(s,0.000290888,radianInput);
                                EditTextHelper.setConverted(s,60,secondOfArcInput);
                            }
                            else {
                                degreeInput.getText().clear();
                                gradianInput.getText().clear();
                                radianInput.getText().clear();
                                secondOfArcInput.getText().clear();
                            }
                        }
                    }
                    else if (EditTextHelper.isEmpty(s)||EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                        degreeInput.getText().clear();
                        gradianInput.getText().clear();
                        radianInput.getText().clear();
                        secondOfArcInput.getText().clear();
                    }
                }
            }
        });
        // Radians as the source: one radian is 57.2958 degrees, 63.662 gradians, 3437.75 minutes
        // and 206265 seconds of arc, so 3.14159 radians gives about 179.9999 degrees.
        radianInput.addTextChangedListener(new TextWatcher() {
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
                if (radianInput.isFocused()){
                    boolean check;
                    if (!EditTextHelper.isEmpty(s)&&lastLength>-1){
                        if (EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                            check = isNumeric(PlaneAngleFragment.this,s.toString().trim());

                            if (check){
                                EditTextHelper.setConverted(s,57.2958,degreeInput);
                                EditTextHelper.setConverted(s,63.662,gradianInput);
                                EditTextHelper.setConverted(s,3437.75,minuteOfArcInput);
                                EditTextHelper.setConverted(s,206265.0,secondOfArcInput);
                            }
                            else {
                                degreeInput.getText().clear();
                                gradianInput.getText().clear();
                                minuteOfArcInput.getText().clear();
                                secondOfArcInput.getText().clear();
                            }
                        }
                    }
                    else if (EditTextHelper.isEmpty(s)||EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                        degreeInput.getText().clear();
                        gradianInput.getText().clear();
                        minuteOfArcInput.getText().clear();
                        secondOfArcInput.getText().clear();
                    }
                }
            }
        });
        // Seconds of arc as the source: one second is 0.000277778 degrees, 0.000308642 gradians,
        // 0.0166667 minutes and 4.8481e-06 radians, so 3600 seconds gives 1.0000008 degrees and
        // 60.00012 minutes.
        secondOfArcInput.addTextChangedListener(new TextWatcher() {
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
                // Writes from the degree, gradian, minute and radian watchers land in this field
                // while it is unfocused, and this test makes the watcher skip them.
                if (secondOfArcInput.isFocused()){
                    boolean check;
                    if (!EditTextHelper.isEmpty(s)&&lastLength>-1){
                        if (EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                            check = isNumeric(PlaneAngleFragment.this,s.toString().trim());

                            if (check){
                                EditTextHelper.setConverted(s,0.000277778,degreeInput);
                                EditTextHelper.setConverted(s,0.000308642,gradianInput);
                                EditTextHelper.setConverted(s,0.0166667,minuteOfArcInput);
                                EditTextHelper.setConverted(s,4.8481e-06,radianInput);
                            }
                            else {
                                degreeInput.getText().clear();
                                gradianInput.getText().clear();
                                minuteOfArcInput.getText().clear();
                                radianInput.getText().clear();
                            }
                        }
                    }
                    else if (EditTextHelper.isEmpty(s)||EditTextHelper.charFromEnd(s,-1,s.toString().trim())!='.'){
                        degreeInput.getText().clear();
                        gradianInput.getText().clear();
                        minuteOfArcInput.getText().clear();
                        radianInput.getText().clear();
                    }
                }
            }
        });

        return  view;
    }

    /**
     * Returns true when Double.parseDouble accepts str and false when it throws
     * NumberFormatException, as it does for the empty string or text like "1.2.3"; the parsed
     * value itself is discarded. parseDouble also accepts surrounding whitespace and a trailing
     * 'd' or 'f', as in "2f".
     */
    public static boolean isNumeric(PlaneAngleFragment planeAngleFragment, String str) {
        try {
            Double.parseDouble(str);
        }
        catch(NumberFormatException nfe) {
            return false;
        }
        return true;
    }

}
