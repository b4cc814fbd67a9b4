/*
 * Accepts values that java.net.URL can parse, with an empty value allowed when nullable.
 */
package au.edu.eldevio.validator.validation;

import java.net.MalformedURLException;
import java.net.URL;

public class ValidateUrl implements Validation{

	private boolean nullable = false;
	
	public ValidateUrl(boolean nullable)
	{
		this.nullable = nullable;
	}
	public boolean isValid(String value) {
		// Only an exactly empty value is let through, since whitespace is not trimmed here, so "
		// " goes on to URL parsing.
		if (nullable && value.length() == 0)
			return true;
		try {
			// The URL constructor rejects text with no protocol or an unknown one.
			new URL(value);
			return true;
		} catch (MalformedURLException e) {
			return false;
		}
	}

	public String getErrorMessage(String value) {
		if (nullable && value.length() == 0)
			return "";
		try {
			new URL(value);
			return "";
		} catch (MalformedURLException e) {
			return "This URL is not a valid web site url.";
		}
	}

}
