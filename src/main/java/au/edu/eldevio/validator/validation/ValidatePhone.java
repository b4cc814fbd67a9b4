/*
 * Accepts phone numbers made of an optional leading '+' followed by digits, spaces and
 * parentheses, with blank values allowed only when nullable.
 */
package au.edu.eldevio.validator.validation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidatePhone implements Validation {
	private Pattern pattern;
	private boolean nullable;

	/**
	 * Leaves nullable false, so blank values are rejected.
	 */
	public ValidatePhone() {
		// The whole value must match, so "(02) 123" passes while "02-123" fails on the hyphen; a
		// '+' is allowed only as the first character.
		pattern = Pattern.compile("\\+?[\\d \\(\\)]+");
	}
	public ValidatePhone(boolean nullable) {
		this.nullable = nullable;
		pattern = Pattern.compile("\\+?[\\d \\(\\)]+");
	}

	/**
	 * A whitespace-only value passes exactly when nullable, before the pattern is tried.
	 */
	public boolean isValid(String value) {
		if (value.trim().length() == 0)
			return nullable;
		Matcher m = pattern.matcher(value);
		return m.matches();
	}

	public String getErrorMessage(String value) {
		if (nullable && value.trim().length() == 0)
			return "";
		if (value.trim().length() == 0)
			return "A phone number must be entered in this field.";
		
		Matcher m = pattern.matcher(value);
		if (!m.matches())
			return "Phone numbers may only contain numbers, spaces, parenthesis and +.";
		return "";
	}

}
