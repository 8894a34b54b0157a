/*
 * Nine input fields show one data rate in bit, kilobit, kilobyte, megabit, megabyte, gigabit,
 * gigabyte, terabit and terabyte per second, and typing into any of them rewrites the other eight.
 * onCreateView inflates the layout, looks up the fields and gives each field a TextWatcher of its
 * own; the watchers share no state beyond the field views they capture from that method. In each
 * watcher, afterTextChanged acts only while its own field has focus, tests the text with
 * EditTextHelper and isNumeric, and then either writes converted values through
 * EditTextHelper.setDivided and setMultiplied or clears the other fields. Every factor uses
 * 1000-based prefixes and 8 bits per byte.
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
 * A Fragment with no fields of its own: the views and their listeners live only in locals of
 * onCreateView and in the anonymous watchers that capture them.
 */
public class DataTransferRateFragment extends Fragment {

    /**
     * Reports whether Double.parseDouble accepts the string, by catching its
     * NumberFormatException. For example "12.5" and "1e3" give true, while "" and "12a" give
     * false. Forms that parseDouble accepts, such as "NaN", "Infinity" or "5d", also count as
     * numeric here.
     */
    public static boolean isNumeric(DataTransferRateFragment dataTransferRateFragment, String str) {
        boolean mIsNumeric = true;
        try {
            Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            mIsNumeric = false;
        }
        return mIsNumeric;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned root to container itself;
        // this same view is returned at the end of the method.
        View viewDataTransferRate = inflater.inflate(R.layout.fragment_data_transfer_rate, container, false);

        // Each lookup finds an EditText by id in the inflated layout. These final locals are
        // captured by all nine anonymous watchers, so every watcher can read and write every
        // field.
        final EditText bitPerSecond              = viewDataTransferRate.findViewById(R.id.input_bit_per_second);
        final EditText kilobitPerSecond          = viewDataTransferRate.findViewById(R.id.input_kilobit_per_second);
        final EditText kilobytePerSecond         = viewDataTransferRate.findViewById(R.id.input_kilobyte_per_second);
        final EditText megabitPerSecond          = viewDataTransferRate.findViewById(R.id.input_megabit_per_second);
        final EditText megabytePerSecond         = viewDataTransferRate.findViewById(R.id.input_megabyte_per_second);
        final EditText gigabitPerSecond          = viewDataTransferRate.findViewById(R.id.input_gigabit_per_second);
        final EditText gigabytePerSecond         = viewDataTransferRate.findViewById(R.id.input_gigabyte_per_second);
        final EditText terabitPerSecond          = viewDataTransferRate.findViewById(R.id.input_terabit_per_second);
        final EditText terabytePerSecond         = viewDataTransferRate.findViewById(R.id.input_terabyte_per_second);

        // Each watcher converts the focused field into all other units:
        // setMultiplied multiplies the entered value by the factor, setDivided divides it.
        bitPerSecond.addTextChangedListener(new TextWatcher() {

            // Set in beforeTextChanged to the number of characters that the coming edit replaces,
            // and read in afterTextChanged as one part of the convert test.
            public int previousLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before the Editable changes, so count still describes the old text.
                previousLength = count;
            }

            // Left empty: all of the work waits for afterTextChanged, when s holds the finished
            // text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writing converted values into the other fields fires their watchers too. This
                // focus test lets only the field the user is editing convert, so those writes do
                // not start another round of conversions that would overwrite the other results.
                if (bitPerSecond.isFocused()) {
                    // Converts only when the text is not empty, the character that charAtOffset
                    // gives for offset -1 of the trimmed text is not '.', and the trimmed text
                    // parses as a double. Both of the last two checks see the same trimmed string.
                    if (!EditTextHelper.isEmpty(s) && previousLength > -1 && EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.' && isNumeric(DataTransferRateFragment.this, s.toString().trim())) {
                        // Each divisor is the target unit's size in bits: 8000 bit/s gives 8000 /
                        // 1000 = 8 kbit/s, and 8000 / 8000 = 1 kB/s, since one kilobyte is 8 ×
                        // 1000 bits.
                        EditTextHelper.setDivided(s, 1000.0, kilobitPerSecond);
                        EditTextHelper.setDivided(s, 8000.0, kilobytePerSecond);
                        EditTextHelper.setDivided(s, 1.0E6, megabitPerSecond);
                        EditTextHelper.setDivided(s, 8.0E6, megabytePerSecond);
                        EditTextHelper.setDivided(s, 1.0E9, gigabitPerSecond);
                        EditTextHelper.setDivided(s, 8.0E9, gigabytePerSecond);
                        EditTextHelper.setDivided(s, 1.0E12, terabitPerSecond);
                        // At the top of the scale the same rule gives 8000 bit/s / 8.0E12 = 1.0E-9
                        // TB/s.
                        EditTextHelper.setDivided(s, 8.0E12, terabytePerSecond);
                    } else {
                        // Reached for empty text, for text that fails isNumeric, or for text whose
                        // charAtOffset character is '.'. Only in that last case are the other
                        // fields left alone, so they keep their previous values while that
                        // character is '.'; in the other cases all eight are cleared, so no result
                        // from older input stays on screen.
                        if (EditTextHelper.isEmpty(s) || EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.') {
                            kilobitPerSecond.getText().clear();
                            kilobytePerSecond.getText().clear();
                            megabitPerSecond.getText().clear();
                            megabytePerSecond.getText().clear();
                            gigabitPerSecond.getText().clear();
                            gigabytePerSecond.getText().clear();
                            terabitPerSecond.getText().clear();
                            terabytePerSecond.getText().clear();
                        }
                    }
                }
            }
        });

        // Same structure as the bit watcher, with kilobit as the base: the smaller unit, bit, is
        // multiplied and all larger units are divided.
        kilobitPerSecond.addTextChangedListener(new TextWatcher() {

            public int previousLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (kilobitPerSecond.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && previousLength > -1 && EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.' && isNumeric(DataTransferRateFragment.this, s.toString().trim())) {
                        // 5 kbit/s gives 5 × 1000 = 5000 bit/s and 5 / 8 = 0.625 kB/s.
                        EditTextHelper.setMultiplied(s, 1000.0, bitPerSecond);
                        EditTextHelper.setDivided(s, 8.0, kilobytePerSecond);
                        EditTextHelper.setDivided(s, 1000.0, megabitPerSecond);
                        EditTextHelper.setDivided(s, 8000.0, megabytePerSecond);
                        EditTextHelper.setDivided(s, 1.0E6, gigabitPerSecond);
                        EditTextHelper.setDivided(s, 8.0E6, gigabytePerSecond);
                        EditTextHelper.setDivided(s, 1.0E9, terabitPerSecond);
                        EditTextHelper.setDivided(s, 8.0E9, terabytePerSecond);
                    } else {
                        // As in every watcher, the clear list is every field except the one being
                        // edited.
                        if (EditTextHelper.isEmpty(s) || EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.') {
                            bitPerSecond.getText().clear();
                            kilobytePerSecond.getText().clear();
                            megabitPerSecond.getText().clear();
                            megabytePerSecond.getText().clear();
                            gigabitPerSecond.getText().clear();
                            gigabytePerSecond.getText().clear();
                            terabitPerSecond.getText().clear();
                            terabytePerSecond.getText().clear();
                        }
                    }
                }
            }
        });

        // This watcher mixes both helpers: some factors below one are written as multiplications,
        // so gigabit uses × 8.0E-6 rather than ÷ 125000.
        kilobytePerSecond.addTextChangedListener(new TextWatcher() {

            public int previousLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (kilobytePerSecond.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && previousLength > -1 && EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.' && isNumeric(DataTransferRateFragment.this, s.toString().trim())) {
                        EditTextHelper.setMultiplied(s, 8000.0, bitPerSecond);
                        EditTextHelper.setMultiplied(s, 8.0, kilobitPerSecond);
                        // 1 kB/s is 8 kbit/s, so 125 kB/s is 1 Mbit/s: 2 kB/s / 125 = 0.016
                        // Mbit/s.
                        EditTextHelper.setDivided(s, 125.0, megabitPerSecond);
                        EditTextHelper.setDivided(s, 1000.0, megabytePerSecond);
                        // 2 kB/s × 8.0E-6 = 1.6E-5 Gbit/s, the same as 16000 bit/s / 1.0E9.
                        EditTextHelper.setMultiplied(s, 8.0E-6, gigabitPerSecond);
                        EditTextHelper.setDivided(s, 1.0E6, gigabytePerSecond);
                        // 8.0E-9 follows the same pattern one prefix higher: 2 kB/s gives 1.6E-8
                        // Tbit/s.
                        EditTextHelper.setMultiplied(s, 8.0E-9, terabitPerSecond);
                        EditTextHelper.setDivided(s, 1.0E9, terabytePerSecond);
                    } else {
                        if (EditTextHelper.isEmpty(s) || EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.') {
                            bitPerSecond.getText().clear();
                            kilobitPerSecond.getText().clear();
                            megabitPerSecond.getText().clear();
                            megabytePerSecond.getText().clear();
                            gigabitPerSecond.getText().clear();
                            gigabytePerSecond.getText().clear();
                            terabitPerSecond.getText().clear();
                            terabytePerSecond.getText().clear();
                        }
                    }
                }
            }
        });

        // With megabit as the base, 1 Mbit/s becomes 1.0E6 bit/s, 1000 kbit/s, 125 kB/s and 0.125
        // MB/s.
        megabitPerSecond.addTextChangedListener(new TextWatcher() {

            public int previousLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (megabitPerSecond.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && previousLength > -1 && EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.' && isNumeric(DataTransferRateFragment.this, s.toString().trim())) {
                        EditTextHelper.setMultiplied(s, 1.0E6, bitPerSecond);
                        EditTextHelper.setMultiplied(s, 1000.0, kilobitPerSecond);
                        // 125 is 1000 / 8: a megabit holds 1000 kilobits, and 8 kilobits make one
                        // kilobyte.
                        EditTextHelper.setMultiplied(s, 125.0, kilobytePerSecond);
                        EditTextHelper.setDivided(s, 8.0, megabytePerSecond);
                        EditTextHelper.setDivided(s, 1000.0, gigabitPerSecond);
                        EditTextHelper.setDivided(s, 8000.0, gigabytePerSecond);
                        EditTextHelper.setDivided(s, 1.0E6, terabitPerSecond);
                        EditTextHelper.setDivided(s, 8.0E6, terabytePerSecond);
                    } else {
                        if (EditTextHelper.isEmpty(s) || EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.') {
                            bitPerSecond.getText().clear();
                            kilobitPerSecond.getText().clear();
                            kilobytePerSecond.getText().clear();
                            megabytePerSecond.getText().clear();
                            gigabitPerSecond.getText().clear();
                            gigabytePerSecond.getText().clear();
                            terabitPerSecond.getText().clear();
                            terabytePerSecond.getText().clear();
                        }
                    }
                }
            }
        });

        // With megabyte as the base, 1 MB/s becomes 8.0E6 bit/s, 8 Mbit/s and 0.001 GB/s.
        megabytePerSecond.addTextChangedListener(new TextWatcher() {

            public int previousLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (megabytePerSecond.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && previousLength > -1 && EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.' && isNumeric(DataTransferRateFragment.this, s.toString().trim())) {
                        EditTextHelper.setMultiplied(s, 8.0E6, bitPerSecond);
                        EditTextHelper.setMultiplied(s, 8000.0, kilobitPerSecond);
                        EditTextHelper.setMultiplied(s, 1000.0, kilobytePerSecond);
                        EditTextHelper.setMultiplied(s, 8.0, megabitPerSecond);
                        // 0.008 = 8 / 1000: 1 MB/s is 8 Mbit/s, which is 0.008 Gbit/s.
                        EditTextHelper.setMultiplied(s, 0.008, gigabitPerSecond);
                        EditTextHelper.setDivided(s, 1000.0, gigabytePerSecond);
                        EditTextHelper.setMultiplied(s, 8.0E-6, terabitPerSecond);
                        EditTextHelper.setDivided(s, 1.0E6, terabytePerSecond);
                    } else {
                        if (EditTextHelper.isEmpty(s) || EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.') {
                            bitPerSecond.getText().clear();
                            kilobitPerSecond.getText().clear();
                            kilobytePerSecond.getText().clear();
                            megabitPerSecond.getText().clear();
                            gigabitPerSecond.getText().clear();
                            gigabytePerSecond.getText().clear();
                            terabitPerSecond.getText().clear();
                            terabytePerSecond.getText().clear();
                        }
                    }
                }
            }
        });

        // With gigabit as the base, the byte units below it are reached by dividing by factors
        // below one.
        gigabitPerSecond.addTextChangedListener(new TextWatcher() {

            public int previousLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (gigabitPerSecond.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && previousLength > -1 && EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.' && isNumeric(DataTransferRateFragment.this, s.toString().trim())) {
                        EditTextHelper.setMultiplied(s, 1.0E9, bitPerSecond);
                        EditTextHelper.setMultiplied(s, 1.0E6, kilobitPerSecond);
                        // Dividing by 8.0E-6 is the same as multiplying by 125000: 1 Gbit/s gives
                        // 125000 kB/s.
                        EditTextHelper.setDivided(s, 8.0E-6, kilobytePerSecond);
                        EditTextHelper.setMultiplied(s, 1000.0, megabitPerSecond);
                        // 1 Gbit/s / 0.008 = 125 MB/s, which matches 125000 kB/s / 1000.
                        EditTextHelper.setDivided(s, 0.008, megabytePerSecond);
                        EditTextHelper.setDivided(s, 8.0, gigabytePerSecond);
                        EditTextHelper.setDivided(s, 1000.0, terabitPerSecond);
                        EditTextHelper.setDivided(s, 8000.0, terabytePerSecond);
                    } else {
                        if (EditTextHelper.isEmpty(s) || EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.') {
                            bitPerSecond.getText().clear();
                            kilobitPerSecond.getText().clear();
                            kilobytePerSecond.getText().clear();
                            megabitPerSecond.getText().clear();
                            megabytePerSecond.getText().clear();
                            gigabytePerSecond.getText().clear();
                            terabitPerSecond.getText().clear();
                            terabytePerSecond.getText().clear();
                        }
                    }
                }
            }
        });

        // With gigabyte as the base, every unit except terabyte is smaller or equal in size, so
        // only terabyte is divided.
        gigabytePerSecond.addTextChangedListener(new TextWatcher() {

            public int previousLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (gigabytePerSecond.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && previousLength > -1 && EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.' && isNumeric(DataTransferRateFragment.this, s.toString().trim())) {
                        EditTextHelper.setMultiplied(s, 8.0E9, bitPerSecond);
                        EditTextHelper.setMultiplied(s, 8.0E6, kilobitPerSecond);
                        EditTextHelper.setMultiplied(s, 1.0E6, kilobytePerSecond);
                        EditTextHelper.setMultiplied(s, 8000.0, megabitPerSecond);
                        EditTextHelper.setMultiplied(s, 1000.0, megabytePerSecond);
                        EditTextHelper.setMultiplied(s, 8.0, gigabitPerSecond);
                        // 1 GB/s × 0.008 = 0.008 Tbit/s, which is 8 Gbit/s.
                        EditTextHelper.setMultiplied(s, 0.008, terabitPerSecond);
                        EditTextHelper.setDivided(s, 1000.0, terabytePerSecond);
                    } else {
                        if (EditTextHelper.isEmpty(s) || EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.') {
                            bitPerSecond.getText().clear();
                            kilobitPerSecond.getText().clear();
                            kilobytePerSecond.getText().clear();
                            megabitPerSecond.getText().clear();
                            megabytePerSecond.getText().clear();
                            gigabitPerSecond.getText().clear();
                            terabitPerSecond.getText().clear();
                            terabytePerSecond.getText().clear();
                        }
                    }
                }
            }
        });

        // With terabit as the base, the bit units are multiplied and the byte units are divided.
        terabitPerSecond.addTextChangedListener(new TextWatcher() {

            public int previousLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (terabitPerSecond.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && previousLength > -1 && EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.' && isNumeric(DataTransferRateFragment.this, s.toString().trim())) {
                        EditTextHelper.setMultiplied(s, 1.0E12, bitPerSecond);
                        EditTextHelper.setMultiplied(s, 1.0E9, kilobitPerSecond);
                        // 1 Tbit/s / 8.0E-9 = 1.25E8 kB/s.
                        EditTextHelper.setDivided(s, 8.0E-9, kilobytePerSecond);
                        EditTextHelper.setMultiplied(s, 1.0E6, megabitPerSecond);
                        EditTextHelper.setDivided(s, 8.0E-6, megabytePerSecond);
                        EditTextHelper.setMultiplied(s, 1000.0, gigabitPerSecond);
                        // 1 Tbit/s / 0.008 = 125 GB/s.
                        EditTextHelper.setDivided(s, 0.008, gigabytePerSecond);
                        // Only one larger unit remains: 8 Tbit/s / 8 = 1 TB/s.
                        EditTextHelper.setDivided(s, 8.0, terabytePerSecond);
                    } else {
                        if (EditTextHelper.isEmpty(s) || EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.') {
                            bitPerSecond.getText().clear();
                            kilobitPerSecond.getText().clear();
                            kilobytePerSecond.getText().clear();
                            megabitPerSecond.getText().clear();
                            megabytePerSecond.getText().clear();
                            gigabitPerSecond.getText().clear();
                            gigabytePerSecond.getText().clear();
                            terabytePerSecond.getText().clear();
                        }
                    }
                }
            }
        });

        // Terabyte is the largest unit, so every target is smaller and all eight writes go through
        // setMultiplied.
        terabytePerSecond.addTextChangedListener(new TextWatcher() {

            public int previousLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (terabytePerSecond.isFocused()) {
                    if (!EditTextHelper.isEmpty(s) && previousLength > -1 && EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.' && isNumeric(DataTransferRateFragment.this, s.toString().trim())) {
                        // 1 TB/s × 8.0E12 = 8.0E12 bit/s, and 1 TB/s × 8 = 8 Tbit/s.
                        EditTextHelper.setMultiplied(s, 8.0E12, bitPerSecond);
                        EditTextHelper.setMultiplied(s, 8.0E9, kilobitPerSecond);
                        EditTextHelper.setMultiplied(s, 1.0E9, kilobytePerSecond);
                        EditTextHelper.setMultiplied(s, 8.0E6, megabitPerSecond);
                        EditTextHelper.setMultiplied(s, 1.0E6, megabytePerSecond);
                        EditTextHelper.setMultiplied(s, 8000.0, gigabitPerSecond);
                        EditTextHelper.setMultiplied(s, 1000.0, gigabytePerSecond);
                        EditTextHelper.setMultiplied(s, 8.0, terabitPerSecond);
                    } else {
                        // Same clearing rule as the other watchers; here the eight cleared fields
                        // are every unit below terabyte.
                        if (EditTextHelper.isEmpty(s) || EditTextHelper.charAtOffset(s, -1, s.toString().trim()) != '.') {
                            bitPerSecond.getText().clear();
                            kilobitPerSecond.getText().clear();
                            kilobytePerSecond.getText().clear();
                            megabitPerSecond.getText().clear();
                            megabytePerSecond.getText().clear();
                            gigabitPerSecond.getText().clear();
                            gigabytePerSecond.getText().clear();
                            terabitPerSecond.getText().clear();
                        }
                    }
                }
            }
        });
        // Returns the root inflated above; the watchers stay attached to its fields for as long as
        // those views exist.
        return viewDataTransferRate;
    }

    /**
     * Adds nothing to the default Fragment setup; all view wiring happens in onCreateView, which
     * the framework calls after onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
