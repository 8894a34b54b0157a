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

public class TemperatureFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_temperature, container, false);

		final EditText input_celsius = rootView.findViewById(R.id.input_celsius);
		final EditText input_fahrenheit = rootView.findViewById(R.id.input_fahrenheit);
		final EditText input_kelvin = rootView.findViewById(R.id.input_kelvin);

		input_celsius.addTextChangedListener(new TextWatcher() {
			int lastLength = 0;
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				lastLength = count;
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (input_celsius.isFocused()) {
					if (!EditTextHelper.isEmpty(s) && lastLength > -1 && EditTextHelper.charAt(s, -1, s.toString().trim())!='.' && isNumeric(TemperatureFragment.this, s.toString().trim())) {
						double c = Double.parseDouble(s.toString());
						double f = 1.8 * c + 32;
						double k = c + 273.15;
						input_fahrenheit.setText(String.valueOf(f));
						input_kelvin.setText(String.valueOf(k));
					} else if (EditTextHelper.isEmpty(s) || EditTextHelper.charAt(s, -1, s.toString().trim()) != '.') {
						input_fahrenheit.getText().clear();
						input_kelvin.getText().clear();
					}
				}
			}
		});

		input_fahrenheit.addTextChangedListener(new TextWatcher() {
			int lastLength = 0;
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				lastLength = count;
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (input_fahrenheit.isFocused()) {
					if (!EditTextHelper.isEmpty(s) && lastLength > -1 && EditTextHelper.charAt(s, -1, s.toString().trim())!='.' && isNumeric(TemperatureFragment.this, s.toString().trim())) {
						double f = Double.parseDouble(s.toString());
						double c = (f-32) * 5/9;
						double k = (f-32) * ((double) 5/9) + 273.15;
						input_celsius.setText(String.valueOf(c));
						input_kelvin.setText(String.valueOf(k));
					} else if (EditTextHelper.isEmpty(s) || EditTextHelper.charAt(s, -1, s.toString().trim()) != '.') {
						input_celsius.getText().clear();
						input_kelvin.getText().clear();
					}
				}
			}
		});

		input_kelvin.addTextChangedListener(new TextWatcher() {
			int lastLength = 0;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				lastLength = count;
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (input_kelvin.isFocused()) {
					if (!EditTextHelper.isEmpty(s) && lastLength > -1 && EditTextHelper.charAt(s, -1, s.toString().trim())!='.' && isNumeric(TemperatureFragment.this, s.toString().trim())) {
						double k = Double.parseDouble(s.toString());
						double c = k - 273.15;
						double f = 9*k/5 - 459.67;
						input_celsius.setText(String.valueOf(c));
						input_fahrenheit.setText(String.valueOf(f));
					} else if (EditTextHelper.isEmpty(s) || EditTextHelper.charAt(s, -1, s.toString().trim()) != '.') {
						input_celsius.getText().clear();
						input_fahrenheit.getText().clear();
					}
				}
			}
		});
		return rootView;
	}

	// True when the text parses as a double
	public static boolean isNumeric(TemperatureFragment fragment, String s) {
		boolean numeric = false;
		try {
			Double.parseDouble(s);
			numeric = true;
		} catch (NumberFormatException e) {
		}
		return numeric;
	}
}
