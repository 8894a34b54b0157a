/*
 * Builds a length converter screen in which eleven text fields each show the same length in a
 * different metric or imperial unit. onCreateView inflates the layout, finds the fields and gives
 * each its own watcher. After an edit in that watcher's field, it passes the edited text and one
 * fixed factor per other field to EditTextHelper.setConverted, or clears the other ten fields when
 * the text is empty or not a number. The only shared state is the eleven field references the
 * watchers capture; each watcher keeps its own lastCount. A watcher acts only while its own field
 * has focus, so the changes it causes in other fields do not start a chain of conversions.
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

/**
 * Holds no fields of its own. All state lives in the views created by onCreateView and in the
 * watchers attached to them, so each call to onCreateView builds a fresh set of watchers for its
 * new view.
 */
public class LengthFragment extends Fragment {

    /**
     * Adds nothing to the default creation step; the screen is built in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the inflated view unattached. The container only supplies layout
        // parameters, and the fragment framework adds the returned view itself; attaching here as
        // well would give the view a parent before the framework tries to add it.
        final View rootView = inflater.inflate(R.layout.fragment_length,
                container, false);

        // The eleven fields are final so the anonymous watchers below can capture them. Every
        // watcher needs all eleven: its own field to test focus and the other ten to fill or
        // clear. Each id must exist in fragment_length, because findViewById returns null
        // otherwise and the first use of that field throws.
        final EditText kilometre = rootView.findViewById(R.id.input_kilometre);
        final EditText metre = rootView.findViewById(R.id.input_metre);
        final EditText centimetre = rootView.findViewById(R.id.input_centimetre);
        final EditText millimetre = rootView.findViewById(R.id.input_millimetre);
        final EditText micrometre = rootView.findViewById(R.id.input_micrometre);
        final EditText nanometre = rootView.findViewById(R.id.input_nanometre);
        final EditText mile = rootView.findViewById(R.id.input_mile);
        final EditText yard = rootView.findViewById(R.id.input_yard);
        final EditText foot = rootView.findViewById(R.id.input_foot);
        final EditText inch = rootView.findViewById(R.id.input_inch);
        final EditText nauticalMile = rootView.findViewById(R.id.input_nautical_mile);

        // Every watcher from here to the end follows this same pattern for its own unit. A change
        // to the rule (the focus test, the numeric test or the decimal-point handling) has to be
        // made in all eleven, or the fields will behave differently from one another.
        TextWatcher kilometreTextWatcher = new TextWatcher() {
            // Stores the count argument of the latest beforeTextChanged call, which is the number
            // of characters about to be replaced. Each watcher has its own copy, and it starts at
            // 0.
            private int lastCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every change to this field, including clears made by other watchers,
                // so the stored count always belongs to the latest edit.
                lastCount = count;
            }

            // Left empty, because all the work waits for afterTextChanged, when the complete new
            // text is available.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only one view holds focus at a time, so this test separates a user edit in the
                // kilometre field from changes that other watchers make to it. Without the test, a
                // clear of this field by another watcher would run this block and clear the other
                // fields, including the one the user is typing in.
                if (kilometre.isFocused()) {
                    // These tests on the trimmed text lead to three outcomes. With "12" every test
                    // passes and all ten other fields are converted. When charFromEnd returns '.',
                    // neither branch runs, so the other fields keep their last values until the
                    // next character arrives. Empty text, or text such as "-" that
                    // Double.parseDouble rejects, reaches the else branch and clears the other ten
                    // fields.
                    if (!EditTextHelper.isEmpty(s) && lastCount > -1
                            && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.'
                            && isNumeric(s.toString().trim())) {
                        // Each factor is the number of target units in one kilometre: 1 km holds
                        // 1,000 m, 100,000 cm and so on up to 10^12 nm. These metric factors are
                        // exact powers of ten.
                        EditTextHelper.setConverted(s, 1_000.00, metre);
                        EditTextHelper.setConverted(s, 100_000.00, centimetre);
                        EditTextHelper.setConverted(s, 1_000_000.0, millimetre);
                        EditTextHelper.setConverted(s, 1_000_000_000.0, micrometre);
                        EditTextHelper.setConverted(s, 1_000_000_000_000.0, nanometre);

                        // The imperial factors are rounded to about six significant figures, so
                        // they are only approximate inverses of the factors in the other watchers.
                        // Here 1 km corresponds to 0.621371 mi, while the mile watcher uses
                        // 1.60934 km per mile, and 0.621371 × 1.60934 ≈ 0.999997 rather than 1.
                        EditTextHelper.setConverted(s, 0.621371, mile);
                        EditTextHelper.setConverted(s, 1093.61, yard);
                        EditTextHelper.setConverted(s, 3280.84, foot);
                        EditTextHelper.setConverted(s, 39370.1, inch);
                        EditTextHelper.setConverted(s, 0.539957, nauticalMile);
                    } else if (EditTextHelper.isEmpty(s)
                            || EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.') {
                        // Other fields are kept while a trailing decimal point is being typed
                        metre.getText().clear();
                        // The cleared set matches the converted set above: every field except the
                        // kilometre field itself. Each clear fires that field's own watcher, which
                        // does nothing because that field does not have focus.
                        centimetre.getText().clear();
                        millimetre.getText().clear();
                        micrometre.getText().clear();
                        nanometre.getText().clear();

                        mile.getText().clear();
                        yard.getText().clear();
                        foot.getText().clear();
                        inch.getText().clear();
                        nauticalMile.getText().clear();
                    }
                }
            }
        };
        kilometre.addTextChangedListener(kilometreTextWatcher);

        // Same pattern with the metre as source. Its factors are the kilometre watcher's factors
        // divided by 1,000: 100,000 cm per km becomes 100 cm per metre, and 0.621371 mi per km
        // becomes 0.000621371.
        TextWatcher metreTextWatcher = new TextWatcher() {
            private int lastCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (metre.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && lastCount > -1
                            && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.'
                            && isNumeric(s.toString().trim())) {
                        // 0.001 is the inverse of the kilometre watcher's factor of 1,000, so
                        // typing 1500 here corresponds to 1.5 km.
                        EditTextHelper.setConverted(s, 0.001, kilometre);
                        EditTextHelper.setConverted(s, 100.00, centimetre);
                        EditTextHelper.setConverted(s, 1000.0, millimetre);
                        EditTextHelper.setConverted(s, 1_000_000.0, micrometre);
                        EditTextHelper.setConverted(s, 1_000_000_000.0, nanometre);

                        EditTextHelper.setConverted(s, 0.000621371, mile);
                        EditTextHelper.setConverted(s, 1.09361, yard);
                        EditTextHelper.setConverted(s, 3.28084, foot);
                        EditTextHelper.setConverted(s, 39.3701, inch);
                        EditTextHelper.setConverted(s, 0.000539957, nauticalMile);
                    } else if (EditTextHelper.isEmpty(s)
                            || EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.') {
                        kilometre.getText().clear();
                        centimetre.getText().clear();
                        millimetre.getText().clear();
                        micrometre.getText().clear();
                        nanometre.getText().clear();

                        mile.getText().clear();
                        yard.getText().clear();
                        foot.getText().clear();
                        inch.getText().clear();
                        nauticalMile.getText().clear();
                    }
                }
            }
        };
        metre.addTextChangedListener(metreTextWatcher);

        // Centimetre source: each factor is the metre watcher's factor divided by 100, for example
        // 0.01 m and 10 mm per centimetre.
        TextWatcher centimetreTextWatcher = new TextWatcher() {
            private int lastCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (centimetre.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && lastCount > -1
                            && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.'
                            && isNumeric(s.toString().trim())) {
                        EditTextHelper.setConverted(s, 0.00001, kilometre);
                        EditTextHelper.setConverted(s, 0.01, metre);
                        EditTextHelper.setConverted(s, 10.00, millimetre);
                        EditTextHelper.setConverted(s, 10_000.0, micrometre);
                        EditTextHelper.setConverted(s, 10_000_000.0, nanometre);

                        EditTextHelper.setConverted(s, 0.0000062137, mile);
                        // Unlike its neighbours, this yard factor is written with many more
                        // digits. It agrees to six figures with 0.0109361, the metre watcher's
                        // 1.09361 divided by 100, so results differ only in later digits.
                        EditTextHelper.setConverted(s, 0.010936111996938, yard);
                        EditTextHelper.setConverted(s, 0.0328084, foot);
                        EditTextHelper.setConverted(s, 0.393701, inch);
                        EditTextHelper.setConverted(s, 0.00000539957, nauticalMile);
                    } else if (EditTextHelper.isEmpty(s)
                            || EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.') {
                        kilometre.getText().clear();
                        metre.getText().clear();
                        millimetre.getText().clear();
                        micrometre.getText().clear();
                        nanometre.getText().clear();

                        mile.getText().clear();
                        yard.getText().clear();
                        foot.getText().clear();
                        inch.getText().clear();
                        nauticalMile.getText().clear();
                    }
                }
            }
        };
        centimetre.addTextChangedListener(centimetreTextWatcher);

        // Millimetre source: the factors are the centimetre ones divided by 10, giving 0.1 cm and
        // 1,000 µm per millimetre. The mile and nautical-mile factors carry five significant
        // figures, one fewer than in the metre watcher.
        TextWatcher millimetreTextWatcher = new TextWatcher() {
            private int lastCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (millimetre.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && lastCount > -1
                            && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.'
                            && isNumeric(s.toString().trim())) {
                        EditTextHelper.setConverted(s, 0.000001, kilometre);
                        EditTextHelper.setConverted(s, 0.001, metre);
                        EditTextHelper.setConverted(s, 0.1, centimetre);
                        EditTextHelper.setConverted(s, 1_000.0, micrometre);
                        EditTextHelper.setConverted(s, 1_000_000.0, nanometre);

                        EditTextHelper.setConverted(s, 0.00000062137, mile);
                        EditTextHelper.setConverted(s, 0.00109361, yard);
                        EditTextHelper.setConverted(s, 0.00328084, foot);
                        EditTextHelper.setConverted(s, 0.0393701, inch);
                        EditTextHelper.setConverted(s, 0.00000053996, nauticalMile);
                    } else if (EditTextHelper.isEmpty(s)
                            || EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.') {
                        kilometre.getText().clear();
                        metre.getText().clear();
                        centimetre.getText().clear();
                        micrometre.getText().clear();
                        nanometre.getText().clear();

                        mile.getText().clear();
                        yard.getText().clear();
                        foot.getText().clear();
                        inch.getText().clear();
                        nauticalMile.getText().clear();
                    }
                }
            }
        };
        millimetre.addTextChangedListener(millimetreTextWatcher);

        // Micrometre source: the factors are the millimetre ones divided by 1,000, for example
        // 0.001 mm and 1,000 nm per micrometre. The imperial factors here are rounded to four or
        // five significant figures.
        TextWatcher micrometreTextWatcher = new TextWatcher() {
            private int lastCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (micrometre.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && lastCount > -1
                            && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.'
                            && isNumeric(s.toString().trim())) {
                        EditTextHelper.setConverted(s, 0.000000001, kilometre);
                        EditTextHelper.setConverted(s, 0.000001, metre);
                        EditTextHelper.setConverted(s, 0.0001, centimetre);
                        EditTextHelper.setConverted(s, 0.001, millimetre);
                        EditTextHelper.setConverted(s, 1_000.0, nanometre);

                        EditTextHelper.setConverted(s, 0.00000000062137, mile);
                        EditTextHelper.setConverted(s, 0.0000010936, yard);
                        EditTextHelper.setConverted(s, 0.0000032808, foot);
                        EditTextHelper.setConverted(s, 0.00003937, inch);
                        EditTextHelper.setConverted(s, 0.00000000053996, nauticalMile);
                    } else if (EditTextHelper.isEmpty(s)
                            || EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.') {
                        kilometre.getText().clear();
                        metre.getText().clear();
                        centimetre.getText().clear();
                        millimetre.getText().clear();
                        nanometre.getText().clear();

                        mile.getText().clear();
                        yard.getText().clear();
                        foot.getText().clear();
                        inch.getText().clear();
                        nauticalMile.getText().clear();
                    }
                }
            }
        };
        micrometre.addTextChangedListener(micrometreTextWatcher);

        // Nanometre source, the smallest unit. Its kilometre factor is 10^-12, so a typed 5
        // corresponds to 0.000000000005 km; how such tiny results are shown is left to
        // EditTextHelper.setConverted.
        TextWatcher nanometreTextWatcher = new TextWatcher() {
            private int lastCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (nanometre.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && lastCount > -1
                            && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.'
                            && isNumeric(s.toString().trim())) {
                        EditTextHelper.setConverted(s, 0.000000000001, kilometre);
                        EditTextHelper.setConverted(s, 0.000000001, metre);
                        EditTextHelper.setConverted(s, 0.0000001, centimetre);
                        EditTextHelper.setConverted(s, 0.000001, millimetre);
                        EditTextHelper.setConverted(s, 0.001, micrometre);

                        EditTextHelper.setConverted(s, 0.00000000000062137, mile);
                        EditTextHelper.setConverted(s, 0.0000000010936, yard);
                        EditTextHelper.setConverted(s, 0.0000000032808, foot);
                        EditTextHelper.setConverted(s, 0.00000003937, inch);
                        EditTextHelper.setConverted(s, 0.00000000000053996, nauticalMile);
                    } else if (EditTextHelper.isEmpty(s)
                            || EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.') {
                        kilometre.getText().clear();
                        metre.getText().clear();
                        centimetre.getText().clear();
                        millimetre.getText().clear();
                        micrometre.getText().clear();

                        mile.getText().clear();
                        yard.getText().clear();
                        foot.getText().clear();
                        inch.getText().clear();
                        nauticalMile.getText().clear();
                    }
                }
            }
        };
        nanometre.addTextChangedListener(nanometreTextWatcher);

        // Mile source: 1760, 5280 and 63360 are the exact numbers of yards, feet and inches in a
        // mile. The metric factors all come from the mile rounded to 1609.34 m and scaled by
        // powers of ten, for example 160,934 cm.
        TextWatcher mileTextWatcher = new TextWatcher() {
            private int lastCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mile.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && lastCount > -1
                            && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.'
                            && isNumeric(s.toString().trim())) {
                        // With this factor, typing 2 here corresponds to 2 × 1.60934 = 3.21868 km.
                        EditTextHelper.setConverted(s, 1.60934, kilometre);
                        EditTextHelper.setConverted(s, 1609.34, metre);
                        EditTextHelper.setConverted(s, 160934.000, centimetre);
                        EditTextHelper.setConverted(s, 1_609_340.0, millimetre);
                        EditTextHelper.setConverted(s, 1_609_340_000.0, micrometre);
                        EditTextHelper.setConverted(s, 1_609_340_000_000.0, nanometre);

                        EditTextHelper.setConverted(s, 1760.0, yard);
                        EditTextHelper.setConverted(s, 5280.0, foot);
                        EditTextHelper.setConverted(s, 63360.0, inch);
                        EditTextHelper.setConverted(s, 0.868976, nauticalMile);
                    } else if (EditTextHelper.isEmpty(s)
                            || EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.') {
                        kilometre.getText().clear();
                        metre.getText().clear();
                        centimetre.getText().clear();
                        millimetre.getText().clear();
                        micrometre.getText().clear();
                        nanometre.getText().clear();

                        yard.getText().clear();
                        foot.getText().clear();
                        inch.getText().clear();
                        nauticalMile.getText().clear();
                    }
                }
            }
        };
        mile.addTextChangedListener(mileTextWatcher);

        // Yard source: the metric factors are exact, because a yard is defined as 0.9144 m, and 3
        // ft and 36 in are exact too. Only the mile and nautical-mile factors are rounded.
        TextWatcher yardTextWatcher = new TextWatcher() {
            private int lastCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (yard.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && lastCount > -1
                            && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.'
                            && isNumeric(s.toString().trim())) {
                        EditTextHelper.setConverted(s, 0.0009144, kilometre);
                        EditTextHelper.setConverted(s, 0.9144, metre);
                        EditTextHelper.setConverted(s, 91.44, centimetre);
                        EditTextHelper.setConverted(s, 914.4, millimetre);
                        EditTextHelper.setConverted(s, 914400.0, micrometre);
                        EditTextHelper.setConverted(s, 914400000.0, nanometre);

                        EditTextHelper.setConverted(s, 0.000568182, mile);
                        EditTextHelper.setConverted(s, 3.00, foot);
                        EditTextHelper.setConverted(s, 36.00, inch);
                        EditTextHelper.setConverted(s, 0.000493737, nauticalMile);
                    } else if (EditTextHelper.isEmpty(s)
                            || EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.') {
                        kilometre.getText().clear();
                        metre.getText().clear();
                        centimetre.getText().clear();
                        millimetre.getText().clear();
                        micrometre.getText().clear();
                        nanometre.getText().clear();

                        mile.getText().clear();
                        foot.getText().clear();
                        inch.getText().clear();
                        nauticalMile.getText().clear();
                    }
                }
            }
        };
        yard.addTextChangedListener(yardTextWatcher);

        // Foot source: 0.3048 m and 12 in are exact. The yard factor 0.333333 is a six-figure
        // rounding of one third, so 3 ft corresponds to 0.999999 yd rather than 1.
        TextWatcher footTextWatcher = new TextWatcher() {
            private int lastCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (foot.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && lastCount > -1
                            && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.'
                            && isNumeric(s.toString().trim())) {
                        EditTextHelper.setConverted(s, 0.0003048, kilometre);
                        EditTextHelper.setConverted(s, 0.3048, metre);
                        EditTextHelper.setConverted(s, 30.48, centimetre);
                        EditTextHelper.setConverted(s, 304.8, millimetre);
                        EditTextHelper.setConverted(s, 304_800.0, micrometre);
                        EditTextHelper.setConverted(s, 304_800_000.0, nanometre);

                        EditTextHelper.setConverted(s, 0.000189394, mile);
                        EditTextHelper.setConverted(s, 0.333333, yard);
                        EditTextHelper.setConverted(s, 12.00, inch);
                        EditTextHelper.setConverted(s, 0.000164579, nauticalMile);
                    } else if (EditTextHelper.isEmpty(s)
                            || EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.') {
                        kilometre.getText().clear();
                        metre.getText().clear();
                        centimetre.getText().clear();
                        millimetre.getText().clear();
                        micrometre.getText().clear();
                        nanometre.getText().clear();

                        mile.getText().clear();
                        yard.getText().clear();
                        inch.getText().clear();
                        nauticalMile.getText().clear();
                    }
                }
            }
        };
        foot.addTextChangedListener(footTextWatcher);

        // Inch source: 2.54 cm and 25.4 mm are exact. The foot and yard factors 0.0833333 and
        // 0.0277778 are rounded, so 12 in corresponds to 0.9999996 ft.
        TextWatcher inchTextWatcher = new TextWatcher() {
            private int lastCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (inch.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && lastCount > -1
                            && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.'
                            && isNumeric(s.toString().trim())) {
                        EditTextHelper.setConverted(s, 0.0000254, kilometre);
                        EditTextHelper.setConverted(s, 0.0254, metre);
                        EditTextHelper.setConverted(s, 2.54, centimetre);
                        EditTextHelper.setConverted(s, 25.4, millimetre);
                        EditTextHelper.setConverted(s, 25_400.0, micrometre);
                        EditTextHelper.setConverted(s, 25_400_000.0, nanometre);

                        EditTextHelper.setConverted(s, 0.000015783, mile);
                        EditTextHelper.setConverted(s, 0.0277778, yard);
                        EditTextHelper.setConverted(s, 0.0833333, foot);
                        EditTextHelper.setConverted(s, 0.000013715, nauticalMile);
                    } else if (EditTextHelper.isEmpty(s)
                            || EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.') {
                        kilometre.getText().clear();
                        metre.getText().clear();
                        centimetre.getText().clear();
                        millimetre.getText().clear();
                        micrometre.getText().clear();
                        nanometre.getText().clear();

                        mile.getText().clear();
                        yard.getText().clear();
                        foot.getText().clear();
                        nauticalMile.getText().clear();
                    }
                }
            }
        };
        inch.addTextChangedListener(inchTextWatcher);

        // Nautical-mile source, attached inline without a named variable but otherwise built like
        // the others. Its 1852 m is exact and scales by powers of ten to the other metric fields.
        nauticalMile.addTextChangedListener(new TextWatcher() {
            private int lastCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (nauticalMile.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && lastCount > -1
                            && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.'
                            && isNumeric(s.toString().trim())) {
                        // One nautical mile is exactly 1.852 km, so typing 3 here corresponds to
                        // 5.556 km.
                        EditTextHelper.setConverted(s, 1.852, kilometre);
                        EditTextHelper.setConverted(s, 1852.0, metre);
                        EditTextHelper.setConverted(s, 185_200.00, centimetre);
                        EditTextHelper.setConverted(s, 1_852_000.0, millimetre);
                        EditTextHelper.setConverted(s, 1_852_000_000.0, micrometre);
                        EditTextHelper.setConverted(s, 1_852_000_000_000.0, nanometre);

                        // These imperial factors are rounded to six figures, so they agree only
                        // approximately with the mile watcher's 0.868976: 1.15078 × 0.868976 ≈
                        // 1.0000002.
                        EditTextHelper.setConverted(s, 1.15078, mile);
                        EditTextHelper.setConverted(s, 2025.37, yard);
                        EditTextHelper.setConverted(s, 6076.12, foot);
                        EditTextHelper.setConverted(s, 72913.4, inch);
                    } else if (EditTextHelper.isEmpty(s)
                            || EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.') {
                        // Clears the ten other fields; the nautical-mile field keeps the text the
                        // user typed.
                        kilometre.getText().clear();
                        metre.getText().clear();
                        centimetre.getText().clear();
                        millimetre.getText().clear();
                        micrometre.getText().clear();
                        nanometre.getText().clear();

                        mile.getText().clear();
                        yard.getText().clear();
                        foot.getText().clear();
                        inch.getText().clear();
                    }
                }
            }
        });

        // The watchers stay registered on their fields for the life of this view, so no further
        // setup is needed after the view is returned.
        return rootView;
    }

    /**
     * Accepts anything Double.parseDouble accepts, which besides plain decimals includes forms
     * such as "1e3", "+5", "Infinity" and "NaN". A null argument would throw NullPointerException
     * instead of returning false, but every caller passes the trimmed text of an Editable.
     */
    private boolean isNumeric(String check) {
        try {
            // The parsed value is thrown away; only whether parsing succeeds matters. Callers
            // evaluate this test last, after the emptiness and '.' tests, because && stops at the
            // first false operand.
            Double.parseDouble(check);
        } catch (NumberFormatException e) {
            // Text that is not a double, such as "-" typed before any digit or "1.2.3", ends here.
            // Unless charFromEnd returned '.', the calling watcher then clears the other fields.
            return false;
        }
        return true;
    }
}
