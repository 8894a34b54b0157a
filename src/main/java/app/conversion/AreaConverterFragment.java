/*
 * Builds an area converter from eight linked text fields: square kilometre, square metre, square
 * mile, square yard, square foot, square inch, hectare and acre. onCreateView inflates the layout,
 * finds the eight fields and gives each one its own TextWatcher. When the user edits a field, its
 * watcher checks the text. It then writes converted values into the other seven through
 * EditTextHelper, leaves them alone while a decimal point is being typed, or clears them. Each
 * watcher acts only while its own field has focus, which keeps writes into the other fields from
 * setting their watchers off in a loop.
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

public class AreaConverterFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reports whether Double.parseDouble accepts areaInput, so besides plain decimals it also
     * passes forms such as "1e3", "-2", "NaN" or "Infinity". The fragment argument is only checked
     * against null; the watchers pass AreaConverterFragment.this.
     */
    public static boolean isNumeric(AreaConverterFragment areaConverterFragment, String areaInput) {
        if (areaConverterFragment == null) {
            // throw null raises a NullPointerException, so a null fragment never reaches the
            // parse.
            throw null;
        } else {
            try {
                // A null areaInput throws NullPointerException, which this catch does not handle;
                // the watchers always pass a trimmed, non-null string.
                Double.parseDouble(areaInput);

                return true;
            } catch (NumberFormatException nfe) {
                return false;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_area, container, false);
        final EditText squareKilometer = v.findViewById(R.id.input_square_kilometer);
        final EditText squareMetre = v.findViewById(R.id.input_square_metre);
        final EditText squareMile = v.findViewById(R.id.input_square_mile);
        final EditText squareYard = v.findViewById(R.id.input_square_yard);
        final EditText squareFoot = v.findViewById(R.id.input_square_foot);
        final EditText squareInch = v.findViewById(R.id.input_square_inch);
        final EditText hectare = v.findViewById(R.id.input_hectare);
        final EditText acre = v.findViewById(R.id.input_acre);
        // The eight watchers below share one shape and differ only in the source field, the target
        // fields and the factors, so a change to the checks has to be made in all eight.
        squareKilometer.addTextChangedListener(new TextWatcher() {
            // Holds count from beforeTextChanged, the number of characters the latest edit
            // replaces; it starts at 0.
            private int lastLength = 0;

            public void afterTextChanged(Editable s) {
                // Changing another field's text fires that field's watcher too. Only the field
                // being typed in has focus, so this guard makes those other watchers return at
                // once instead of converting back and forth.
                if (squareKilometer.isFocused()) {
                    // Converts only when the trimmed text is non-empty, does not end in '.', and
                    // parses as a double: "2.5" converts, "2." falls to the next branch, and "abc"
                    // or a lone "-" falls to the clearing branch. The '.' test is needed because
                    // Double.parseDouble("2.") succeeds, so without it this branch would run while
                    // the user is still typing decimals.
                    if (!EditTextHelper.isEmpty(s) && this.lastLength > -1 && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.' && isNumeric(AreaConverterFragment.this, s.toString().trim())) {
                        // Factors here are relative to one square kilometre, which is 1000000 m²
                        // and 100 ha, so 3 km² matches 3000000 m² and 300 ha.
                        EditTextHelper.setMultiplied(s, 1000000.0d, squareMetre);
                        EditTextHelper.setMultiplied(s, 0.3861d, squareMile);
                        // Smaller units give their own size in km² to setDivided instead: a square
                        // yard is 8.3612736E-7 km², so 1 km² is about 1195990 square yards.
                        EditTextHelper.setDivided(s, 8.3612736E-7d, squareYard);
                        EditTextHelper.setDivided(s, 9.290304E-8d, squareFoot);
                        EditTextHelper.setDivided(s, 6.4516E-10d, squareInch);
                        EditTextHelper.setMultiplied(s, 100.0d, hectare);
                        // An acre is 4.04685642E-3 km², so 1 km² corresponds to about 247.1 acres.
                        EditTextHelper.setDivided(s, 4.04685642E-3d, acre);
                    } else if (!EditTextHelper.isEmpty(s) && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) == '.') {
                        // trailing decimal point: keep the other fields while typing
                    } else {
                        // Reached on empty text or text that does not parse, such as "abc" or "-".
                        // The other seven fields are cleared so no stale values remain; their
                        // watchers fire but return, since those fields lack focus.
                        squareMetre.getText().clear();
                        squareMile.getText().clear();
                        squareYard.getText().clear();
                        squareFoot.getText().clear();
                        squareInch.getText().clear();
                        hectare.getText().clear();
                        acre.getText().clear();
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // count is the number of old characters about to be replaced: 0 for a plain
                // insertion and 1 when one character is deleted.
                this.lastLength = count;
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Square metre is the base for this watcher, and every target uses setDivided with that
        // unit's size in m².
        squareMetre.addTextChangedListener(new TextWatcher() {
            private int lastLength = 0;

            public void afterTextChanged(Editable s) {
                if (squareMetre.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && this.lastLength > -1 && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.' && isNumeric(AreaConverterFragment.this, s.toString().trim())) {
                        EditTextHelper.setDivided(s, 1000000.0d, squareKilometer);
                        // A square mile is 2589988.11 m², so 5000000 m² comes to about 1.93 square
                        // miles.
                        EditTextHelper.setDivided(s, 2589988.11d, squareMile);
                        EditTextHelper.setDivided(s, 0.836127360d, squareYard);
                        EditTextHelper.setDivided(s, 0.0929030400d, squareFoot);
                        // A square inch is 0.00064516 m², so 1 m² is about 1550 square inches.
                        EditTextHelper.setDivided(s, 0.000645160000d, squareInch);
                        EditTextHelper.setDivided(s, 10000.0d, hectare);
                        // An acre is 4046.85642 m², so 10000 m² comes to about 2.471 acres,
                        // matching one hectare.
                        EditTextHelper.setDivided(s, 4046.85642d, acre);
                    } else if (!EditTextHelper.isEmpty(s) && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) == '.') {
                        // trailing decimal point: keep the other fields while typing
                    } else {
                        squareKilometer.getText().clear();
                        squareMile.getText().clear();
                        squareYard.getText().clear();
                        squareFoot.getText().clear();
                        squareInch.getText().clear();
                        hectare.getText().clear();
                        acre.getText().clear();
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.lastLength = count;
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // From square miles every target is reached with setMultiplied, using the number of target
        // units in one square mile.
        squareMile.addTextChangedListener(new TextWatcher() {
            private int lastLength = 0;

            public void afterTextChanged(Editable s) {
                if (squareMile.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && this.lastLength > -1 && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.' && isNumeric(AreaConverterFragment.this, s.toString().trim())) {
                        EditTextHelper.setMultiplied(s, 2.58998811d, squareKilometer);
                        EditTextHelper.setMultiplied(s, 2589988.11d, squareMetre);
                        // 3097600 is 1760 squared, the square yards in a square mile; 27878400 and
                        // 4014489600 below are 5280 squared and 63360 squared, the same area in
                        // square feet and square inches.
                        EditTextHelper.setMultiplied(s, 3097600.00d, squareYard);
                        EditTextHelper.setMultiplied(s, 27878400.00d, squareFoot);
                        EditTextHelper.setMultiplied(s, 4014489600d, squareInch);
                        EditTextHelper.setMultiplied(s, 258.99881100, hectare);
                        // One square mile is 640 acres, so 0.5 square miles matches 320 acres.
                        EditTextHelper.setMultiplied(s, 640.000000, acre);
                    } else if (!EditTextHelper.isEmpty(s) && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) == '.') {
                        // trailing decimal point: keep the other fields while typing
                    } else {
                        squareKilometer.getText().clear();
                        squareMetre.getText().clear();
                        squareYard.getText().clear();
                        squareFoot.getText().clear();
                        squareInch.getText().clear();
                        hectare.getText().clear();
                        acre.getText().clear();
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.lastLength = count;
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Square yards reach the imperial units through exact factors, 9 square feet and 1296
        // square inches per yard, and the metric ones through 0.83612736 m².
        squareYard.addTextChangedListener(new TextWatcher() {
            private int lastLength = 0;

            public void afterTextChanged(Editable s) {
                if (squareYard.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && this.lastLength > -1 && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.' && isNumeric(AreaConverterFragment.this, s.toString().trim())) {
                        EditTextHelper.setMultiplied(s, 8.3612736E-7d, squareKilometer);
                        EditTextHelper.setMultiplied(s, 0.836127360, squareMetre);
                        // Larger units use setDivided with how many square yards they hold:
                        // 3097600 per square mile and 4840 per acre, so 9680 square yards is 2
                        // acres.
                        EditTextHelper.setDivided(s, 3097600.00d, squareMile);
                        EditTextHelper.setMultiplied(s, 9.00, squareFoot);
                        EditTextHelper.setMultiplied(s, 1296.00, squareInch);
                        // 8.3612736E-5 ha is one square yard, the m² factor divided by 10000.
                        EditTextHelper.setMultiplied(s, 8.3612736E-5, hectare);
                        EditTextHelper.setDivided(s, 4840.00d, acre);
                    } else if (!EditTextHelper.isEmpty(s) && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) == '.') {
                        // trailing decimal point: keep the other fields while typing
                    } else {
                        squareKilometer.getText().clear();
                        squareMetre.getText().clear();
                        squareMile.getText().clear();
                        squareFoot.getText().clear();
                        squareInch.getText().clear();
                        hectare.getText().clear();
                        acre.getText().clear();
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.lastLength = count;
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Square feet follow the square-yard pattern, with 144 square inches and 0.09290304 m² per
        // foot, and 9, 43560 and 27878400 square feet per yard, acre and square mile.
        squareFoot.addTextChangedListener(new TextWatcher() {
            private int lastLength = 0;

            public void afterTextChanged(Editable s) {
                if (squareFoot.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && this.lastLength > -1 && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.' && isNumeric(AreaConverterFragment.this, s.toString().trim())) {
                        EditTextHelper.setMultiplied(s, 0.00000009290304d, squareKilometer);
                        EditTextHelper.setMultiplied(s, 0.09290304, squareMetre);
                        EditTextHelper.setDivided(s, 27878400.00d, squareMile);
                        EditTextHelper.setDivided(s, 9.00, squareYard);
                        EditTextHelper.setMultiplied(s, 144.00, squareInch);
                        EditTextHelper.setMultiplied(s, 0.0000092903040d, hectare);
                        // 43560 square feet make an acre, so 21780 square feet matches 0.5 acres.
                        EditTextHelper.setDivided(s, 43560.00d, acre);
                    } else if (!EditTextHelper.isEmpty(s) && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) == '.') {
                        // trailing decimal point: keep the other fields while typing
                    } else {
                        squareKilometer.getText().clear();
                        squareMetre.getText().clear();
                        squareMile.getText().clear();
                        squareYard.getText().clear();
                        squareInch.getText().clear();
                        hectare.getText().clear();
                        acre.getText().clear();
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.lastLength = count;
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Square inches are the smallest unit, so every target gets either a small metric
        // multiplier or its count of square inches passed to setDivided.
        squareInch.addTextChangedListener(new TextWatcher() {
            private int lastLength = 0;

            public void afterTextChanged(Editable s) {
                if (squareInch.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && this.lastLength > -1 && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.' && isNumeric(AreaConverterFragment.this, s.toString().trim())) {
                        EditTextHelper.setMultiplied(s, 0.00000000064516d, squareKilometer);
                        EditTextHelper.setMultiplied(s, 0.00064516, squareMetre);
                        EditTextHelper.setDivided(s, 4014489600d, squareMile);
                        EditTextHelper.setDivided(s, 1296.00, squareYard);
                        EditTextHelper.setDivided(s, 144.00, squareFoot);
                        EditTextHelper.setMultiplied(s, 0.0000000645160, hectare);
                        // 6272640 is 43560 × 144, the square inches in an acre.
                        EditTextHelper.setDivided(s, 6272640.00d, acre);
                    } else if (!EditTextHelper.isEmpty(s) && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) == '.') {
                        // trailing decimal point: keep the other fields while typing
                    } else {
                        squareKilometer.getText().clear();
                        squareMetre.getText().clear();
                        squareMile.getText().clear();
                        squareYard.getText().clear();
                        squareFoot.getText().clear();
                        hectare.getText().clear();
                        acre.getText().clear();
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.lastLength = count;
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Hectares reach square kilometres and square metres through the exact factors 100 and
        // 10000; every other unit is divided by its size in hectares.
        hectare.addTextChangedListener(new TextWatcher() {
            private int lastLength = 0;

            public void afterTextChanged(Editable s) {
                if (hectare.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && this.lastLength > -1 && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.' && isNumeric(AreaConverterFragment.this, s.toString().trim())) {
                        EditTextHelper.setDivided(s, 100.00d, squareKilometer);
                        EditTextHelper.setMultiplied(s, 10000.00d, squareMetre);
                        EditTextHelper.setDivided(s, 258.99881100, squareMile);
                        // 0.000083612736 ha is one square yard, so 1 ha is about 11960 square
                        // yards.
                        EditTextHelper.setDivided(s, 0.000083612736, squareYard);
                        EditTextHelper.setDivided(s, 0.0000092903040, squareFoot);
                        EditTextHelper.setDivided(s, 0.000000064516, squareInch);
                        // An acre is 0.404685642 ha, so 2 ha is about 4.942 acres.
                        EditTextHelper.setDivided(s, 0.4046856420, acre);
                    } else if (!EditTextHelper.isEmpty(s) && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) == '.') {
                        // trailing decimal point: keep the other fields while typing
                    } else {
                        squareKilometer.getText().clear();
                        squareMetre.getText().clear();
                        squareMile.getText().clear();
                        squareYard.getText().clear();
                        squareFoot.getText().clear();
                        squareInch.getText().clear();
                        acre.getText().clear();
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.lastLength = count;
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Acres use setMultiplied for every target except square miles, with the number of target
        // units in one acre as the factor.
        acre.addTextChangedListener(new TextWatcher() {
            private int lastLength = 0;

            public void afterTextChanged(Editable s) {
                if (acre.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && this.lastLength > -1 && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) != '.' && isNumeric(AreaConverterFragment.this, s.toString().trim())) {
                        EditTextHelper.setMultiplied(s, 0.00404685642, squareKilometer);
                        EditTextHelper.setMultiplied(s, 4046.85642, squareMetre);
                        // 640 acres make a square mile, so 160 acres matches 0.25 square miles.
                        EditTextHelper.setDivided(s, 640.00, squareMile);
                        EditTextHelper.setMultiplied(s, 4840.00, squareYard);
                        EditTextHelper.setMultiplied(s, 43560.00, squareFoot);
                        EditTextHelper.setMultiplied(s, 6272640.00, squareInch);
                        EditTextHelper.setMultiplied(s, 0.404685642, hectare);
                    } else if (!EditTextHelper.isEmpty(s) && EditTextHelper.charFromEnd(s, -1, s.toString().trim()) == '.') {
                        // trailing decimal point: keep the other fields while typing
                    } else {
                        squareKilometer.getText().clear();
                        squareMetre.getText().clear();
                        squareMile.getText().clear();
                        squareYard.getText().clear();
                        squareFoot.getText().clear();
                        squareInch.getText().clear();
                        hectare.getText().clear();
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.lastLength = count;
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        return v;
    }
}
