/*
 * Accepts usernames that begin with a letter followed by at least one letter, digit, '_', '-' or
 * '.'.
 */
package au.edu.eldevio.validator.validation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidateUsername implements Validation {

	private Pattern pattern;

	public ValidateUsername() {
		// The '+' makes the minimum length two, so "a" fails while "a1" passes; the whole value
		// must match.
		this.pattern = Pattern.compile("[a-zA-Z][\\w\\-\\.\\_]+");
	}

	public boolean isValid(String value) {
		Matcher m = pattern.matcher(value);
		return m.matches();
	}

	public String getErrorMessage(String value) {
		Matcher m = pattern.matcher(value);
		if (!m.matches())
			return "Usernames must start with a letter and contain only letters, numbers, and '.' or '_' or '-'.";
		return "";
	}
}
