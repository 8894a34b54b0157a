/*
 * Keeps twelve digital storage fields in step: six bit units from bit to petabit and six byte
 * units from byte to petabyte, each 1024 times the one before it, with 8 bits to a byte.
 * onCreateView inflates the layout, looks up the twelve EditText views and gives each one its own
 * TextWatcher. All twelve watchers capture the same twelve local references. When the user edits
 * one field, its watcher either writes every other field from that text through
 * EditTextHelper.setDivided or setMultiplied with a power-of-two factor, or clears them. Those
 * writes fire the other fields' watchers as well, and the isFocused check at the top of each
 * afterTextChanged stops them from converting again, so only the field with focus drives the rest.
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
 * Declares no fields of its own. All state lives in the views built by onCreateView and in the
 * watchers attached to them, so each call to onCreateView wires a fresh, independent set.
 */
public class DigitalStorageFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only delegates to Fragment; every bit of setup waits for onCreateView, when the views
        // exist.
        super.onCreate(savedInstanceState);
    }
    /**
     * Returns true when Double.parseDouble accepts s, and false when it throws
     * NumberFormatException. That parser also accepts forms such as 1e3, a trailing d or f, NaN
     * and Infinity, and it ignores surrounding whitespace, so all of these count as numbers here.
     * A null s would make parseDouble throw NullPointerException, which this catch does not
     * handle. The watchers always pass editable.toString().trim(), which is never null. The
     * anonymous watchers call it as isNumber(DigitalStorageFragment.this, ...).
     */
    public static boolean isNumber(DigitalStorageFragment digitalStorageFragment, String s) {
        try {
            // The parsed value is thrown away. Only whether parsing succeeds matters, because the
            // conversion itself is left to EditTextHelper.
            Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }


    /**
     * Builds the view tree and all twelve watchers in one pass and returns the root for the
     * fragment to host. The layout is inflated with attachToRoot false because the fragment
     * machinery adds the returned view to container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_digital_storage, container, false);

        // These locals are effectively final, so every anonymous watcher below can read them. Each
        // watcher refers to all twelve, so all of them must be declared before the first watcher.
        // If an id were absent from the layout, findViewById would return null and the first
        // getText or isFocused call on it would throw NullPointerException.
        EditText input_bit = rootView.findViewById(R.id.input_bit);
        EditText input_kilobit = rootView.findViewById(R.id.input_kilobit);
        EditText input_megabit = rootView.findViewById(R.id.input_megabit);
        EditText input_gigabit = rootView.findViewById(R.id.input_gigabit);
        EditText input_terabit = rootView.findViewById(R.id.input_terabit);
        EditText input_petabit = rootView.findViewById(R.id.input_petabit);

        // The byte column steps by 1024 just like the bit column. The two columns are linked only
        // by the 8 bits in a byte, so each byte unit's factor against bits is the matching bit
        // unit's factor times 8.
        EditText input_byte = rootView.findViewById(R.id.input_byte);
        EditText input_kilobyte = rootView.findViewById(R.id.input_kilobyte);
        EditText input_megabyte = rootView.findViewById(R.id.input_megabyte);
        EditText input_gigabyte = rootView.findViewById(R.id.input_gigabyte);
        EditText input_terabyte = rootView.findViewById(R.id.input_terabyte);
        EditText input_petabyte = rootView.findViewById(R.id.input_petabyte);

        //bit
        // Every watcher below follows the same pattern: a focus guard, a validity check, then
        // either a clear of the other eleven fields or a write to each of them. Only the source
        // field and the factors change from one watcher to the next.
        final TextWatcher bit = new TextWatcher() {
            // Records the character count that beforeTextChanged reports for the coming edit. It
            // is the only state a watcher keeps between callbacks, and afterTextChanged reads it
            // in its first validity test. Each watcher has its own copy.
            public int previousCount = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Runs before the Editable changes, so the value stored here describes the same
                // edit that afterTextChanged then receives.
                previousCount = count;
            }

            // Left empty on purpose. All work waits for afterTextChanged, where the Editable
            // already holds the finished text.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            // Called after every change to input_bit, whether the change comes from typing or from
            // code, with the new text in editable.
            @Override
            public void afterTextChanged(Editable editable) {
                // The clear, setDivided and setMultiplied calls below change the other fields, and
                // each change fires that field's watcher synchronously. Those fields lack focus,
                // so their watchers stop at this same check. Without it, each write would start a
                // new conversion from the target back into every field, this one included.
                if (input_bit.isFocused()) {
                    // There are four ways into the no-conversion branch: an empty field,
                    // previousCount below zero, a '.' returned by getCharAtEdittext at index -1 of
                    // the trimmed text, or text that isNumber rejects. For example, abc fails
                    // isNumber and goes to the inner test. isEmpty comes first, and || stops at
                    // the first true operand, so getCharAtEdittext is never called on a field that
                    // isEmpty reports as empty.
                    if (EditTextHelper.isEmpty(editable) || previousCount <= -1 || EditTextHelper.getCharAtEdittext(editable, -1, editable.toString().trim()) == '.' || !isNumber(DigitalStorageFragment.this, editable.toString().trim())) {

                        // Splits the rejected cases. An empty field, or one whose checked
                        // character is not '.', clears the other eleven fields. A '.' leaves them
                        // holding the values from the last successful conversion.
                        if (EditTextHelper.isEmpty(editable) || EditTextHelper.getCharAtEdittext(editable, -1, editable.toString().trim()) != '.') {
                            // Only the eleven other fields are cleared, so the source field keeps
                            // what the user typed. Each clear fires the cleared field's watcher,
                            // which returns at once because that field is not focused.
                            input_kilobit.getText().clear();
                            input_megabit.getText().clear();
                            input_gigabit.getText().clear();
                            input_terabit.getText().clear();
                            input_petabit.getText().clear();
                            input_byte.getText().clear();
                            input_kilobyte.getText().clear();
                            input_megabyte.getText().clear();
                            input_gigabyte.getText().clear();
                            input_terabyte.getText().clear();
                            input_petabyte.getText().clear();
                        }
                    } else {
                        // Every target is a larger unit than a bit, so each one goes to setDivided
                        // with its size in bits. For kilobit that is 1024 (2^10), and each step up
                        // multiplies by another 1024, reaching 1125899906842624 (2^50) for
                        // petabit.
                        EditTextHelper.setDivided(editable, 1024d, input_kilobit);
                        EditTextHelper.setDivided(editable, 1048576d, input_megabit);
                        EditTextHelper.setDivided(editable, 1073741824d, input_gigabit);
                        EditTextHelper.setDivided(editable, 1099511627776d, input_terabit);
                        EditTextHelper.setDivided(editable, 1125899906842624d, input_petabit);

                        // The byte factors are the bit factors times 8. Byte is 8, kilobyte is 8 ×
                        // 1024 = 8192, and so on up to petabyte at 8 × 2^50 = 9007199254740992 =
                        // 2^53. Every factor is a power of two, so each literal is held exactly as
                        // a double.
                        EditTextHelper.setDivided(editable, 8d, input_byte);
                        EditTextHelper.setDivided(editable, 8192d, input_kilobyte);
                        EditTextHelper.setDivided(editable, 8388608d, input_megabyte);
                        EditTextHelper.setDivided(editable, 8589934592d, input_gigabyte);
                        EditTextHelper.setDivided(editable, 8796093022208d, input_terabyte);
                        // 2^53 is the largest factor in the class. It is also the largest value up
                        // to which a double still holds every whole number exactly.
                        EditTextHelper.setDivided(editable, 9007199254740992d, input_petabyte);

                    }
                }
            }
        };
        // Each watcher is registered right after it is built. Values still flow into a field from
        // the other watchers whether or not that field's own watcher is registered.
        input_bit.addTextChangedListener(bit);

        //kilobit
        final TextWatcher kilobit = new TextWatcher() {
            // Holds this watcher's own record of the last edit's character count. It is not shared
            // with the bit watcher's field of the same name.
            public int previousCount = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                previousCount = count;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a focused kilobit field converts. Values written here by other watchers
                // stop at this check.
                if (input_kilobit.isFocused()) {
                    // The same four rejection tests as the bit watcher, applied to the kilobit
                    // text.
                    if (EditTextHelper.isEmpty(editable) || previousCount <= -1 || EditTextHelper.getCharAtEdittext(editable, -1, editable.toString().trim()) == '.' || !isNumber(DigitalStorageFragment.this, editable.toString().trim())) {

                        if (EditTextHelper.isEmpty(editable) || EditTextHelper.getCharAtEdittext(editable, -1, editable.toString().trim()) != '.') {
                            input_bit.getText().clear();
                            input_megabit.getText().clear();
                            input_gigabit.getText().clear();
                            input_terabit.getText().clear();
                            input_petabit.getText().clear();
                            input_byte.getText().clear();
                            input_kilobyte.getText().clear();
                            input_megabyte.getText().clear();
                            input_gigabyte.getText().clear();
                            input_terabyte.getText().clear();
                            input_petabyte.getText().clear();
                        }
                    } else {
                        // From kilobit, bit is the only smaller unit in the bit column, so it
                        // alone goes to setMultiplied, with 1024 bits per kilobit. The larger
                        // units get 1024, 1048576, 1073741824 and 1099511627776 kilobits each, one
                        // power of 1024 less than when starting from bit.
                        EditTextHelper.setMultiplied(editable, 1024d, input_bit);
                        EditTextHelper.setDivided(editable, 1024d, input_megabit);
                        EditTextHelper.setDivided(editable, 1048576d, input_gigabit);
                        EditTextHelper.setDivided(editable, 1073741824d, input_terabit);
                        EditTextHelper.setDivided(editable, 1099511627776d, input_petabit);

                        // A byte is smaller than a kilobit: 1024 bits / 8 = 128 bytes per kilobit,
                        // hence setMultiplied with 128. A kilobyte is 8192 / 1024 = 8 kilobits, so
                        // it gets setDivided with 8. Each further byte unit multiplies that 8 by
                        // 1024.
                        EditTextHelper.setMultiplied(editable, 128d, input_byte);
                        EditTextHelper.setDivided(editable, 8d, input_kilobyte);
                        EditTextHelper.setDivided(editable, 8192d, input_megabyte);
                        EditTextHelper.setDivided(editable, 8388608d, input_gigabyte);
                        EditTextHelper.setDivided(editable, 8589934592d, input_terabyte);
                        EditTextHelper.setDivided(editable, 8796093022208d, input_petabyte);

                    }
                }
            }
        };
        // Attaches the kilobit watcher to its field.
        input_kilobit.addTextChangedListener(kilobit);

        //megabit
        final TextWatcher megabit = new TextWatcher() {
            public int previousCount = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                previousCount = count;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Writes arriving from other watchers find megabit unfocused and stop here.
                if (input_megabit.isFocused()) {
                    if (EditTextHelper.isEmpty(editable) || previousCount <= -1 || EditTextHelper.getCharAtEdittext(editable, -1, editable.toString().trim()) == '.' || !isNumber(DigitalStorageFragment.this, editable.toString().trim())) {

                        if (EditTextHelper.isEmpty(editable) || EditTextHelper.getCharAtEdittext(editable, -1, editable.toString().trim()) != '.') {
                            input_bit.getText().clear();
                            input_kilobit.getText().clear();
                            input_gigabit.getText().clear();
                            input_terabit.getText().clear();
                            input_petabit.getText().clear();
                            input_byte.getText().clear();
                            input_kilobyte.getText().clear();
                            input_megabyte.getText().clear();
                            input_gigabyte.getText().clear();
                            input_terabyte.getText().clear();
                            input_petabyte.getText().clear();
                        }
                    } else {
                        // Factors shift one 1024 step from the kilobit case. A megabit holds
                        // 1048576 (2^20) bits and 1024 kilobits, and these go to setMultiplied.
                        // Gigabit, terabit and petabit hold 1024, 1048576 and 1073741824 megabits,
                        // and these go to setDivided.
                        EditTextHelper.setMultiplied(editable, 1048576d, input_bit);
                        EditTextHelper.setMultiplied(editable, 1024d, input_kilobit);
                        EditTextHelper.setDivided(editable, 1024d, input_gigabit);
                        EditTextHelper.setDivided(editable, 1048576d, input_terabit);
                        EditTextHelper.setDivided(editable, 1073741824d, input_petabit);

                        // 131072 = 1048576 / 8 bytes per megabit, and 128 = 1024 / 8 kilobytes per
                        // megabit. A megabyte is 8 megabits, so megabyte and every larger byte
                        // unit start from 8 and grow by 1024 per step.
                        EditTextHelper.setMultiplied(editable, 131072d, input_byte);
                        EditTextHelper.setMultiplied(editable, 128d, input_kilobyte);
                        EditTextHelper.setDivided(editable, 8d, input_megabyte);
                        EditTextHelper.setDivided(editable, 8192d, input_gigabyte);
                        EditTextHelper.setDivided(editable, 8388608d, input_terabyte);
                        EditTextHelper.setDivided(editable, 8589934592d, input_petabyte);

                    }
                }
            }
        };
        input_megabit.addTextChangedListener(megabit);

        //gigabit
        final TextWatcher gigabit = new TextWatcher() {
            public int previousCount = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                previousCount = count;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Writes arriving from other watchers find gigabit unfocused and stop here.
                if (input_gigabit.isFocused()) {
                    if (EditTextHelper.isEmpty(editable) || previousCount <= -1 || EditTextHelper.getCharAtEdittext(editable, -1, editable.toString().trim()) == '.' || !isNumber(DigitalStorageFragment.this, editable.toString().trim())) {

                        if (EditTextHelper.isEmpty(editable) || EditTextHelper.getCharAtEdittext(editable, -1, editable.toString().trim()) != '.') {
                            input_bit.getText().clear();
                            input_kilobit.getText().clear();
                            input_megabit.getText().clear();
                            input_terabit.getText().clear();
                            input_petabit.getText().clear();
                            input_byte.getText().clear();
                            input_kilobyte.getText().clear();
                            input_megabyte.getText().clear();
                            input_gigabyte.getText().clear();
                            input_terabyte.getText().clear();
                            input_petabyte.getText().clear();
                        }
                    } else {
                        // A gigabit holds 2^30, 2^20 and 2^10 of bit, kilobit and megabit. Terabit
                        // and petabit hold 1024 and 1048576 gigabits.
                        EditTextHelper.setMultiplied(editable, 1073741824d, input_bit);
                        EditTextHelper.setMultiplied(editable, 1048576d, input_kilobit);
                        EditTextHelper.setMultiplied(editable, 1024d, input_megabit);
                        EditTextHelper.setDivided(editable, 1024d, input_terabit);
                        EditTextHelper.setDivided(editable, 1048576d, input_petabit);

                        // 134217728 = 2^27 = 2^30 / 8 bytes per gigabit. Each byte unit after that
                        // drops one power of 1024, down to 128 megabytes, before gigabyte switches
                        // to setDivided with 8.
                        EditTextHelper.setMultiplied(editable, 134217728d, input_byte);
                        EditTextHelper.setMultiplied(editable, 131072d, input_kilobyte);
                        EditTextHelper.setMultiplied(editable, 128d, input_megabyte);
                        EditTextHelper.setDivided(editable, 8d, input_gigabyte);
                        EditTextHelper.setDivided(editable, 8192d, input_terabyte);
                        EditTextHelper.setDivided(editable, 8388608d, input_petabyte);

                    }
                }
            }
        };
        input_gigabit.addTextChangedListener(gigabit);

        //terabit
        final TextWatcher terabit = new TextWatcher() {
            public int previousCount = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                previousCount = count;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Writes arriving from other watchers find terabit unfocused and stop here.
                if (input_terabit.isFocused()) {
                    if (EditTextHelper.isEmpty(editable) || previousCount <= -1 || EditTextHelper.getCharAtEdittext(editable, -1, editable.toString().trim()) == '.' || !isNumber(DigitalStorageFragment.this, editable.toString().trim())) {

                        if (EditTextHelper.isEmpty(editable) || EditTextHelper.getCharAtEdittext(editable, -1, editable.toString().trim()) != '.') {
                            input_bit.getText().clear();
                            input_kilobit.getText().clear();
                            input_megabit.getText().clear();
                            input_gigabit.getText().clear();
                            input_petabit.getText().clear();
                            input_byte.getText().clear();
                            input_kilobyte.getText().clear();
                            input_megabyte.getText().clear();
                            input_gigabyte.getText().clear();
                            input_terabyte.getText().clear();
                            input_petabyte.getText().clear();
                        }
                    } else {
                        // Only petabit is larger than a terabit in the bit column, at 1024
                        // terabits. The four smaller units take multiples from 2^40 bits down to
                        // 1024 gigabits.
                        EditTextHelper.setMultiplied(editable, 1099511627776d, input_bit);
                        EditTextHelper.setMultiplied(editable, 1073741824d, input_kilobit);
                        EditTextHelper.setMultiplied(editable, 1048576d, input_megabit);
                        EditTextHelper.setMultiplied(editable, 1024d, input_gigabit);
                        EditTextHelper.setDivided(editable, 1024d, input_petabit);

                        // 137438953472 = 2^37 bytes per terabit, from 2^40 bits divided by 8. Only
                        // terabyte and petabyte are larger than a terabit, at 8 and 8 × 1024 =
                        // 8192 terabits.
                        EditTextHelper.setMultiplied(editable, 137438953472d, input_byte);
                        EditTextHelper.setMultiplied(editable, 134217728d, input_kilobyte);
                        EditTextHelper.setMultiplied(editable, 131072d, input_megabyte);
                        EditTextHelper.setMultiplied(editable, 128d, input_gigabyte);
                        EditTextHelper.setDivided(editable, 8d, input_terabyte);
                        EditTextHelper.setDivided(editable, 8192d, input_petabyte);

                    }
                }
            }
        };
        input_terabit.addTextChangedListener(terabit);

        //petabit
        final TextWatcher petabit = new TextWatcher() {
            public int previousCount = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                previousCount = count;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Writes arriving from other watchers find petabit unfocused and stop here.
                if (input_petabit.isFocused()) {
                    if (EditTextHelper.isEmpty(editable) || previousCount <= -1 || EditTextHelper.getCharAtEdittext(editable, -1, editable.toString().trim()) == '.' || !isNumber(DigitalStorageFragment.this, editable.toString().trim())) {

                        if (EditTextHelper.isEmpty(editable) || EditTextHelper.getCharAtEdittext(editable, -1, editable.toString().trim()) != '.') {
                            input_bit.getText().clear();
                            input_kilobit.getText().clear();
                            input_megabit.getText().clear();
                            input_gigabit.getText().clear();
                            input_terabit.getText().clear();
                            input_byte.getText().clear();
                            input_kilobyte.getText().clear();
                            input_megabyte.getText().clear();
                            input_gigabyte.getText().clear();
                            input_terabyte.getText().clear();
                            input_petabyte.getText().clear();
                        }

                    } else {
                        // Petabit is the largest bit unit, so every target in the bit column goes
                        // to setMultiplied, from 1125899906842624 (2^50) bits per petabit down to
                        // 1024 terabits.
                        EditTextHelper.setMultiplied(editable, 1125899906842624d, input_bit);
                        EditTextHelper.setMultiplied(editable, 1099511627776d, input_kilobit);
                        EditTextHelper.setMultiplied(editable, 1073741824d, input_megabit);
                        EditTextHelper.setMultiplied(editable, 1048576d, input_gigabit);
                        EditTextHelper.setMultiplied(editable, 1024d, input_terabit);

                        // 140737488355328 = 2^47 = 2^50 / 8 bytes per petabit. Each larger byte
                        // unit divides that by 1024 until terabyte, at 128.
                        EditTextHelper.setMultiplied(editable, 140737488355328d, input_byte);
                        EditTextHelper.setMultiplied(editable, 137438953472d, input_kilobyte);
                        EditTextHelper.setMultiplied(editable, 134217728d, input_megabyte);
                        EditTextHelper.setMultiplied(editable, 131072d, input_gigabyte);
                        EditTextHelper.setMultiplied(editable, 128d, input_terabyte);
                        // Petabyte is the only target larger than a petabit, at 8 petabits.
                        EditTextHelper.setDivided(editable, 8d, input_petabyte);

                    }
                }
            }
        };
        input_petabit.addTextChangedListener(petabit);

        //byte
        final TextWatcher bytes = new TextWatcher() {
            public int previousCount = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                previousCount = count;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Writes arriving from other watchers find byte unfocused and stop here.
                if (input_byte.isFocused()) {
                    if (EditTextHelper.isEmpty(editable) || previousCount <= -1 || EditTextHelper.getCharAtEdittext(editable, -1, editable.toString().trim()) == '.' || !isNumber(DigitalStorageFragment.this, editable.toString().trim())) {

                        if (EditTextHelper.isEmpty(editable) || EditTextHelper.getCharAtEdittext(editable, -1, editable.toString().trim()) != '.') {
                            input_bit.getText().clear();
                            input_kilobit.getText().clear();
                            input_megabit.getText().clear();
                            input_gigabit.getText().clear();
                            input_terabit.getText().clear();
                            input_petabit.getText().clear();
                            input_kilobyte.getText().clear();
                            input_megabyte.getText().clear();
                            input_gigabyte.getText().clear();
                            input_terabyte.getText().clear();
                            input_petabyte.getText().clear();
                        }
                    } else {
                        // From bytes, bit is the one smaller unit, at 8 bits per byte. Every
                        // larger bit unit holds 1024^n / 8 bytes: 128 bytes per kilobit, 131072
                        // per megabit, up to 2^47 = 140737488355328 per petabit.
                        EditTextHelper.setMultiplied(editable, 8d, input_bit);
                        EditTextHelper.setDivided(editable, 128d, input_kilobit);
                        EditTextHelper.setDivided(editable, 131072d, input_megabit);
                        EditTextHelper.setDivided(editable, 134217728d, input_gigabit);
                        EditTextHelper.setDivided(editable, 137438953472d, input_terabit);
                        EditTextHelper.setDivided(editable, 140737488355328d, input_petabit);

                        // Within the byte column the factors are plain powers of 1024, from 1024
                        // bytes per kilobyte to 2^50 bytes per petabyte.
                        EditTextHelper.setDivided(editable, 1024d, input_kilobyte);
                        EditTextHelper.setDivided(editable, 1048576d, input_megabyte);
                        EditTextHelper.setDivided(editable, 1073741824d, input_gigabyte);
                        EditTextHelper.setDivided(editable, 1099511627776d, input_terabyte);
                        EditTextHelper.setDivided(editable, 1125899906842624d, input_petabyte);

                    }
                }
            }
        };
        input_byte.addTextChangedListener(bytes);

        //kilobyte
        final TextWatcher kilobyte = new TextWatcher() {
            public int previousCount = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                previousCount = count;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Writes arriving from other watchers find kilobyte unfocused and stop here.
                if (input_kilobyte.isFocused()) {
                    if (EditTextHelper.isEmpty(editable) || previousCount <= -1 || EditTextHelper.getCharAtEdittext(editable, -1, editable.toString().trim()) == '.' || !isNumber(DigitalStorageFragment.this, editable.toString().trim())) {

                        if (EditTextHelper.isEmpty(editable) || EditTextHelper.getCharAtEdittext(editable, -1, editable.toString().trim()) != '.') {
                            input_bit.getText().clear();
                            input_kilobit.getText().clear();
                            input_megabit.getText().clear();
                            input_gigabit.getText().clear();
                            input_terabit.getText().clear();
                            input_petabit.getText().clear();
                            input_byte.getText().clear();
                            input_megabyte.getText().clear();
                            input_gigabyte.getText().clear();
                            input_terabyte.getText().clear();
                            input_petabyte.getText().clear();
                        }
                    } else {
                        // A kilobyte holds 8192 bits and 8 kilobits, which go to setMultiplied. A
                        // megabit holds 2^20 / 2^13 = 128 kilobytes, and each bit unit above it
                        // holds a further 1024 times as many.
                        EditTextHelper.setMultiplied(editable, 8192d, input_bit);
                        EditTextHelper.setMultiplied(editable, 8d, input_kilobit);
                        EditTextHelper.setDivided(editable, 128d, input_megabit);
                        EditTextHelper.setDivided(editable, 131072d, input_gigabit);
                        EditTextHelper.setDivided(editable, 134217728d, input_terabit);
                        EditTextHelper.setDivided(editable, 137438953472d, input_petabit);

                        // 1024 bytes per kilobyte. Megabyte through petabyte hold 2^10 to 2^40
                        // kilobytes.
                        EditTextHelper.setMultiplied(editable, 1024d, input_byte);
                        EditTextHelper.setDivided(editable, 1024d, input_megabyte);
                        EditTextHelper.setDivided(editable, 1048576d, input_gigabyte);
                        EditTextHelper.setDivided(editable, 1073741824d, input_terabyte);
                        EditTextHelper.setDivided(editable, 1099511627776d, input_petabyte);

                    }
                }
            }
        };
        input_kilobyte.addTextChangedListener(kilobyte);

        //megabyte
        final TextWatcher megabyte = new TextWatcher() {
            public int previousCount = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                previousCount = count;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Writes arriving from other watchers find megabyte unfocused and stop here.
                if (input_megabyte.isFocused()) {
                    if (EditTextHelper.isEmpty(editable) || previousCount <= -1 || EditTextHelper.getCharAtEdittext(editable, -1, editable.toString().trim()) == '.' || !isNumber(DigitalStorageFragment.this, editable.toString().trim())) {

                        if (EditTextHelper.isEmpty(editable) || EditTextHelper.getCharAtEdittext(editable, -1, editable.toString().trim()) != '.') {
                            input_bit.getText().clear();
                            input_kilobit.getText().clear();
                            input_megabit.getText().clear();
                            input_gigabit.getText().clear();
                            input_terabit.getText().clear();
                            input_petabit.getText().clear();
                            input_byte.getText().clear();
                            input_kilobyte.getText().clear();
                            input_gigabyte.getText().clear();
                            input_terabyte.getText().clear();
                            input_petabyte.getText().clear();
                        }
                    } else {
                        // A megabyte is 2^23 = 8388608 bits, 8192 kilobits and 8 megabits.
                        // Gigabit, at 2^30 / 2^23 = 128 megabytes, is the first larger unit.
                        EditTextHelper.setMultiplied(editable, 8388608d, input_bit);
                        EditTextHelper.setMultiplied(editable, 8192d, input_kilobit);
                        EditTextHelper.setMultiplied(editable, 8d, input_megabit);
                        EditTextHelper.setDivided(editable, 128d, input_gigabit);
                        EditTextHelper.setDivided(editable, 131072d, input_terabit);
                        EditTextHelper.setDivided(editable, 134217728d, input_petabit);

                        // 1048576 bytes and 1024 kilobytes per megabyte go to setMultiplied.
                        // Gigabyte, terabyte and petabyte hold 1024, 1048576 and 1073741824
                        // megabytes.
                        EditTextHelper.setMultiplied(editable, 1048576d, input_byte);
                        EditTextHelper.setMultiplied(editable, 1024d, input_kilobyte);
                        EditTextHelper.setDivided(editable, 1024d, input_gigabyte);
                        EditTextHelper.setDivided(editable, 1048576d, input_terabyte);
                        EditTextHelper.setDivided(editable, 1073741824d, input_petabyte);

                    }
                }
            }
        };
        input_megabyte.addTextChangedListener(megabyte);

        //gigabyte
        final TextWatcher gigabyte = new TextWatcher() {
            public int previousCount = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                previousCount = count;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Writes arriving from other watchers find gigabyte unfocused and stop here.
                if (input_gigabyte.isFocused()) {
                    if (EditTextHelper.isEmpty(editable) || previousCount <= -1 || EditTextHelper.getCharAtEdittext(editable, -1, editable.toString().trim()) == '.' || !isNumber(DigitalStorageFragment.this, editable.toString().trim())) {

                        if (EditTextHelper.isEmpty(editable) || EditTextHelper.getCharAtEdittext(editable, -1, editable.toString().trim()) != '.') {
                            input_bit.getText().clear();
                            input_kilobit.getText().clear();
                            input_megabit.getText().clear();
                            input_gigabit.getText().clear();
                            input_terabit.getText().clear();
                            input_petabit.getText().clear();
                            input_byte.getText().clear();
                            input_kilobyte.getText().clear();
                            input_megabyte.getText().clear();
                            input_terabyte.getText().clear();
                            input_petabyte.getText().clear();
                        }
                    } else {
                        // 8589934592 = 2^33 = 8 × 2^30 bits per gigabyte, down to 8 gigabits.
                        // Terabit and petabit hold 128 and 131072 gigabytes.
                        EditTextHelper.setMultiplied(editable, 8589934592d, input_bit);
                        EditTextHelper.setMultiplied(editable, 8388608d, input_kilobit);
                        EditTextHelper.setMultiplied(editable, 8192d, input_megabit);
                        EditTextHelper.setMultiplied(editable, 8d, input_gigabit);
                        EditTextHelper.setDivided(editable, 128d, input_terabit);
                        EditTextHelper.setDivided(editable, 131072d, input_petabit);

                        // 2^30, 2^20 and 2^10 of byte, kilobyte and megabyte go to setMultiplied.
                        // Terabyte and petabyte hold 1024 and 1048576 gigabytes.
                        EditTextHelper.setMultiplied(editable, 1073741824d, input_byte);
                        EditTextHelper.setMultiplied(editable, 1048576d, input_kilobyte);
                        EditTextHelper.setMultiplied(editable, 1024d, input_megabyte);
                        EditTextHelper.setDivided(editable, 1024d, input_terabyte);
                        EditTextHelper.setDivided(editable, 1048576d, input_petabyte);

                    }
                }
            }
        };
        input_gigabyte.addTextChangedListener(gigabyte);

        //terabyte
        final TextWatcher terabyte = new TextWatcher() {
            public int previousCount = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                previousCount = count;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Writes arriving from other watchers find terabyte unfocused and stop here.
                if (input_terabyte.isFocused()) {
                    if (EditTextHelper.isEmpty(editable) || previousCount <= -1 || EditTextHelper.getCharAtEdittext(editable, -1, editable.toString().trim()) == '.' || !isNumber(DigitalStorageFragment.this, editable.toString().trim())) {

                        if (EditTextHelper.isEmpty(editable) || EditTextHelper.getCharAtEdittext(editable, -1, editable.toString().trim()) != '.') {
                            input_bit.getText().clear();
                            input_kilobit.getText().clear();
                            input_megabit.getText().clear();
                            input_gigabit.getText().clear();
                            input_terabit.getText().clear();
                            input_petabit.getText().clear();
                            input_byte.getText().clear();
                            input_kilobyte.getText().clear();
                            input_megabyte.getText().clear();
                            input_gigabyte.getText().clear();
                            input_petabyte.getText().clear();
                        }
                    } else {
                        // 8796093022208 = 2^43 bits per terabyte, dropping by 1024 per unit down
                        // to 8 terabits. A petabit is 2^50 / 2^43 = 128 terabytes, the only larger
                        // bit unit.
                        EditTextHelper.setMultiplied(editable, 8796093022208d, input_bit);
                        EditTextHelper.setMultiplied(editable, 8589934592d, input_kilobit);
                        EditTextHelper.setMultiplied(editable, 8388608d, input_megabit);
                        EditTextHelper.setMultiplied(editable, 8192d, input_gigabit);
                        EditTextHelper.setMultiplied(editable, 8d, input_terabit);
                        EditTextHelper.setDivided(editable, 128d, input_petabit);

                        // Only petabyte is larger than a terabyte in the byte column, at 1024
                        // terabytes. The four smaller units take 2^40 down to 1024.
                        EditTextHelper.setMultiplied(editable, 1099511627776d, input_byte);
                        EditTextHelper.setMultiplied(editable, 1073741824d, input_kilobyte);
                        EditTextHelper.setMultiplied(editable, 1048576d, input_megabyte);
                        EditTextHelper.setMultiplied(editable, 1024d, input_gigabyte);
                        EditTextHelper.setDivided(editable, 1024d, input_petabyte);

                    }
                }
            }
        };
        input_terabyte.addTextChangedListener(terabyte);

        //petabyte
        final TextWatcher petabyte = new TextWatcher() {
            public int previousCount = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                previousCount = count;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Writes arriving from other watchers find petabyte unfocused and stop here.
                if (input_petabyte.isFocused()) {
                    if (EditTextHelper.isEmpty(editable) || previousCount <= -1 || EditTextHelper.getCharAtEdittext(editable, -1, editable.toString().trim()) == '.' || !isNumber(DigitalStorageFragment.this, editable.toString().trim())) {

                        if (EditTextHelper.isEmpty(editable) || EditTextHelper.getCharAtEdittext(editable, -1, editable.toString().trim()) != '.') {
                            input_bit.getText().clear();
                            input_kilobit.getText().clear();
                            input_megabit.getText().clear();
                            input_gigabit.getText().clear();
                            input_terabit.getText().clear();
                            input_petabit.getText().clear();
                            input_byte.getText().clear();
                            input_kilobyte.getText().clear();
                            input_megabyte.getText().clear();
                            input_gigabyte.getText().clear();
                            input_terabyte.getText().clear();
                        }
                    } else {
                        // Petabyte is the largest unit in either column, so every target goes to
                        // setMultiplied. 2^53 = 9007199254740992 bits per petabyte descends by
                        // 1024 per step to 8 petabits.
                        EditTextHelper.setMultiplied(editable, 9007199254740992d, input_bit);
                        EditTextHelper.setMultiplied(editable, 8796093022208d, input_kilobit);
                        EditTextHelper.setMultiplied(editable, 8589934592d, input_megabit);
                        EditTextHelper.setMultiplied(editable, 8388608d, input_gigabit);
                        EditTextHelper.setMultiplied(editable, 8192d, input_terabit);
                        EditTextHelper.setMultiplied(editable, 8d, input_petabit);

                        // 2^50 bytes per petabyte, dividing by 1024 per unit down to 1024
                        // terabytes. No target is larger, so setDivided does not appear in this
                        // watcher.
                        EditTextHelper.setMultiplied(editable, 1125899906842624d, input_byte);
                        EditTextHelper.setMultiplied(editable, 1099511627776d, input_kilobyte);
                        EditTextHelper.setMultiplied(editable, 1073741824d, input_megabyte);
                        EditTextHelper.setMultiplied(editable, 1048576d, input_gigabyte);
                        EditTextHelper.setMultiplied(editable, 1024d, input_terabyte);

                    }
                }
            }
        };
        // The last of the twelve registrations. From here on, an edit to any field reaches its own
        // watcher.
        input_petabyte.addTextChangedListener(petabyte);
        // The returned root owns the twelve EditText views, and each view holds its watcher, so
        // the watchers live exactly as long as this view tree.
        return rootView;
    }
}
