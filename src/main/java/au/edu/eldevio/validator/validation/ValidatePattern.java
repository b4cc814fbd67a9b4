/*
 * Accepts values that match a regular expression compiled once at construction.
 */
package au.edu.eldevio.validator.validation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidatePattern implements Validation {
	private Pattern pattern;

	public ValidatePattern(String patternString) {
		// An invalid expression throws PatternSyntaxException here.
		pattern = Pattern.compile(patternString);
	}

	public boolean isValid(String value) {
		// matches() needs the whole value to fit the pattern, not just a substring.
		Matcher m = pattern.matcher(value);
		return m.matches();
	}

	public String getErrorMessage(String value) {
		Matcher m = pattern.matcher(value);
		if (!m.matches())
			return "This field does not match the acceptable range of values.";
		return "";
	}

}
