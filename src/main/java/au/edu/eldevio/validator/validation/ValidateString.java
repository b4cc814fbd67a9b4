/*
 * Checks a value's length against a minimum and an optional maximum, where a maximum of 0 means no
 * upper limit.
 */
package au.edu.eldevio.validator.validation;

public class ValidateString implements Validation {
	private int minLength;
	private int maxLength;

	public ValidateString(int minLength) {
		this.minLength = minLength;
		this.maxLength = 0;
	}

	public ValidateString(int minLength, int maxLength) {
		this.minLength = minLength;
		this.maxLength = maxLength;
	}

	public boolean isValid(String value) {
		// Length counts untrimmed characters, so spaces count toward the minimum.
		if (maxLength == 0) {
			if (value.length() < minLength)
				return false;
		} else if (value.length() < minLength || value.length() > maxLength)
			return false;
		return true;
	}

	public String getErrorMessage(String value) {
		if (maxLength == 0) {
			// With minimum 3 and no maximum, "" gets the blank message and "ab" the at-least
			// message.
			if (value.length() < minLength)
				return value.length() == 0 ? "Field cannot be left blank."
						: "Must be at least " + minLength + " characters long.";
		}
		else if(!(value.length() >= minLength && value.length() <= maxLength)) {
			// Once a maximum is set even an empty value gets this range message: minimum 2,
			// maximum 5 fails "abcdef" with "Must be between 2 and 5 characters long."
			return "Must be between " + minLength + " and " + maxLength + " characters long.";
		}
		return "";
	}
}
