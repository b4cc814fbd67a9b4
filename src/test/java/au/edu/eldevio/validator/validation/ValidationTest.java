/*
 * Tests each Validation subclass directly through check. check requires that getErrorMessage
 * returns the expected text and that isValid is true exactly when that text is empty. The cases
 * pin down boundaries, blank handling and the exact message each rule gives.
 */
package au.edu.eldevio.validator.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ValidationTest {

	/** Asserts the message, and that isValid agrees with it being blank. */
	private static void check(Validation v, String value, String message) {
		assertEquals(message, v.getErrorMessage(value));
		// The value doubles as the assertion message, so a failure names the input that caused it.
		assertEquals(message.isEmpty(), v.isValid(value), value);
	}

	@Test
	void stringLength() {
		ValidateString v = new ValidateString(2, 4);
		check(v, "ab", "");
		check(v, "abcd", "");
		// Both limits are inclusive: lengths 2 and 4 pass, 1 and 5 fail.
		check(v, "a", "Must be between 2 and 4 characters long.");
		check(v, "abcde", "Must be between 2 and 4 characters long.");
		ValidateString noMax = new ValidateString(3);
		check(noMax, "abcdefghijk", "");
		check(noMax, "ab", "Must be at least 3 characters long.");
		// An empty value gets the blank message, not the "at least" message.
		check(noMax, "", "Field cannot be left blank.");
	}

	@Test
	void numberRange() {
		ValidateNumber v = new ValidateNumber(1, 10);
		check(v, "10.0", "");
		// Surrounding spaces are accepted, and "10.0" counts as equal to the upper limit 10.
		check(v, " 1 ", "");
		check(v, "10.5", "Expecting a number between 1 and 10");
		check(v, "ten", "Expecting a numeric value.");
		// "NaN" is accepted as numeric but falls outside the range, so it gets the range message.
		check(v, "NaN", "Expecting a number between 1 and 10");
	}

	@Test
	void url() {
		check(new ValidateUrl(false), "http://example.com/a", "");
		check(new ValidateUrl(false), "example.com", "This URL is not a valid web site url.");
		check(new ValidateUrl(false), "", "This URL is not a valid web site url.");
		check(new ValidateUrl(true), "", "");
	}

	@Test
	void phone() {
		ValidatePhone v = new ValidatePhone(false);
		check(v, "+61 (3) 9000", "");
		// A hyphen is outside the allowed characters, so this number fails.
		check(v, "9000-1234", "Phone numbers may only contain numbers, spaces, parenthesis and +.");
		check(v, "   ", "A phone number must be entered in this field.");
		check(new ValidatePhone(true), "   ", "");
	}

	@Test
	void email() {
		ValidateEmail v = new ValidateEmail(false);
		check(v, "jane.doe@example.com", "");
		check(v, "j_smith+news@mail.example.com.au", "");
		// The message for one bad address serves as the expected text for every bad case below, so
		// all formatting failures share one message.
		String message = new ValidateEmail().getErrorMessage("jane");
		assertEquals(true, message.startsWith("Email addresses must"), message);
		for (String bad : new String[] { "jane@", "@example.com", "jane@@example.com", "jane doe@example.com", "jane@example" })
			check(v, bad, message);
		check(v, " ", "An email address must be entered in this field.");
		check(new ValidateEmail(true), " ", "");
	}

	@Test
	void username() {
		ValidateUsername v = new ValidateUsername();
		check(v, "j.doe-1_x", "");
		String message = "Usernames must start with a letter and contain only letters, numbers, and '.' or '_' or '-'.";
		// A single letter fails, as does a leading digit.
		check(v, "j", message);
		check(v, "1jane", message);
	}

	@Test
	void patternMatchesTheWholeValue() {
		ValidatePattern v = new ValidatePattern("[a-c]+");
		check(v, "abc", "");
		// The whole value must match the pattern, so one extra character fails.
		check(v, "abcd", "This field does not match the acceptable range of values.");
	}
}
