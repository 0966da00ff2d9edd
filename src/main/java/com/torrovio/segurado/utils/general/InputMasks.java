/*
 * Input formatting for document, phone, landline, process and CEP fields. Watchers rewrite an
 * EditText's text to fit '#' patterns, where each '#' takes one digit and other characters are
 * literal separators. The reset variants clear an EditTextChange's existing watchers before adding
 * a new pattern watcher, so masks do not stack. applyMask formats a plain string without touching
 * any view.
 */
package com.torrovio.segurado.utils.general;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public class InputMasks {

	public static String removeFormatting(String formated) {
		// Strips the characters in the class, such as dots, spaces and parentheses; a null
		// argument throws NullPointerException.
		return formated.replaceAll("[.' '-(-)]", "");
	}
	
	public static void applyCpfCnpjMask(final EditText editText) {
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.addTextChangedListener(new TextWatcher() {
			boolean isUpdating;

			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// setText below re-enters afterTextChanged; this flag stops that nested call from
				// reformatting again.
				if (isUpdating) {
					return;
				}

				String unmasked = MaskUtils.stripMaskChars(editable.toString());

				String mask = "###.###.###-##";
				// Up to 11 digits use the 11-digit pattern; a 12th digit switches to the 14-digit
				// one, e.g. "123456789012" becomes "12.345.678/9012".
				if (unmasked.length() > 11) {
					mask = "##.###.###/####-##";
				}

				StringBuilder stringBuilder = new StringBuilder();

				char[] localStringBuilder = mask.toCharArray();
				int unmaskedIdx = 0;
				for (char c : localStringBuilder) {
					if (c == '#') {
						// Literal separators are added only when a digit follows, so "1234" gives
						// "123.4" and "123" gives "123".
						if (unmaskedIdx >= unmasked.length()) {
							break;
						}
						stringBuilder.append(unmasked.charAt(unmaskedIdx));
						unmaskedIdx++;
					} else if (unmaskedIdx < unmasked.length())
						stringBuilder.append(c);
				}

				isUpdating = true;
				editText.setText(stringBuilder.toString());
				// Puts the cursor at the end, because setText would otherwise leave it at the
				// start.
				editText.setSelection(stringBuilder.length());
				isUpdating = false;
			}
		});
	}

	public static TextWatcher createMaskWatcher(EditText mPhoneView) {
		return new PhoneMaskWatcher(new WeakReference<>(mPhoneView));
	}

	public static String applyMask(String mask, String value) {
		StringBuilder builder = new StringBuilder();

		char[] maskCharacters = mask.toCharArray();
		int unmaskedIdx = 0;
		for (char c : maskCharacters) {
			if (c == '#') {

				try {
					// When value runs out, charAt throws and the loop stops, but a literal that
					// comes just before is already appended: "#####-###" with "12345" gives
					// "12345-".
					builder.append(value.charAt(unmaskedIdx));
					unmaskedIdx++;
				} catch (Exception e) {
					break;
				}
			} else
				builder.append(c);
		}

		return builder.toString();
	}

	public static void addMaskWatcher(EditText editText) {
		editText.addTextChangedListener(new PhoneMaskWatcher(new WeakReference<>(editText)));
	}

	public static void applyPhoneMask(EditText editText) {
		editText.setInputType(InputType.TYPE_CLASS_PHONE);
		// Eleven digits as two-digit area code plus nine-digit number, e.g. "11987654321" becomes
		// "(11) 98765-4321".
		editText.addTextChangedListener(MaskUtils.createPatternWatcher("(##) #####-####", editText));
	}

	public static void applyLandlineMask(EditText editText) {

		editText.addTextChangedListener(MaskUtils.createPatternWatcher("#######", editText));
	}

	public static void resetAndApplyLandlineMask(EditTextChange editTextChange) {

		// Earlier watchers are removed first, so the old pattern does not keep reformatting
		// alongside the new one.
		editTextChange.clearTextWatchers();
		editTextChange.addTextChangedListener(MaskUtils.createPatternWatcher("#######", editTextChange));
	}

	public static void resetAndApplyProcessMask(EditTextChange editTextChange) {

		editTextChange.clearTextWatchers();
		editTextChange.addTextChangedListener(MaskUtils.createPatternWatcher("##.###.###.######", editTextChange));
	}

	public static void resetAndApplyCepMask(EditTextChange editTextChange) {

		editTextChange.clearTextWatchers();
		editTextChange.addTextChangedListener(MaskUtils.createPatternWatcher("#####-###", editTextChange));
	}
}
