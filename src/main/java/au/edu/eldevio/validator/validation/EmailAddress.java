/*
 * Each instance compiles the pattern once and keeps the message from its most recent isValid call
 * in a field, so getError reports only the latest check.
 */
package au.edu.eldevio.validator.validation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks a plain email address, as given: one '@', a local part of letters, numbers and
 * '.' '_' '%' '+' '-', and a domain of two or more dot-separated labels of letters, numbers
 * and '-'. getError says what was wrong after isValid returned false.
 */
public class EmailAddress {

	private Pattern pattern;
	private String error = "";

	public EmailAddress() {
		pattern = Pattern.compile("[a-zA-Z0-9\\.\\_%\\+\\-]+@[a-zA-Z0-9\\-]+(\\.[a-zA-Z0-9\\-]+)+");
	}

	public boolean isValid(String address) {
		Matcher m = pattern.matcher(address);
		if (m.matches()) {
			// Clearing the message on success keeps getError from returning text left over from an
			// earlier failed address.
			error = "";
			return true;
		}
		error = "Email addresses must look like name@example.com, with only letters, numbers, '.', '_', '%', '+' or '-' before the '@'.";
		return false;
	}

	public String getError() {
		return error;
	}
}
