/*
 * Builds a mass conversion screen with nine text fields, one for each unit, and keeps them in step
 * as the user types. Each field gets its own TextWatcher (the stone field gets two). The watcher
 * acts only while its own field has focus. When the focused field holds a number that does not end
 * in '.', the watcher fills every other field through EditTextHelper.setConvertedValue, passing a
 * fixed factor for that pair of units. When the text is empty or not a number, it clears the other
 * fields. The isNumeric check is shared by all the watchers.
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
 * Keeps no fields of its own: the nine EditText references live as final locals in onCreateView
 * and are captured by the anonymous watchers, so each watcher can write to the other eight.
 */
public class MassFragment extends Fragment {

    /**
     * Returns true when Double.parseDouble accepts the text. That covers "12", "-0.5", "1.5e3" and
     * "1." but not "abc", "-" or "". The fragment argument is never read. A null string is not
     * caught here, because parseDouble throws NullPointerException for null.
     */
    public static boolean isNumeric(MassFragment fragment, String str) {
        try {
            // Only NumberFormatException is caught, so any text parseDouble rejects gives false.
            // The parsed value is thrown away, and the watchers parse again when they convert.
            Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false for attachToRoot returns the inflated layout without adding it to
        // container. This is required for a Fragment view, which the fragment manager attaches
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_mass, container, false);

        // All nine lookups run before any watcher is registered, because each watcher body refers
        // to several of these fields. The ids must exist in fragment_mass, or later calls on a
        // null field will throw.
        final EditText tonneInput = rootView.findViewById(R.id.input_tonne);
        final EditText kilogramInput = rootView.findViewById(R.id.input_kilogram);
        final EditText gramInput = rootView.findViewById(R.id.input_gram);
        final EditText milligramInput = rootView.findViewById(R.id.input_milligram);
        final EditText microgramInput = rootView.findViewById(R.id.input_microgram);
        final EditText imperialtonInput = rootView.findViewById(R.id.input_imperial_ton);
        final EditText stoneInput = rootView.findViewById(R.id.input_stone);
        final EditText poundInput = rootView.findViewById(R.id.input_pound);
        final EditText ounceInput = rootView.findViewById(R.id.input_ounce);


        // Tonne watcher. Each factor passed below is the number of target units in one tonne, for
        // example 1000 kilograms or 2204.62 pounds.
        tonneInput.addTextChangedListener(new TextWatcher() {
            // State for this watcher only: it holds the count reported by the latest
            // beforeTextChanged, and afterTextChanged reads it back. Every watcher has its own
            // copy.
            int lastLength = 0;

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // The count here is the number of existing characters the pending edit will
                // replace. For a plain keystroke it is zero, and for a paste over a selection it
                // is the selection's length.
                lastLength = count;
            }

            // Left empty. All the work happens in afterTextChanged, once the Editable holds its
            // final text.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            public void afterTextChanged(Editable s) {
                // Writing to or clearing the other fields fires their own watchers. Those watchers
                // return at once because their fields are not focused, so one keystroke cannot set
                // off a chain of updates back and forth.
                if(tonneInput.isFocused()){
                    // Four checks must all pass before converting: the text is not empty,
                    // lastLength is greater than -1, the trimmed text does not end in '.', and it
                    // parses as a number. Trimming means surrounding spaces do not count against
                    // the '.' and parse checks.
                    if (!EditTextHelper.isEmpty(s) && lastLength > -1 && EditTextHelper.charAtEnd(s, -1, s.toString().trim()) != '.' && isNumeric(MassFragment.this, s.toString().trim())) {
                        EditTextHelper.setConvertedValue(s,1000,kilogramInput);
                        EditTextHelper.setConvertedValue(s,1000000,gramInput);
                        EditTextHelper.setConvertedValue(s,1000000000,milligramInput);
                        // The d suffix is needed because 1000000000000 is larger than the int
                        // maximum of 2147483647, so it cannot be written as a plain int literal.
                        // The literal on the line above fits in an int.
                        EditTextHelper.setConvertedValue(s,1000000000000d,microgramInput);
                        EditTextHelper.setConvertedValue(s,0.984207,imperialtonInput);
                        EditTextHelper.setConvertedValue(s,157.473,stoneInput);
                        // Worked example: typing 2 into the tonne field passes factor 2204.62
                        // here, for 4409.24 pounds. The ounce line below uses 35274 per tonne.
                        EditTextHelper.setConvertedValue(s,2204.62,poundInput);
                        EditTextHelper.setConvertedValue(s,35274,ounceInput);
                    } else if ((EditTextHelper.isEmpty(s)) || (!(EditTextHelper.charAtEnd(s, -1, s.toString().trim()) == '.'))) {
                        // This branch runs when conversion was skipped and the text is either
                        // empty or does not end in '.'. So "", "abc" and "-" clear the other eight
                        // fields, while "1." clears nothing and leaves the previous results
                        // showing while a decimal is being typed.
                        kilogramInput.getText().clear();
                        gramInput.getText().clear();
                        milligramInput.getText().clear();
                        microgramInput.getText().clear();
                        imperialtonInput.getText().clear();
                        stoneInput.getText().clear();
                        poundInput.getText().clear();
                        ounceInput.getText().clear();
                    }
                }
            }
        });

        // Kilogram watcher, built the same way as the tonne one. Its factors are the tonne
        // watcher's factors divided by 1000.
        kilogramInput.addTextChangedListener(new TextWatcher() {
            int lastLength = 0;

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                lastLength = count;
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            public void afterTextChanged(Editable s) {
                if(kilogramInput.isFocused()){
                    if (!EditTextHelper.isEmpty(s) && lastLength > -1 && EditTextHelper.charAtEnd(s, -1, s.toString().trim()) != '.' && isNumeric(MassFragment.this, s.toString().trim())) {
                        // For example, 250 kilograms times 0.001 gives 0.25 tonne in the tonne
                        // field.
                        EditTextHelper.setConvertedValue(s,0.001,tonneInput);
                        EditTextHelper.setConvertedValue(s,1000,gramInput);
                        EditTextHelper.setConvertedValue(s,1000000,milligramInput);
                        EditTextHelper.setConvertedValue(s,1000000000,microgramInput);
                        EditTextHelper.setConvertedValue(s,0.000984207,imperialtonInput);
                        EditTextHelper.setConvertedValue(s,0.157473,stoneInput);
                        // 2.20462 pounds per kilogram: 5 kg gives 11.0231 pounds. The factor on
                        // the line above, 0.157473 stone per kilogram, works out to 11.0231
                        // divided by 14 for the same 5 kg.
                        EditTextHelper.setConvertedValue(s,2.20462,poundInput);
                        EditTextHelper.setConvertedValue(s,35.274,ounceInput);
                    } else if ((EditTextHelper.isEmpty(s)) || (!(EditTextHelper.charAtEnd(s, -1, s.toString().trim()) == '.'))) {
                        // The clear list is every field except kilogramInput. Clearing the field
                        // being typed in would wipe the user's own entry.
                        tonneInput.getText().clear();
                        gramInput.getText().clear();
                        milligramInput.getText().clear();
                        microgramInput.getText().clear();
                        imperialtonInput.getText().clear();
                        stoneInput.getText().clear();
                        poundInput.getText().clear();
                        ounceInput.getText().clear();
                    }
                }
            }
        });

        // Gram watcher. Its metric factors are powers of ten, and its imperial factors are the
        // kilogram ones divided by 1000.
        gramInput.addTextChangedListener(new TextWatcher() {
            int lastLength = 0;

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                lastLength = count;
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            public void afterTextChanged(Editable s) {

                if(gramInput.isFocused()){
                    if (!EditTextHelper.isEmpty(s) && lastLength > -1 && EditTextHelper.charAtEnd(s, -1, s.toString().trim()) != '.' && isNumeric(MassFragment.this, s.toString().trim())) {
                        EditTextHelper.setConvertedValue(s,0.000001,tonneInput);
                        EditTextHelper.setConvertedValue(s,0.001,kilogramInput);
                        EditTextHelper.setConvertedValue(s,1000,milligramInput);
                        EditTextHelper.setConvertedValue(s,1000000,microgramInput);
                        // 0.00000098421 imperial ton per gram: 1,000,000 grams gives about 0.98421
                        // imperial ton, matching the tonne watcher's 0.984207 up to rounding.
                        EditTextHelper.setConvertedValue(s,0.00000098421,imperialtonInput);
                        EditTextHelper.setConvertedValue(s,0.000157473,stoneInput);
                        EditTextHelper.setConvertedValue(s,0.00220462,poundInput);
                        // 0.035274 ounce per gram: 100 grams gives 3.5274 ounces.
                        EditTextHelper.setConvertedValue(s,0.035274,ounceInput);
                    } else if ((EditTextHelper.isEmpty(s)) || (!(EditTextHelper.charAtEnd(s, -1, s.toString().trim()) == '.'))) {
                        tonneInput.getText().clear();
                        kilogramInput.getText().clear();
                        milligramInput.getText().clear();
                        microgramInput.getText().clear();
                        imperialtonInput.getText().clear();
                        stoneInput.getText().clear();
                        poundInput.getText().clear();
                        ounceInput.getText().clear();
                    }
                }
            }
        });

        // Milligram watcher. Every factor is the gram watcher's factor divided by 1000, so the
        // imperial values are tiny for ordinary inputs.
        milligramInput.addTextChangedListener(new TextWatcher() {
            int lastLength = 0;

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                lastLength = count;
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            public void afterTextChanged(Editable s) {
                if(milligramInput.isFocused()){
                    if (!EditTextHelper.isEmpty(s) && lastLength > -1 && EditTextHelper.charAtEnd(s, -1, s.toString().trim()) != '.' && isNumeric(MassFragment.this, s.toString().trim())) {
                        EditTextHelper.setConvertedValue(s,0.000000001,tonneInput);
                        EditTextHelper.setConvertedValue(s,0.000001,kilogramInput);
                        EditTextHelper.setConvertedValue(s,0.001,gramInput);
                        EditTextHelper.setConvertedValue(s,1000,microgramInput);
                        EditTextHelper.setConvertedValue(s,0.00000000098421,imperialtonInput);
                        EditTextHelper.setConvertedValue(s,0.00000015747,stoneInput);
                        EditTextHelper.setConvertedValue(s,0.0000022046,poundInput);
                        // 0.000035274 ounce per milligram: 1000 milligrams gives 0.035274 ounce,
                        // the same as 1 gram in the gram watcher.
                        EditTextHelper.setConvertedValue(s,0.000035274,ounceInput);
                    } else if ((EditTextHelper.isEmpty(s)) || (!(EditTextHelper.charAtEnd(s, -1, s.toString().trim()) == '.'))) {
                        tonneInput.getText().clear();
                        kilogramInput.getText().clear();
                        gramInput.getText().clear();
                        microgramInput.getText().clear();
                        imperialtonInput.getText().clear();
                        stoneInput.getText().clear();
                        poundInput.getText().clear();
                        ounceInput.getText().clear();
                    }
                }
            }
        });

        // Microgram watcher, the smallest unit here. Its factors reach down to about 1e-12, so the
        // results depend on how setConvertedValue formats very small doubles.
        microgramInput.addTextChangedListener(new TextWatcher() {
            int lastLength = 0;

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                lastLength = count;
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            public void afterTextChanged(Editable s) {
                if(microgramInput.isFocused()){
                    if (!EditTextHelper.isEmpty(s) && lastLength > -1 && EditTextHelper.charAtEnd(s, -1, s.toString().trim()) != '.' && isNumeric(MassFragment.this, s.toString().trim())) {
                        // 0.000000000001 tonne per microgram, which is 1e-12. An input of
                        // 1000000000000 micrograms gives 1 tonne.
                        EditTextHelper.setConvertedValue(s,0.000000000001,tonneInput);
                        EditTextHelper.setConvertedValue(s,0.000000001,kilogramInput);
                        EditTextHelper.setConvertedValue(s,0.000001,gramInput);
                        EditTextHelper.setConvertedValue(s,0.001,milligramInput);
                        EditTextHelper.setConvertedValue(s,0.00000000000098421,imperialtonInput);
                        EditTextHelper.setConvertedValue(s,0.00000000015747,stoneInput);
                        EditTextHelper.setConvertedValue(s,0.0000000022046,poundInput);
                        EditTextHelper.setConvertedValue(s,0.000000035274,ounceInput);
                    } else if ((EditTextHelper.isEmpty(s)) || (!(EditTextHelper.charAtEnd(s, -1, s.toString().trim()) == '.'))) {
                        tonneInput.getText().clear();
                        kilogramInput.getText().clear();
                        gramInput.getText().clear();
                        milligramInput.getText().clear();
                        imperialtonInput.getText().clear();
                        stoneInput.getText().clear();
                        poundInput.getText().clear();
                        ounceInput.getText().clear();
                    }
                }
            }
        });

        // Imperial ton watcher. Its imperial factors are exact whole numbers: 160 stone, 2240
        // pounds and 35840 ounces, since 2240 times 16 is 35840.
        imperialtonInput.addTextChangedListener(new TextWatcher() {
            int lastLength = 0;

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                lastLength = count;
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            public void afterTextChanged(Editable s) {
                if(imperialtonInput.isFocused()){
                    if (!EditTextHelper.isEmpty(s) && lastLength > -1 && EditTextHelper.charAtEnd(s, -1, s.toString().trim()) != '.' && isNumeric(MassFragment.this, s.toString().trim())) {
                        // 1.01605 tonnes per imperial ton: 3 imperial tons gives 3.04815 tonnes.
                        // The gram and smaller factors below are rounded to 1016 kilograms.
                        EditTextHelper.setConvertedValue(s,1.01605,tonneInput);
                        EditTextHelper.setConvertedValue(s,1016.05,kilogramInput);
                        EditTextHelper.setConvertedValue(s,1016000,gramInput);
                        EditTextHelper.setConvertedValue(s,1016000000,milligramInput);
                        // The d suffix is needed because 1016000000000 is larger than the int
                        // range.
                        EditTextHelper.setConvertedValue(s,1016000000000d,microgramInput);
                        EditTextHelper.setConvertedValue(s,160,stoneInput);
                        EditTextHelper.setConvertedValue(s,2240,poundInput);
                        EditTextHelper.setConvertedValue(s,35840,ounceInput);
                    } else if ((EditTextHelper.isEmpty(s)) || (!(EditTextHelper.charAtEnd(s, -1, s.toString().trim()) == '.'))) {
                        // Every field except imperialtonInput is cleared, so the user's own text
                        // stays put.
                        tonneInput.getText().clear();
                        kilogramInput.getText().clear();
                        gramInput.getText().clear();
                        milligramInput.getText().clear();
                        microgramInput.getText().clear();
                        stoneInput.getText().clear();
                        poundInput.getText().clear();
                        ounceInput.getText().clear();
                    }
                }
            }
        });

        // Runs before the stone watcher below, which then overwrites every field set here.
        stoneInput.addTextChangedListener(new TextWatcher() {
            // Its own lastLength, separate from the second stone watcher's, though both receive
            // the same beforeTextChanged count for each edit.
            int lastLength = 0;

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                lastLength = count;
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            public void afterTextChanged(Editable s) {
                // Both stone watchers are tied to the same field, so this focus check and the one
                // in the next watcher pass or fail together on every edit.
                if(stoneInput.isFocused()){
                    if (!EditTextHelper.isEmpty(s) && lastLength > -1 && EditTextHelper.charAtEnd(s, -1, s.toString().trim()) != '.' && isNumeric(MassFragment.this, s.toString().trim())) {
                        EditTextHelper.setConvertedValue(s,1.01605,tonneInput);
                        EditTextHelper.setConvertedValue(s,1016.05,kilogramInput);
                        EditTextHelper.setConvertedValue(s,1016000,gramInput);
                        EditTextHelper.setConvertedValue(s,1016000000,milligramInput);
                        EditTextHelper.setConvertedValue(s,1016000000000d,microgramInput);
                        EditTextHelper.setConvertedValue(s,160,imperialtonInput);
                        EditTextHelper.setConvertedValue(s,2240,poundInput);
                        EditTextHelper.setConvertedValue(s,35840,ounceInput);
                    } else if ((EditTextHelper.isEmpty(s)) || (!(EditTextHelper.charAtEnd(s, -1, s.toString().trim()) == '.'))) {
                        tonneInput.getText().clear();
                        kilogramInput.getText().clear();
                        gramInput.getText().clear();
                        milligramInput.getText().clear();
                        microgramInput.getText().clear();
                        imperialtonInput.getText().clear();
                        poundInput.getText().clear();
                        ounceInput.getText().clear();
                    }
                }
            }
        });

        // Stone watcher whose results remain on screen after a stone edit. One stone is 14 pounds,
        // 224 ounces and 1/160 of an imperial ton.
        stoneInput.addTextChangedListener(new TextWatcher() {
            int lastLength = 0;

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                lastLength = count;
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            public void afterTextChanged(Editable s) {
                if(stoneInput.isFocused()){
                    if (!EditTextHelper.isEmpty(s) && lastLength > -1 && EditTextHelper.charAtEnd(s, -1, s.toString().trim()) != '.' && isNumeric(MassFragment.this, s.toString().trim())) {
                        // 0.00635029 tonne per stone: 10 stone gives 0.0635029 tonne, or 63.5029
                        // kilograms on the next line.
                        EditTextHelper.setConvertedValue(s,0.00635029,tonneInput);
                        EditTextHelper.setConvertedValue(s,6.35029,kilogramInput);
                        EditTextHelper.setConvertedValue(s,6350.29,gramInput);
                        EditTextHelper.setConvertedValue(s,6350000,milligramInput);
                        // 6350000000 is larger than the int maximum, so the d suffix makes it a
                        // double literal.
                        EditTextHelper.setConvertedValue(s,6350000000d,microgramInput);
                        // 0.00625 is 1/160. 160 stone gives exactly 1 imperial ton.
                        EditTextHelper.setConvertedValue(s,0.00625,imperialtonInput);
                        EditTextHelper.setConvertedValue(s,14,poundInput);
                        // 224 is 14 times 16: 2 stone gives 28 pounds on the line above and 448
                        // ounces here.
                        EditTextHelper.setConvertedValue(s,224,ounceInput);
                    } else if ((EditTextHelper.isEmpty(s)) || (!(EditTextHelper.charAtEnd(s, -1, s.toString().trim()) == '.'))) {
                        // The clear leaves stoneInput alone. If the text is empty or not a number,
                        // both stone watchers clear the same eight fields.
                        tonneInput.getText().clear();
                        kilogramInput.getText().clear();
                        gramInput.getText().clear();
                        milligramInput.getText().clear();
                        microgramInput.getText().clear();
                        imperialtonInput.getText().clear();
                        poundInput.getText().clear();
                        ounceInput.getText().clear();
                    }
                }
            }
        });

        // Pound watcher. Its metric factors come from 0.453592 kilograms per pound.
        poundInput.addTextChangedListener(new TextWatcher() {
            int lastLength = 0;

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                lastLength = count;
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            public void afterTextChanged(Editable s) {
                if(poundInput.isFocused()){
                    if (!EditTextHelper.isEmpty(s) && lastLength > -1 && EditTextHelper.charAtEnd(s, -1, s.toString().trim()) != '.' && isNumeric(MassFragment.this, s.toString().trim())) {
                        EditTextHelper.setConvertedValue(s,0.000453592,tonneInput);
                        EditTextHelper.setConvertedValue(s,0.453592,kilogramInput);
                        EditTextHelper.setConvertedValue(s,453.592,gramInput);
                        EditTextHelper.setConvertedValue(s,453592,milligramInput);
                        // 453600000 micrograms per pound, rounded from the 453592 milligrams per
                        // pound on the line above.
                        EditTextHelper.setConvertedValue(s,453600000,microgramInput);
                        // 0.000446429 is about 1/2240, and the 0.0714286 on the next line is about
                        // 1/14. So 2240 pounds gives about 1 imperial ton, and 14 pounds gives
                        // about 1 stone.
                        EditTextHelper.setConvertedValue(s,0.000446429,imperialtonInput);
                        EditTextHelper.setConvertedValue(s,0.0714286,stoneInput);
                        // 16 ounces per pound: 3 pounds gives 48 ounces.
                        EditTextHelper.setConvertedValue(s,16,ounceInput);
                    } else if ((EditTextHelper.isEmpty(s)) || (!(EditTextHelper.charAtEnd(s, -1, s.toString().trim()) == '.'))) {
                        tonneInput.getText().clear();
                        kilogramInput.getText().clear();
                        gramInput.getText().clear();
                        milligramInput.getText().clear();
                        microgramInput.getText().clear();
                        imperialtonInput.getText().clear();
                        stoneInput.getText().clear();
                        ounceInput.getText().clear();
                    }
                }
            }
        });

        // Ounce watcher. Its factors are the pound watcher's factors divided by 16, rounded.
        ounceInput.addTextChangedListener(new TextWatcher() {
            int lastLength = 0;

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                lastLength = count;
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            public void afterTextChanged(Editable s) {
                if(ounceInput.isFocused()){
                    if (!EditTextHelper.isEmpty(s) && lastLength > -1 && EditTextHelper.charAtEnd(s, -1, s.toString().trim()) != '.' && isNumeric(MassFragment.this, s.toString().trim())) {
                        EditTextHelper.setConvertedValue(s,0.00002835,tonneInput);
                        // 0.0283495 kilogram per ounce: 16 ounces gives 0.453592 kilograms,
                        // matching one pound in the pound watcher.
                        EditTextHelper.setConvertedValue(s,0.0283495,kilogramInput);
                        EditTextHelper.setConvertedValue(s,28.3495,gramInput);
                        EditTextHelper.setConvertedValue(s,28349.5,milligramInput);
                        EditTextHelper.setConvertedValue(s,28350000,microgramInput);
                        EditTextHelper.setConvertedValue(s,0.000027902,imperialtonInput);
                        EditTextHelper.setConvertedValue(s,0.00446429,stoneInput);
                        // 0.0625 is 1/16. 8 ounces gives 0.5 pound.
                        EditTextHelper.setConvertedValue(s,0.0625,poundInput);
                    } else if ((EditTextHelper.isEmpty(s)) || (!(EditTextHelper.charAtEnd(s, -1, s.toString().trim()) == '.'))) {
                        // Every field except ounceInput is cleared, so emptying the ounce field
                        // blanks the rest of the form.
                        tonneInput.getText().clear();
                        kilogramInput.getText().clear();
                        gramInput.getText().clear();
                        milligramInput.getText().clear();
                        microgramInput.getText().clear();
                        imperialtonInput.getText().clear();
                        stoneInput.getText().clear();
                        poundInput.getText().clear();
                    }
                }
            }
        });

        // The view is returned with all ten watchers attached. They stay in effect for the life of
        // this view, because none of them is ever removed.
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only calls the Fragment base class. The savedInstanceState is not used to restore any
        // field values here.
        super.onCreate(savedInstanceState);

    }


}
