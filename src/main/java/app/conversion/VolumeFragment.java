/*
 * Builds a volume converter screen of fifteen text fields, one per unit, where a number typed into
 * any field is fed through EditTextHelper into the other fourteen in their own units. onCreateView
 * inflates the layout, looks up every field and attaches one TextWatcher to each. The fields are
 * locals captured by all fifteen watchers, so they are the shared state; each watcher also keeps
 * its own lastLength. A watcher acts only while its own field has focus and then does one of three
 * things: writes conversions with setConvertedValue or setDividedValue, leaves the others alone
 * while a '.' is pending, or clears the other fields.
 */
package app.conversion;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import common.util.EditTextHelper;
import th.dalrotia.gameeasygigi.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class VolumeFragment extends Fragment {

    /**
     * Reports whether str parses as a double by letting Double.parseDouble try and mapping
     * NumberFormatException to false. It accepts whatever parseDouble accepts, so surrounding
     * whitespace, a leading sign, an exponent such as "1e3" or a trailing "d" or "f" suffix all
     * count as numeric, while "", "-" and "." return false. A null str makes parseDouble throw
     * NullPointerException, which is not caught here, so callers must pass non-null text. The
     * watchers below pass editable.toString().trim(), which is never null.
     */
    public static boolean isNumeric(String str){
        try{
            // The parsed value is discarded; only whether parsing throws decides the result.
            Double.parseDouble(str);

        }catch (NumberFormatException nfe){
            return false;
        }
        return true;

    }

    /**
     * Called by the fragment framework to build this screen. It inflates R.layout.fragment_volume
     * with attachToRoot false, so the container only supplies layout parameters and the framework
     * attaches the returned root itself. All wiring happens inside this call, so every newly
     * created view gets fresh field references and fifteen fresh watchers. Nothing is stored in
     * fragment fields between calls.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        //Create all conversion text field
        View rootView = inflater.inflate(R.layout.fragment_volume, container, false);
        // Fifteen lookups, one per unit. findViewById returns null for an id that is absent from
        // the inflated layout, and the matching addTextChangedListener call below would then throw
        // NullPointerException, so fragment_volume must contain every one of these ids. The
        // references are effectively final locals, which lets each anonymous watcher capture all
        // of them and write to the other fields.
        EditText usLiquidGallonRef = rootView.findViewById(R.id.input_us_liquid_gallon);
        EditText usLiquidQuartRef = rootView.findViewById(R.id.input_us_liquid_quart);
        EditText usLiquidPintRef = rootView.findViewById(R.id.input_us_liquid_pint);
        EditText usLegalCupRef = rootView.findViewById(R.id.input_us_legal_cup);
        EditText usFluidOunceRef = rootView.findViewById(R.id.input_us_fluid_ounce);
        EditText usTablespoonRef = rootView.findViewById(R.id.input_us_tablespoon);
        EditText usTeaspoonRef = rootView.findViewById(R.id.input_us_teaspoon);
        EditText litreRef = rootView.findViewById(R.id.input_litre);
        EditText millilitreRef = rootView.findViewById(R.id.input_millilitre);
        EditText imperialGallonRef = rootView.findViewById(R.id.input_imperial_gallon);
        EditText imperialQuartRef = rootView.findViewById(R.id.input_imperial_quart);
        EditText imperialPintRef = rootView.findViewById(R.id.input_imperial_pint);
        EditText imperialFluidOunceRef = rootView.findViewById(R.id.input_imperial_fluid_ounce);
        EditText imperialTablespoonRef = rootView.findViewById(R.id.input_imperial_tablespoon);
        EditText imperialTeaspoonRef = rootView.findViewById(R.id.input_imperial_teaspoon);

        //Set convert factor
        //US liquid gallon
        usLiquidGallonRef.addTextChangedListener(new TextWatcher() {
            // Holds the count argument from the latest beforeTextChanged call, that is, how many
            // existing characters the pending edit replaces: 0 for a plain insertion, 1 when one
            // character is deleted or overwritten. afterTextChanged reads it in its first
            // condition. Each watcher has its own copy, which starts at 0 before any edit.
            public int lastLength = 0;

            // TextWatcher calls beforeTextChanged(s, start, count, after) before each edit. Only
            // the second int, count, is kept here, and onTextChanged does nothing, so all the work
            // waits for afterTextChanged, when the new text is complete.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { lastLength = i1; }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            // Runs after every change to the gallon field's text, whether the user typed it or
            // code changed it. editable is that field's current text.
            @Override
            public void afterTextChanged(Editable editable) {
                // Focus guard: only the field the user is editing may drive the others. Writing to
                // or clearing another field fires that field's own watcher too, but that field is
                // not focused, so its watcher does nothing. Without this check, the fifteen
                // watchers would trigger each other, and a reverse conversion could rewrite the
                // very field being typed in.
                if(usLiquidGallonRef.isFocused()) {
                    // Conversion runs only when all four tests pass, evaluated left to right. The
                    // text must be non-empty, lastLength must not be negative, the character
                    // EditTextHelper.charAt gives for index -1 on the trimmed text must not be
                    // '.', and the trimmed text must parse as a double. Because && short-circuits,
                    // the later tests never see empty text. For example, "2.5" converts. Empty
                    // text falls to the clearing branch, and so does text that fails isNumeric
                    // while its checked character is not '.'.
                    if (!EditTextHelper.isEmpty(editable) && lastLength > -1 && EditTextHelper.charAt(editable, -1, editable.toString().trim()) != '.' && isNumeric(editable.toString().trim())) {
                        // Each setConvertedValue factor here is the amount of the target unit in
                        // one US liquid gallon: 4 quarts, 8 pints, 128 fluid ounces, 256
                        // tablespoons and 768 teaspoons. The reverse direction reuses the same
                        // number with setDividedValue; the quart watcher, for instance, passes 4.0
                        // for gallons. Example: 2 gallons corresponds to 2 × 4 = 8 quarts and 2 ×
                        // 768 = 1536 teaspoons.
                        EditTextHelper.setConvertedValue(editable, 4.0, usLiquidQuartRef);
                        EditTextHelper.setConvertedValue(editable, 8.0, usLiquidPintRef);
                        // Legal cups are not a power-of-two share of the gallon, hence the
                        // non-integer factor. The legal cup watcher passes the same 15.7725491 to
                        // setDividedValue for gallons, so both directions stay consistent.
                        EditTextHelper.setConvertedValue(editable, 15.7725491, usLegalCupRef);
                        EditTextHelper.setConvertedValue(editable, 128.0, usFluidOunceRef);
                        EditTextHelper.setConvertedValue(editable, 256.0, usTablespoonRef);
                        EditTextHelper.setConvertedValue(editable, 768.0, usTeaspoonRef);
                        // 3.785411784 litres per US gallon is the base for every US litre and
                        // millilitre figure in this fragment. Dividing it by 4, 8, 128, 256 or 768
                        // gives the quart, pint, fluid ounce, tablespoon and teaspoon values the
                        // other watchers use, and millilitres are the litre figure × 1000.
                        // Example: 2 gallons is 7.570823568 litres and 7570.823568 millilitres.
                        EditTextHelper.setConvertedValue(editable, 3.785411784, litreRef);
                        EditTextHelper.setConvertedValue(editable, 3785.411784, millilitreRef);
                        // Imperial gallons per US gallon: 3.785411784 / 4.546091879 ≈
                        // 0.8326738404663907, where 4.546091879 is the litres per imperial gallon
                        // that the litre watcher divides by. The remaining imperial factors are
                        // this value times the imperial subdivisions 4, 8, 160, 256 and 768; for
                        // example, 0.8326738404663907 × 160 = 133.22781447462253 imperial fluid
                        // ounces.
                        EditTextHelper.setConvertedValue(editable, 0.8326738404663907, imperialGallonRef);
                        EditTextHelper.setConvertedValue(editable, 3.330695361865563, imperialQuartRef);
                        EditTextHelper.setConvertedValue(editable, 6.661390723731126, imperialPintRef);
                        EditTextHelper.setConvertedValue(editable, 133.22781447462253, imperialFluidOunceRef);
                        EditTextHelper.setConvertedValue(editable, 213.16450315939602, imperialTablespoonRef);
                        EditTextHelper.setConvertedValue(editable, 639.4935094781881, imperialTeaspoonRef);
                    } else if (!EditTextHelper.isEmpty(editable) && EditTextHelper.charAt(editable, -1, editable.toString().trim()) == '.') {
                        // wait for input only [.]
                    } else {
                        // Clearing branch, reached for empty text or for text that is neither
                        // numeric nor ending its check on '.'. It blanks all fourteen other fields
                        // so that none keeps showing a value that no longer matches the source.
                        // The gallon field itself is not in the list, so whatever the user typed
                        // stays. Each clear() changes a field's text and fires that field's
                        // watcher, which then stops at its focus check.
                        usLiquidQuartRef.getText().clear();
                        usLiquidPintRef.getText().clear();
                        usLegalCupRef.getText().clear();
                        usFluidOunceRef.getText().clear();
                        usTablespoonRef.getText().clear();
                        usTeaspoonRef.getText().clear();
                        litreRef.getText().clear();
                        millilitreRef.getText().clear();
                        imperialGallonRef.getText().clear();
                        imperialQuartRef.getText().clear();
                        imperialPintRef.getText().clear();
                        imperialFluidOunceRef.getText().clear();
                        imperialTablespoonRef.getText().clear();
                        imperialTeaspoonRef.getText().clear();
                    }
                }
            }

        });
        //US liquid quart
        usLiquidQuartRef.addTextChangedListener(new TextWatcher() {
            public int lastLength = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { lastLength = i1; }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                if(usLiquidQuartRef.isFocused()) {
                    if (!EditTextHelper.isEmpty(editable) && lastLength > -1 && EditTextHelper.charAt(editable, -1, editable.toString().trim()) != '.' && isNumeric(editable.toString().trim())) {
                        // The quart watcher reaches gallons by dividing by 4.0 quarts per gallon,
                        // the reverse of the gallon watcher's conversion with the same factor; 6
                        // quarts corresponds to 6 / 4 = 1.5 gallons. Every setConvertedValue
                        // factor below is the gallon watcher's factor divided by 4, for example
                        // 946.352946 = 3785.411784 / 4 millilitres.
                        EditTextHelper.setDividedValue(editable, 4.0, usLiquidGallonRef);
                        EditTextHelper.setConvertedValue(editable, 2.0, usLiquidPintRef);
                        // 3.943137275 legal cups per quart is 15.7725491 / 4; the legal cup
                        // watcher divides by the same number to get quarts.
                        EditTextHelper.setConvertedValue(editable, 3.943137275, usLegalCupRef);
                        EditTextHelper.setConvertedValue(editable, 32.0, usFluidOunceRef);
                        EditTextHelper.setConvertedValue(editable, 64.0, usTablespoonRef);
                        EditTextHelper.setConvertedValue(editable, 192.0, usTeaspoonRef);
                        EditTextHelper.setConvertedValue(editable, 0.946352946, litreRef);
                        EditTextHelper.setConvertedValue(editable, 946.352946, millilitreRef);
                        // 0.20816846011659768 imperial gallons per US quart is 0.8326738404663907
                        // / 4. Both kinds of quart are a quarter of their own gallon, so the
                        // US-quart-to-imperial-quart factor on the next line is the same
                        // 0.8326738404663907 as the gallon-to-gallon ratio.
                        EditTextHelper.setConvertedValue(editable, 0.20816846011659768, imperialGallonRef);
                        EditTextHelper.setConvertedValue(editable, 0.8326738404663907, imperialQuartRef);
                        EditTextHelper.setConvertedValue(editable, 1.6653476809327814, imperialPintRef);
                        EditTextHelper.setConvertedValue(editable, 33.306953618655626, imperialFluidOunceRef);
                        EditTextHelper.setConvertedValue(editable, 53.291125789849005, imperialTablespoonRef);
                        EditTextHelper.setConvertedValue(editable, 159.87337736954703, imperialTeaspoonRef);
                    } else if (!EditTextHelper.isEmpty(editable) && EditTextHelper.charAt(editable, -1, editable.toString().trim()) == '.') {
                        // wait for input only [.]
                    } else {
                        // Example: selecting the quart text and deleting it leaves the field
                        // empty, which sends it here, so every other unit is blanked rather than
                        // left showing the last converted amount.
                        usLiquidGallonRef.getText().clear();
                        usLiquidPintRef.getText().clear();
                        usLegalCupRef.getText().clear();
                        usFluidOunceRef.getText().clear();
                        usTablespoonRef.getText().clear();
                        usTeaspoonRef.getText().clear();
                        litreRef.getText().clear();
                        millilitreRef.getText().clear();
                        imperialGallonRef.getText().clear();
                        imperialQuartRef.getText().clear();
                        imperialPintRef.getText().clear();
                        imperialFluidOunceRef.getText().clear();
                        imperialTablespoonRef.getText().clear();
                        imperialTeaspoonRef.getText().clear();
                    }
                }
            }

        });
        //US liquid pint
        usLiquidPintRef.addTextChangedListener(new TextWatcher() {
            public int lastLength = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { lastLength = i1; }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                if(usLiquidPintRef.isFocused()) {
                    if (!EditTextHelper.isEmpty(editable) && lastLength > -1 && EditTextHelper.charAt(editable, -1, editable.toString().trim()) != '.' && isNumeric(editable.toString().trim())) {
                        // Pints reach gallons and quarts by dividing by 8.0 and 2.0, the pints in
                        // each; 4 pints corresponds to 0.5 gallons and 2 quarts. Every
                        // setConvertedValue factor from here down is the gallon watcher's factor
                        // divided by 8, for example 16 fluid ounces and 96 teaspoons.
                        EditTextHelper.setDividedValue(editable, 8.0, usLiquidGallonRef);
                        EditTextHelper.setDividedValue(editable, 2.0, usLiquidQuartRef);
                        // 1.9715686375 legal cups per pint is 15.7725491 / 8, equal to 0.473176473
                        // L / 0.24 L.
                        EditTextHelper.setConvertedValue(editable, 1.9715686375, usLegalCupRef);
                        EditTextHelper.setConvertedValue(editable, 16.0, usFluidOunceRef);
                        EditTextHelper.setConvertedValue(editable, 32.0, usTablespoonRef);
                        EditTextHelper.setConvertedValue(editable, 96.0, usTeaspoonRef);
                        EditTextHelper.setConvertedValue(editable, 0.473176473, litreRef);
                        EditTextHelper.setConvertedValue(editable, 473.176473, millilitreRef);
                        // 0.10408423005829884 imperial gallons per US pint is one eighth of the
                        // gallon ratio. The imperial gallon is split into 160 fluid ounces, 256
                        // tablespoons and 768 teaspoons, so the last three lines are this value ×
                        // 160, × 256 and × 768, for example 16.653476809327813 imperial fluid
                        // ounces.
                        EditTextHelper.setConvertedValue(editable, 0.10408423005829884, imperialGallonRef);
                        EditTextHelper.setConvertedValue(editable, 0.41633692023319535, imperialQuartRef);
                        EditTextHelper.setConvertedValue(editable, 0.8326738404663907, imperialPintRef);
                        EditTextHelper.setConvertedValue(editable, 16.653476809327813, imperialFluidOunceRef);
                        EditTextHelper.setConvertedValue(editable, 26.645562894924502, imperialTablespoonRef);
                        EditTextHelper.setConvertedValue(editable, 79.9366886847735, imperialTeaspoonRef);
                    } else if (!EditTextHelper.isEmpty(editable) && EditTextHelper.charAt(editable, -1, editable.toString().trim()) == '.') {
                        // wait for input only [.]
                    } else {
                        // The clearing branch saves no value and leaves lastLength alone, so the
                        // next text that passes the checks recomputes all fourteen fields from
                        // that text alone.
                        usLiquidGallonRef.getText().clear();
                        usLiquidQuartRef.getText().clear();
                        usLegalCupRef.getText().clear();
                        usFluidOunceRef.getText().clear();
                        usTablespoonRef.getText().clear();
                        usTeaspoonRef.getText().clear();
                        litreRef.getText().clear();
                        millilitreRef.getText().clear();
                        imperialGallonRef.getText().clear();
                        imperialQuartRef.getText().clear();
                        imperialPintRef.getText().clear();
                        imperialFluidOunceRef.getText().clear();
                        imperialTablespoonRef.getText().clear();
                        imperialTeaspoonRef.getText().clear();
                    }
                }
            }

        });
        //US legal cup
        usLegalCupRef.addTextChangedListener(new TextWatcher() {
            public int lastLength = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { lastLength = i1; }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                // Legal cups are tied to litres rather than to the gallon's binary subdivisions,
                // so most of this watcher's factors come from dividing 0.24 L by other units'
                // sizes in litres.
                if(usLegalCupRef.isFocused()) {
                    if (!EditTextHelper.isEmpty(editable) && lastLength > -1 && EditTextHelper.charAt(editable, -1, editable.toString().trim()) != '.' && isNumeric(editable.toString().trim())) {
                        // A US legal cup is 240 mL, so 3.785411784 / 0.24 = 15.7725491 cups per US
                        // gallon, matching the gallon watcher's factor.
                        EditTextHelper.setDividedValue(editable, 15.7725491, usLiquidGallonRef);
                        // Quarts and pints come from dividing by the legal cups in each:
                        // 3.943137275 and 1.9715686375 are 15.7725491 / 4 and / 8. Example: 1
                        // legal cup corresponds to 1 / 3.943137275 ≈ 0.2536 quarts.
                        EditTextHelper.setDividedValue(editable, 3.943137275, usLiquidQuartRef);
                        EditTextHelper.setDividedValue(editable, 1.9715686375, usLiquidPintRef);
                        // Tablespoons and teaspoons are the fluid ounce factor 8.115365448442319
                        // times 2 and times 6, which gives 16.230730896884637 and
                        // 48.69219269065392. The tablespoon and teaspoon watchers divide by these
                        // same numbers to get legal cups.
                        EditTextHelper.setConvertedValue(editable, 8.115365448442319, usFluidOunceRef);
                        EditTextHelper.setConvertedValue(editable, 16.230730896884637, usTablespoonRef);
                        EditTextHelper.setConvertedValue(editable, 48.69219269065392, usTeaspoonRef);
                        // 0.24 litres per legal cup.
                        EditTextHelper.setConvertedValue(editable, 0.24, litreRef);
                        EditTextHelper.setConvertedValue(editable, 240.0, millilitreRef);
                        // The imperial factors are 0.24 L over imperial sizes: 0.24 / 4.546091879
                        // ≈ 0.052792597771427495 imperial gallons per legal cup. The quart, pint,
                        // fluid ounce, tablespoon and teaspoon lines are that value × 4, 8, 160,
                        // 256 and 768; for example, × 160 gives 8.4468156434284.
                        EditTextHelper.setConvertedValue(editable, 0.052792597771427495, imperialGallonRef);
                        EditTextHelper.setConvertedValue(editable, 0.21117039108570998, imperialQuartRef);
                        EditTextHelper.setConvertedValue(editable, 0.42234078217141996, imperialPintRef);
                        EditTextHelper.setConvertedValue(editable, 8.4468156434284, imperialFluidOunceRef);
                        EditTextHelper.setConvertedValue(editable, 13.514905029485439, imperialTablespoonRef);
                        EditTextHelper.setConvertedValue(editable, 40.544715088456314, imperialTeaspoonRef);
                    } else if (!EditTextHelper.isEmpty(editable) && EditTextHelper.charAt(editable, -1, editable.toString().trim()) == '.') {
                        // wait for input only [.]
                    } else {
                        usLiquidGallonRef.getText().clear();
                        usLiquidQuartRef.getText().clear();
                        usLiquidPintRef.getText().clear();
                        usFluidOunceRef.getText().clear();
                        usTablespoonRef.getText().clear();
                        usTeaspoonRef.getText().clear();
                        litreRef.getText().clear();
                        millilitreRef.getText().clear();
                        imperialGallonRef.getText().clear();
                        imperialQuartRef.getText().clear();
                        imperialPintRef.getText().clear();
                        imperialFluidOunceRef.getText().clear();
                        imperialTablespoonRef.getText().clear();
                        imperialTeaspoonRef.getText().clear();
                    }
                }
            }

        });
        //US fluid ounce
        usFluidOunceRef.addTextChangedListener(new TextWatcher() {
            public int lastLength = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { lastLength = i1; }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                if(usFluidOunceRef.isFocused()) {
                    if (!EditTextHelper.isEmpty(editable) && lastLength > -1 && EditTextHelper.charAt(editable, -1, editable.toString().trim()) != '.' && isNumeric(editable.toString().trim())) {
                        // US fluid ounce divisors follow 128 per gallon, 32 per quart, 16 per pint
                        // and 8.115365448442319 per legal cup of 240 mL.
                        EditTextHelper.setDividedValue(editable, 128.0, usLiquidGallonRef);
                        EditTextHelper.setDividedValue(editable, 32.0, usLiquidQuartRef);
                        EditTextHelper.setDividedValue(editable, 16.0, usLiquidPintRef);
                        EditTextHelper.setDividedValue(editable, 8.115365448442319, usLegalCupRef);
                        // Among the US units, a fluid ounce splits into 2 tablespoons and 6
                        // teaspoons; 3 fluid ounces corresponds to 6 tablespoons and 18 teaspoons.
                        EditTextHelper.setConvertedValue(editable, 2.0, usTablespoonRef);
                        EditTextHelper.setConvertedValue(editable, 6.0, usTeaspoonRef);
                        // 0.0295735295625 L per US fluid ounce is 3.785411784 / 128, the same
                        // number the litre watcher divides by to fill this field. The millilitre
                        // figure is that value × 1000.
                        EditTextHelper.setConvertedValue(editable, 0.0295735295625, litreRef);
                        EditTextHelper.setConvertedValue(editable, 29.5735295625, millilitreRef);
                        EditTextHelper.setConvertedValue(editable, 0.006505264378643677, imperialGallonRef);
                        EditTextHelper.setConvertedValue(editable, 0.02602105751457471, imperialQuartRef);
                        EditTextHelper.setConvertedValue(editable, 0.05204211502914942, imperialPintRef);
                        // Imperial fluid ounces per US fluid ounce: 0.8326738404663907 × 160 / 128
                        // = 1.0408423005829883, because the imperial gallon is cut into 160 ounces
                        // and the US gallon into 128. The pint, quart and gallon lines above are
                        // this value ÷ 20, ÷ 40 and ÷ 160, and the two spoon lines below are × 1.6
                        // and × 4.8.
                        EditTextHelper.setConvertedValue(editable, 1.0408423005829883, imperialFluidOunceRef);
                        EditTextHelper.setConvertedValue(editable, 1.6653476809327814, imperialTablespoonRef);
                        EditTextHelper.setConvertedValue(editable, 4.996043042798344, imperialTeaspoonRef);
                    } else if (!EditTextHelper.isEmpty(editable) && EditTextHelper.charAt(editable, -1, editable.toString().trim()) == '.') {
                        // wait for input only [.]
                    } else {
                        usLiquidGallonRef.getText().clear();
                        usLiquidQuartRef.getText().clear();
                        usLiquidPintRef.getText().clear();
                        usLegalCupRef.getText().clear();
                        usTablespoonRef.getText().clear();
                        usTeaspoonRef.getText().clear();
                        litreRef.getText().clear();
                        millilitreRef.getText().clear();
                        imperialGallonRef.getText().clear();
                        imperialQuartRef.getText().clear();
                        imperialPintRef.getText().clear();
                        imperialFluidOunceRef.getText().clear();
                        imperialTablespoonRef.getText().clear();
                        imperialTeaspoonRef.getText().clear();
                    }
                }
            }

        });
        //US tablespoon
        usTablespoonRef.addTextChangedListener(new TextWatcher() {
            public int lastLength = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { lastLength = i1; }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                if(usTablespoonRef.isFocused()) {
                    if (!EditTextHelper.isEmpty(editable) && lastLength > -1 && EditTextHelper.charAt(editable, -1, editable.toString().trim()) != '.' && isNumeric(editable.toString().trim())) {
                        // Tablespoon divisors are the tablespoons in each larger US unit: 256 per
                        // gallon, 64 per quart, 32 per pint, 16.230730896884637 per legal cup and
                        // 2 per fluid ounce. Example: 48 tablespoons corresponds to 48 / 64 = 0.75
                        // quarts and 24 fluid ounces.
                        EditTextHelper.setDividedValue(editable, 256.0, usLiquidGallonRef);
                        EditTextHelper.setDividedValue(editable, 64.0, usLiquidQuartRef);
                        EditTextHelper.setDividedValue(editable, 32.0, usLiquidPintRef);
                        EditTextHelper.setDividedValue(editable, 16.230730896884637, usLegalCupRef);
                        EditTextHelper.setDividedValue(editable, 2.0, usFluidOunceRef);
                        EditTextHelper.setConvertedValue(editable, 3.0, usTeaspoonRef);
                        // Every metric and imperial factor in this watcher is exactly half the
                        // fluid ounce watcher's, because a tablespoon is half a US fluid ounce;
                        // for example, 0.01478676478125 = 0.0295735295625 / 2 litres.
                        EditTextHelper.setConvertedValue(editable, 0.01478676478125, litreRef);
                        EditTextHelper.setConvertedValue(editable, 14.78676478125, millilitreRef);
                        EditTextHelper.setConvertedValue(editable, 0.0032526321893218387, imperialGallonRef);
                        EditTextHelper.setConvertedValue(editable, 0.013010528757287355, imperialQuartRef);
                        EditTextHelper.setConvertedValue(editable, 0.02602105751457471, imperialPintRef);
                        EditTextHelper.setConvertedValue(editable, 0.5204211502914942, imperialFluidOunceRef);
                        // The tablespoon-to-imperial-tablespoon factor equals the gallon ratio
                        // 0.8326738404663907, because both gallons are divided into 256
                        // tablespoons here.
                        EditTextHelper.setConvertedValue(editable, 0.8326738404663907, imperialTablespoonRef);
                        EditTextHelper.setConvertedValue(editable, 2.498021521399172, imperialTeaspoonRef);
                    } else if (!EditTextHelper.isEmpty(editable) && EditTextHelper.charAt(editable, -1, editable.toString().trim()) == '.') {
                        // wait for input only [.]
                    } else {
                        usLiquidGallonRef.getText().clear();
                        usLiquidQuartRef.getText().clear();
                        usLiquidPintRef.getText().clear();
                        usLegalCupRef.getText().clear();
                        usFluidOunceRef.getText().clear();
                        usTeaspoonRef.getText().clear();
                        litreRef.getText().clear();
                        millilitreRef.getText().clear();
                        imperialGallonRef.getText().clear();
                        imperialQuartRef.getText().clear();
                        imperialPintRef.getText().clear();
                        imperialFluidOunceRef.getText().clear();
                        imperialTablespoonRef.getText().clear();
                        imperialTeaspoonRef.getText().clear();
                    }
                }
            }

        });
        //US teaspoon
        usTeaspoonRef.addTextChangedListener(new TextWatcher() {
            public int lastLength = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { lastLength = i1; }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                if(usTeaspoonRef.isFocused()) {
                    if (!EditTextHelper.isEmpty(editable) && lastLength > -1 && EditTextHelper.charAt(editable, -1, editable.toString().trim()) != '.' && isNumeric(editable.toString().trim())) {
                        // The teaspoon is the smallest US unit, so every US target is reached by
                        // division: 768, 192, 96, 48.69219269065392, 6 and 3 teaspoons per gallon,
                        // quart, pint, legal cup, fluid ounce and tablespoon. Example: 12
                        // teaspoons corresponds to 4 tablespoons and 2 fluid ounces.
                        EditTextHelper.setDividedValue(editable, 768.0, usLiquidGallonRef);
                        EditTextHelper.setDividedValue(editable, 192.0, usLiquidQuartRef);
                        EditTextHelper.setDividedValue(editable, 96.0, usLiquidPintRef);
                        EditTextHelper.setDividedValue(editable, 48.69219269065392, usLegalCupRef);
                        EditTextHelper.setDividedValue(editable, 6.0, usFluidOunceRef);
                        EditTextHelper.setDividedValue(editable, 3.0, usTablespoonRef);
                        // Metric and imperial factors are the tablespoon watcher's divided by 3.
                        // As a check, 0.00492892159375 L × 768 = 3.785411784 L, one US gallon.
                        EditTextHelper.setConvertedValue(editable, 0.00492892159375, litreRef);
                        EditTextHelper.setConvertedValue(editable, 4.928921593749999, millilitreRef);
                        EditTextHelper.setConvertedValue(editable, 0.001084210729773946, imperialGallonRef);
                        EditTextHelper.setConvertedValue(editable, 0.004336842919095784, imperialQuartRef);
                        EditTextHelper.setConvertedValue(editable, 0.008673685838191569, imperialPintRef);
                        EditTextHelper.setConvertedValue(editable, 0.1734737167638314, imperialFluidOunceRef);
                        EditTextHelper.setConvertedValue(editable, 0.27755794682213025, imperialTablespoonRef);
                        EditTextHelper.setConvertedValue(editable, 0.8326738404663907, imperialTeaspoonRef);
                    } else if (!EditTextHelper.isEmpty(editable) && EditTextHelper.charAt(editable, -1, editable.toString().trim()) == '.') {
                        // wait for input only [.]
                    } else {
                        usLiquidGallonRef.getText().clear();
                        usLiquidQuartRef.getText().clear();
                        usLiquidPintRef.getText().clear();
                        usLegalCupRef.getText().clear();
                        usFluidOunceRef.getText().clear();
                        usTablespoonRef.getText().clear();
                        litreRef.getText().clear();
                        millilitreRef.getText().clear();
                        imperialGallonRef.getText().clear();
                        imperialQuartRef.getText().clear();
                        imperialPintRef.getText().clear();
                        imperialFluidOunceRef.getText().clear();
                        imperialTablespoonRef.getText().clear();
                        imperialTeaspoonRef.getText().clear();
                    }
                }
            }

        });
        //Litre
        litreRef.addTextChangedListener(new TextWatcher() {
            public int lastLength = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { lastLength = i1; }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                if(litreRef.isFocused()) {
                    if (!EditTextHelper.isEmpty(editable) && lastLength > -1 && EditTextHelper.charAt(editable, -1, editable.toString().trim()) != '.' && isNumeric(editable.toString().trim())) {
                        // The litre watcher divides by each unit's size in litres, the same
                        // numbers the US and imperial watchers use to fill the litre field. Only
                        // millilitres use setConvertedValue, at 1000 per litre. Example: 1 litre
                        // corresponds to 1 / 3.785411784 ≈ 0.264172 US gallons and 1 / 0.24 ≈
                        // 4.1667 legal cups.
                        EditTextHelper.setDividedValue(editable, 3.785411784, usLiquidGallonRef);
                        EditTextHelper.setDividedValue(editable, 0.946352946, usLiquidQuartRef);
                        EditTextHelper.setDividedValue(editable, 0.473176473, usLiquidPintRef);
                        EditTextHelper.setDividedValue(editable, 0.24, usLegalCupRef);
                        EditTextHelper.setDividedValue(editable, 0.0295735295625, usFluidOunceRef);
                        EditTextHelper.setDividedValue(editable, 0.01478676478125, usTablespoonRef);
                        EditTextHelper.setDividedValue(editable, 0.00492892159375, usTeaspoonRef);
                        EditTextHelper.setConvertedValue(editable, 1000.0, millilitreRef);
                        // Imperial sizes in litres start from 4.546091879 per imperial gallon and
                        // divide it by 4, 8, 160, 256 and 768, giving 1.13652296975 for the quart
                        // down to 0.005919390467447916 for the teaspoon. Example: 1 litre
                        // corresponds to 1 / 0.568261484875 ≈ 1.7598 imperial pints.
                        EditTextHelper.setDividedValue(editable, 4.546091879, imperialGallonRef);
                        EditTextHelper.setDividedValue(editable, 1.13652296975, imperialQuartRef);
                        EditTextHelper.setDividedValue(editable, 0.568261484875, imperialPintRef);
                        EditTextHelper.setDividedValue(editable, 0.028413074243749996, imperialFluidOunceRef);
                        EditTextHelper.setDividedValue(editable, 0.01775817140234375, imperialTablespoonRef);
                        EditTextHelper.setDividedValue(editable, 0.005919390467447916, imperialTeaspoonRef);
                    } else if (!EditTextHelper.isEmpty(editable) && EditTextHelper.charAt(editable, -1, editable.toString().trim()) == '.') {
                        // wait for input only [.]
                    } else {
                        // Emptying the litre field blanks the US, millilitre and imperial fields;
                        // the litre field itself is left to the user.
                        usLiquidGallonRef.getText().clear();
                        usLiquidQuartRef.getText().clear();
                        usLiquidPintRef.getText().clear();
                        usLegalCupRef.getText().clear();
                        usFluidOunceRef.getText().clear();
                        usTablespoonRef.getText().clear();
                        usTeaspoonRef.getText().clear();
                        millilitreRef.getText().clear();
                        imperialGallonRef.getText().clear();
                        imperialQuartRef.getText().clear();
                        imperialPintRef.getText().clear();
                        imperialFluidOunceRef.getText().clear();
                        imperialTablespoonRef.getText().clear();
                        imperialTeaspoonRef.getText().clear();
                    }
                }
            }

        });
        //Millilitre
        millilitreRef.addTextChangedListener(new TextWatcher() {
            public int lastLength = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { lastLength = i1; }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                if(millilitreRef.isFocused()) {
                    if (!EditTextHelper.isEmpty(editable) && lastLength > -1 && EditTextHelper.charAt(editable, -1, editable.toString().trim()) != '.' && isNumeric(editable.toString().trim())) {
                        // Mirrors the litre watcher, with every divisor given in millilitres, such
                        // as 3785.411784 per US gallon, and reaches litres by dividing by 1000.
                        // Example: 500 mL corresponds to 500 / 240 ≈ 2.0833 legal cups and 500 /
                        // 29.5735295625 ≈ 16.907 US fluid ounces.
                        EditTextHelper.setDividedValue(editable, 3785.411784, usLiquidGallonRef);
                        EditTextHelper.setDividedValue(editable, 946.352946, usLiquidQuartRef);
                        EditTextHelper.setDividedValue(editable, 473.176473, usLiquidPintRef);
                        EditTextHelper.setDividedValue(editable, 240.0, usLegalCupRef);
                        EditTextHelper.setDividedValue(editable, 29.5735295625, usFluidOunceRef);
                        EditTextHelper.setDividedValue(editable, 14.78676478125, usTablespoonRef);
                        EditTextHelper.setDividedValue(editable, 4.928921593749999, usTeaspoonRef);
                        EditTextHelper.setDividedValue(editable, 1000.0, litreRef);
                        // The imperial divisors are the litre watcher's × 1000, from 4546.091879
                        // mL per imperial gallon down to 5.919390467447916 per imperial teaspoon.
                        EditTextHelper.setDividedValue(editable, 4546.091879, imperialGallonRef);
                        EditTextHelper.setDividedValue(editable, 1136.52296975, imperialQuartRef);
                        EditTextHelper.setDividedValue(editable, 568.2614848749998, imperialPintRef);
                        EditTextHelper.setDividedValue(editable, 28.413074243749996, imperialFluidOunceRef);
                        EditTextHelper.setDividedValue(editable, 17.75817140234375, imperialTablespoonRef);
                        EditTextHelper.setDividedValue(editable, 5.919390467447916, imperialTeaspoonRef);
                    } else if (!EditTextHelper.isEmpty(editable) && EditTextHelper.charAt(editable, -1, editable.toString().trim()) == '.') {
                        // wait for input only [.]
                    } else {
                        usLiquidGallonRef.getText().clear();
                        usLiquidQuartRef.getText().clear();
                        usLiquidPintRef.getText().clear();
                        usLegalCupRef.getText().clear();
                        usFluidOunceRef.getText().clear();
                        usTablespoonRef.getText().clear();
                        usTeaspoonRef.getText().clear();
                        litreRef.getText().clear();
                        imperialGallonRef.getText().clear();
                        imperialQuartRef.getText().clear();
                        imperialPintRef.getText().clear();
                        imperialFluidOunceRef.getText().clear();
                        imperialTablespoonRef.getText().clear();
                        imperialTeaspoonRef.getText().clear();
                    }
                }
            }

        });
        //Imperial Gallon
        imperialGallonRef.addTextChangedListener(new TextWatcher() {
            public int lastLength = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { lastLength = i1; }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                if(imperialGallonRef.isFocused()) {
                    if (!EditTextHelper.isEmpty(editable) && lastLength > -1 && EditTextHelper.charAt(editable, -1, editable.toString().trim()) != '.' && isNumeric(editable.toString().trim())) {
                        // The divisors are imperial gallons per one of each US unit, the same
                        // numbers the US watchers pass for the imperial gallon field. So 1
                        // imperial gallon corresponds to 1 / 0.8326738404663907 ≈ 1.20095 US
                        // gallons and 1 / 0.006505264378643677 ≈ 153.72 US fluid ounces.
                        EditTextHelper.setDividedValue(editable, 0.8326738404663907, usLiquidGallonRef);
                        EditTextHelper.setDividedValue(editable, 0.20816846011659768, usLiquidQuartRef);
                        EditTextHelper.setDividedValue(editable, 0.10408423005829884, usLiquidPintRef);
                        EditTextHelper.setDividedValue(editable, 0.052792597771427495, usLegalCupRef);
                        EditTextHelper.setDividedValue(editable, 0.006505264378643677, usFluidOunceRef);
                        EditTextHelper.setDividedValue(editable, 0.0032526321893218387, usTablespoonRef);
                        EditTextHelper.setDividedValue(editable, 0.001084210729773946, usTeaspoonRef);
                        // 4.546091879 litres per imperial gallon is the base that every imperial
                        // litre and millilitre figure in this fragment is divided down from.
                        EditTextHelper.setConvertedValue(editable, 4.546091879, litreRef);
                        EditTextHelper.setConvertedValue(editable, 4546.091879, millilitreRef);
                        // The imperial subdivisions used here are 4 quarts, 8 pints, 160 fluid
                        // ounces, 256 tablespoons and 768 teaspoons per gallon. For example, 0.5
                        // imperial gallon corresponds to 80 imperial fluid ounces.
                        EditTextHelper.setConvertedValue(editable, 4.0, imperialQuartRef);
                        EditTextHelper.setConvertedValue(editable, 8.0, imperialPintRef);
                        EditTextHelper.setConvertedValue(editable, 160.0, imperialFluidOunceRef);
                        EditTextHelper.setConvertedValue(editable, 256.0, imperialTablespoonRef);
                        EditTextHelper.setConvertedValue(editable, 768.0, imperialTeaspoonRef);
                    } else if (!EditTextHelper.isEmpty(editable) && EditTextHelper.charAt(editable, -1, editable.toString().trim()) == '.') {
                        // wait for input only [.]
                    } else {
                        usLiquidGallonRef.getText().clear();
                        usLiquidQuartRef.getText().clear();
                        usLiquidPintRef.getText().clear();
                        usLegalCupRef.getText().clear();
                        usFluidOunceRef.getText().clear();
                        usTablespoonRef.getText().clear();
                        usTeaspoonRef.getText().clear();
                        litreRef.getText().clear();
                        millilitreRef.getText().clear();
                        imperialQuartRef.getText().clear();
                        imperialPintRef.getText().clear();
                        imperialFluidOunceRef.getText().clear();
                        imperialTablespoonRef.getText().clear();
                        imperialTeaspoonRef.getText().clear();
                    }
                }
            }

        });
        //Imperial Quart
        imperialQuartRef.addTextChangedListener(new TextWatcher() {
            public int lastLength = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { lastLength = i1; }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                if(imperialQuartRef.isFocused()) {
                    if (!EditTextHelper.isEmpty(editable) && lastLength > -1 && EditTextHelper.charAt(editable, -1, editable.toString().trim()) != '.' && isNumeric(editable.toString().trim())) {
                        // The divisors are imperial quarts per one of each US unit, four times the
                        // imperial gallon watcher's, such as 3.330695361865563 per US gallon. So 1
                        // imperial quart corresponds to 1 / 3.330695361865563 ≈ 0.30024 US
                        // gallons.
                        EditTextHelper.setDividedValue(editable, 3.330695361865563, usLiquidGallonRef);
                        EditTextHelper.setDividedValue(editable, 0.8326738404663907, usLiquidQuartRef);
                        EditTextHelper.setDividedValue(editable, 0.41633692023319535, usLiquidPintRef);
                        EditTextHelper.setDividedValue(editable, 0.21117039108570998, usLegalCupRef);
                        EditTextHelper.setDividedValue(editable, 0.02602105751457471, usFluidOunceRef);
                        EditTextHelper.setDividedValue(editable, 0.013010528757287355, usTablespoonRef);
                        EditTextHelper.setDividedValue(editable, 0.004336842919095784, usTeaspoonRef);
                        EditTextHelper.setConvertedValue(editable, 1.13652296975, litreRef);
                        EditTextHelper.setConvertedValue(editable, 1136.52296975, millilitreRef);
                        // Within the imperial set, the quart reaches gallons by dividing by 4.0,
                        // and its converted factors are 2 pints, 40 fluid ounces, 64 tablespoons
                        // and 192 teaspoons. Example: 2 imperial quarts corresponds to 0.5
                        // imperial gallon and 80 fluid ounces.
                        EditTextHelper.setDividedValue(editable, 4.0, imperialGallonRef);
                        EditTextHelper.setConvertedValue(editable, 2.0, imperialPintRef);
                        EditTextHelper.setConvertedValue(editable, 40.0, imperialFluidOunceRef);
                        EditTextHelper.setConvertedValue(editable, 64.0, imperialTablespoonRef);
                        EditTextHelper.setConvertedValue(editable, 192.0, imperialTeaspoonRef);
                    } else if (!EditTextHelper.isEmpty(editable) && EditTextHelper.charAt(editable, -1, editable.toString().trim()) == '.') {
                        // wait for input only [.]
                    } else {
                        usLiquidGallonRef.getText().clear();
                        usLiquidQuartRef.getText().clear();
                        usLiquidPintRef.getText().clear();
                        usLegalCupRef.getText().clear();
                        usFluidOunceRef.getText().clear();
                        usTablespoonRef.getText().clear();
                        usTeaspoonRef.getText().clear();
                        litreRef.getText().clear();
                        millilitreRef.getText().clear();
                        imperialGallonRef.getText().clear();
                        imperialPintRef.getText().clear();
                        imperialFluidOunceRef.getText().clear();
                        imperialTablespoonRef.getText().clear();
                        imperialTeaspoonRef.getText().clear();
                    }
                }
            }

        });
        //Imperial Pint
        imperialPintRef.addTextChangedListener(new TextWatcher() {
            public int lastLength = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { lastLength = i1; }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                if(imperialPintRef.isFocused()) {
                    if (!EditTextHelper.isEmpty(editable) && lastLength > -1 && EditTextHelper.charAt(editable, -1, editable.toString().trim()) != '.' && isNumeric(editable.toString().trim())) {
                        // The divisors are imperial pints per one of each US unit, eight times the
                        // imperial gallon watcher's. The US pint divisor is 0.8326738404663907, so
                        // 1 imperial pint corresponds to about 1.20095 US pints, the same ratio as
                        // between the gallons.
                        EditTextHelper.setDividedValue(editable, 6.661390723731126, usLiquidGallonRef);
                        EditTextHelper.setDividedValue(editable, 1.6653476809327814, usLiquidQuartRef);
                        EditTextHelper.setDividedValue(editable, 0.8326738404663907, usLiquidPintRef);
                        EditTextHelper.setDividedValue(editable, 0.42234078217141996, usLegalCupRef);
                        EditTextHelper.setDividedValue(editable, 0.05204211502914942, usFluidOunceRef);
                        EditTextHelper.setDividedValue(editable, 0.02602105751457471, usTablespoonRef);
                        EditTextHelper.setDividedValue(editable, 0.008673685838191569, usTeaspoonRef);
                        EditTextHelper.setConvertedValue(editable, 0.568261484875, litreRef);
                        EditTextHelper.setConvertedValue(editable, 568.2614848749998, millilitreRef);
                        // Gallons and quarts divide by the 8.0 and 2.0 imperial pints in each. The
                        // fluid ounce and spoon factors 20, 32 and 96 are the gallon's 160, 256
                        // and 768 divided by 8.
                        EditTextHelper.setDividedValue(editable, 8.0, imperialGallonRef);
                        EditTextHelper.setDividedValue(editable, 2.0, imperialQuartRef);
                        EditTextHelper.setConvertedValue(editable, 20.0, imperialFluidOunceRef);
                        EditTextHelper.setConvertedValue(editable, 32.0, imperialTablespoonRef);
                        EditTextHelper.setConvertedValue(editable, 96.0, imperialTeaspoonRef);
                    } else if (!EditTextHelper.isEmpty(editable) && EditTextHelper.charAt(editable, -1, editable.toString().trim()) == '.') {
                        // wait for input only [.]
                    } else {
                        usLiquidGallonRef.getText().clear();
                        usLiquidQuartRef.getText().clear();
                        usLiquidPintRef.getText().clear();
                        usLegalCupRef.getText().clear();
                        usFluidOunceRef.getText().clear();
                        usTablespoonRef.getText().clear();
                        usTeaspoonRef.getText().clear();
                        litreRef.getText().clear();
                        millilitreRef.getText().clear();
                        imperialGallonRef.getText().clear();
                        imperialQuartRef.getText().clear();
                        imperialFluidOunceRef.getText().clear();
                        imperialTablespoonRef.getText().clear();
                        imperialTeaspoonRef.getText().clear();
                    }
                }
            }

        });
        //Imperial Fluid Ounce
        imperialFluidOunceRef.addTextChangedListener(new TextWatcher() {
            public int lastLength = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { lastLength = i1; }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                if(imperialFluidOunceRef.isFocused()) {
                    if (!EditTextHelper.isEmpty(editable) && lastLength > -1 && EditTextHelper.charAt(editable, -1, editable.toString().trim()) != '.' && isNumeric(editable.toString().trim())) {
                        // The divisors are imperial fluid ounces per one of each US unit, from
                        // 133.22781447462253 per US gallon down to 0.1734737167638314 per US
                        // teaspoon. So 1 imperial fluid ounce corresponds to 1 /
                        // 1.0408423005829883 ≈ 0.96076 US fluid ounces.
                        EditTextHelper.setDividedValue(editable, 133.22781447462253, usLiquidGallonRef);
                        EditTextHelper.setDividedValue(editable, 33.306953618655626, usLiquidQuartRef);
                        EditTextHelper.setDividedValue(editable, 16.653476809327813, usLiquidPintRef);
                        EditTextHelper.setDividedValue(editable, 8.4468156434284, usLegalCupRef);
                        EditTextHelper.setDividedValue(editable, 1.0408423005829883, usFluidOunceRef);
                        EditTextHelper.setDividedValue(editable, 0.5204211502914942, usTablespoonRef);
                        EditTextHelper.setDividedValue(editable, 0.1734737167638314, usTeaspoonRef);
                        // 0.028413074243749996 L per imperial fluid ounce is 4.546091879 / 160.
                        EditTextHelper.setConvertedValue(editable, 0.028413074243749996, litreRef);
                        EditTextHelper.setConvertedValue(editable, 28.413074243749996, millilitreRef);
                        // Imperial fluid ounces divide by 160, 40 and 20 to reach the gallon,
                        // quart and pint. They convert to spoons with 1.6 = 256 / 160 tablespoons
                        // and 4.8 = 768 / 160 teaspoons, so 5 imperial fluid ounces corresponds to
                        // 8 imperial tablespoons.
                        EditTextHelper.setDividedValue(editable, 160.0, imperialGallonRef);
                        EditTextHelper.setDividedValue(editable, 40.0, imperialQuartRef);
                        EditTextHelper.setDividedValue(editable, 20.0, imperialPintRef);
                        EditTextHelper.setConvertedValue(editable, 1.6, imperialTablespoonRef);
                        EditTextHelper.setConvertedValue(editable, 4.8, imperialTeaspoonRef);
                    } else if (!EditTextHelper.isEmpty(editable) && EditTextHelper.charAt(editable, -1, editable.toString().trim()) == '.') {
                        // wait for input only [.]
                    } else {
                        usLiquidGallonRef.getText().clear();
                        usLiquidQuartRef.getText().clear();
                        usLiquidPintRef.getText().clear();
                        usLegalCupRef.getText().clear();
                        usFluidOunceRef.getText().clear();
                        usTablespoonRef.getText().clear();
                        usTeaspoonRef.getText().clear();
                        litreRef.getText().clear();
                        millilitreRef.getText().clear();
                        imperialGallonRef.getText().clear();
                        imperialQuartRef.getText().clear();
                        imperialPintRef.getText().clear();
                        imperialTablespoonRef.getText().clear();
                        imperialTeaspoonRef.getText().clear();
                    }
                }
            }

        });
        //Imperial Tablespoon
        imperialTablespoonRef.addTextChangedListener(new TextWatcher() {
            public int lastLength = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { lastLength = i1; }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                if(imperialTablespoonRef.isFocused()) {
                    if (!EditTextHelper.isEmpty(editable) && lastLength > -1 && EditTextHelper.charAt(editable, -1, editable.toString().trim()) != '.' && isNumeric(editable.toString().trim())) {
                        // The divisors are imperial tablespoons per one of each US unit, 256 times
                        // the imperial gallon watcher's. The US tablespoon divisor equals the
                        // gallon ratio, so 10 imperial tablespoons corresponds to about 12.0095 US
                        // tablespoons.
                        EditTextHelper.setDividedValue(editable, 213.16450315939602, usLiquidGallonRef);
                        EditTextHelper.setDividedValue(editable, 53.291125789849005, usLiquidQuartRef);
                        EditTextHelper.setDividedValue(editable, 26.645562894924502, usLiquidPintRef);
                        EditTextHelper.setDividedValue(editable, 13.514905029485439, usLegalCupRef);
                        EditTextHelper.setDividedValue(editable, 1.6653476809327814, usFluidOunceRef);
                        EditTextHelper.setDividedValue(editable, 0.8326738404663907, usTablespoonRef);
                        EditTextHelper.setDividedValue(editable, 0.27755794682213025, usTeaspoonRef);
                        EditTextHelper.setConvertedValue(editable, 0.01775817140234375, litreRef);
                        EditTextHelper.setConvertedValue(editable, 17.75817140234375, millilitreRef);
                        // The imperial tablespoon reaches every larger imperial unit by division,
                        // including 1.6 per fluid ounce, and only the teaspoon by conversion, at 3
                        // per tablespoon. Example: 8 imperial tablespoons corresponds to 8 / 1.6 =
                        // 5 fluid ounces and 24 teaspoons.
                        EditTextHelper.setDividedValue(editable, 256.0, imperialGallonRef);
                        EditTextHelper.setDividedValue(editable, 64.0, imperialQuartRef);
                        EditTextHelper.setDividedValue(editable, 32.0, imperialPintRef);
                        EditTextHelper.setDividedValue(editable, 1.6, imperialFluidOunceRef);
                        EditTextHelper.setConvertedValue(editable, 3.0, imperialTeaspoonRef);
                    } else if (!EditTextHelper.isEmpty(editable) && EditTextHelper.charAt(editable, -1, editable.toString().trim()) == '.') {
                        // wait for input only [.]
                    } else {
                        usLiquidGallonRef.getText().clear();
                        usLiquidQuartRef.getText().clear();
                        usLiquidPintRef.getText().clear();
                        usLegalCupRef.getText().clear();
                        usFluidOunceRef.getText().clear();
                        usTablespoonRef.getText().clear();
                        usTeaspoonRef.getText().clear();
                        litreRef.getText().clear();
                        millilitreRef.getText().clear();
                        imperialGallonRef.getText().clear();
                        imperialQuartRef.getText().clear();
                        imperialPintRef.getText().clear();
                        imperialFluidOunceRef.getText().clear();
                        imperialTeaspoonRef.getText().clear();
                    }
                }
            }

        });
        //Imperial Teaspoon
        imperialTeaspoonRef.addTextChangedListener(new TextWatcher() {
            public int lastLength = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { lastLength = i1; }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                if(imperialTeaspoonRef.isFocused()) {
                    if (!EditTextHelper.isEmpty(editable) && lastLength > -1 && EditTextHelper.charAt(editable, -1, editable.toString().trim()) != '.' && isNumeric(editable.toString().trim())) {
                        // The divisors are imperial teaspoons per one of each US unit, 768 times
                        // the imperial gallon watcher's, from 639.4935094781881 per US gallon down
                        // to 0.8326738404663907 per US teaspoon. So 100 imperial teaspoons
                        // corresponds to about 120.095 US teaspoons.
                        EditTextHelper.setDividedValue(editable, 639.4935094781881, usLiquidGallonRef);
                        EditTextHelper.setDividedValue(editable, 159.87337736954703, usLiquidQuartRef);
                        EditTextHelper.setDividedValue(editable, 79.9366886847735, usLiquidPintRef);
                        EditTextHelper.setDividedValue(editable, 40.544715088456314, usLegalCupRef);
                        EditTextHelper.setDividedValue(editable, 4.996043042798344, usFluidOunceRef);
                        EditTextHelper.setDividedValue(editable, 2.498021521399172, usTablespoonRef);
                        EditTextHelper.setDividedValue(editable, 0.8326738404663907, usTeaspoonRef);
                        // The litre and millilitre factors are 4.546091879 / 768 and that value ×
                        // 1000.
                        EditTextHelper.setConvertedValue(editable, 0.005919390467447916, litreRef);
                        EditTextHelper.setConvertedValue(editable, 5.919390467447916, millilitreRef);
                        // Every other imperial field is a larger unit, so this watcher divides by
                        // 768, 192, 96, 4.8 and 3 imperial teaspoons per gallon, quart, pint,
                        // fluid ounce and tablespoon. Example: 9 imperial teaspoons corresponds to
                        // 3 imperial tablespoons.
                        EditTextHelper.setDividedValue(editable, 768.0, imperialGallonRef);
                        EditTextHelper.setDividedValue(editable, 192.0, imperialQuartRef);
                        EditTextHelper.setDividedValue(editable, 96.0, imperialPintRef);
                        EditTextHelper.setDividedValue(editable, 4.8, imperialFluidOunceRef);
                        EditTextHelper.setDividedValue(editable, 3.0, imperialTablespoonRef);
                    } else if (!EditTextHelper.isEmpty(editable) && EditTextHelper.charAt(editable, -1, editable.toString().trim()) == '.') {
                        // wait for input only [.]
                    } else {
                        // Clears the fourteen other fields, ending with the imperial tablespoon.
                        // The imperial teaspoon field is the source here, so it keeps its text.
                        usLiquidGallonRef.getText().clear();
                        usLiquidQuartRef.getText().clear();
                        usLiquidPintRef.getText().clear();
                        usLegalCupRef.getText().clear();
                        usFluidOunceRef.getText().clear();
                        usTablespoonRef.getText().clear();
                        usTeaspoonRef.getText().clear();
                        litreRef.getText().clear();
                        millilitreRef.getText().clear();
                        imperialGallonRef.getText().clear();
                        imperialQuartRef.getText().clear();
                        imperialPintRef.getText().clear();
                        imperialFluidOunceRef.getText().clear();
                        imperialTablespoonRef.getText().clear();
                    }
                }
            }

        });
        // Returned without being attached to the container. The watchers added above stay on these
        // fifteen fields for as long as this view exists, and each one holds references to all of
        // them.
        return rootView;
    }
}
