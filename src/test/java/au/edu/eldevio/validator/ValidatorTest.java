/*
 * Tests Validator built two ways: from an XML stream that load wraps in a validations root, and
 * from add...Validation calls. Each test checks the text checkField returns. On failure this is an
 * HTML list item that names the field with underscores shown as spaces, followed by the rule's
 * message. It is an empty string when the value passes or the field has no rule. Badly formed or
 * incomplete rule XML must surface as IOException.
 */
package au.edu.eldevio.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class ValidatorTest {

	/**
	 * Wraps the rule elements in the validations root and encodes them as UTF-8 bytes, so each
	 * test writes only the rules it needs.
	 */
	private static Validator load(String rules) throws IOException {
		return new Validator(new ByteArrayInputStream(("<validations>" + rules + "</validations>")
				.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * more carries the type-specific children, such as length or value limits or nullable, and may
	 * be empty.
	 */
	private static String rule(String field, String type, String more) {
		return "<validation><field>" + field + "</field><type>" + type + "</type>" + more + "</validation>";
	}

	@Test
	void loadsOneRuleOfEachTypeFromXml() throws IOException {
		// The name rule sits inside a group element and is still loaded, as the length check on it
		// shows.
		Validator v = load("<group>" + rule("name", "string", "<min_length>2</min_length><max_length>5</max_length>")
				+ "</group>" + rule("age", "number", "<min_value>1</min_value><max_value>10</max_value>")
				+ rule("site", "url", "<nullable>true</nullable>") + rule("phone", "phone", "")
				+ rule("email", "email", "<nullable>false</nullable>") + rule("user", "username", ""));
		assertEquals("<li>Problem with name. Must be between 2 and 5 characters long.</li>", v.checkField("name", "abcdef"));
		assertEquals("<li>Problem with age. Expecting a number between 1 and 10</li>", v.checkField("age", "11"));
		// site is nullable, so a blank value passes, while email sets nullable false and rejects a
		// blank value.
		assertEquals("", v.checkField("site", ""));
		assertEquals("<li>Problem with phone. A phone number must be entered in this field.</li>", v.checkField("phone", ""));
		assertEquals("<li>Problem with email. An email address must be entered in this field.</li>", v.checkField("email", ""));
		assertEquals("", v.checkField("user", "jane"));
	}

	@Test
	void skipsUnknownTypesReplacesEarlierRulesAndIgnoresTypeCase() throws IOException {
		// "colour" is no known type, so age gets no rule. The later String rule for name replaces
		// the USERNAME one, and "1" passing proves it, since usernames must start with a letter.
		Validator v = load(rule("age", "colour", "") + rule("name", "USERNAME", "")
				+ rule("name", "String", "<min_length>1</min_length><max_length>3</max_length>"));
		assertFalse(v.hasValidation("age"));
		assertEquals("", v.checkField("name", "1"));
		assertEquals("<li>Problem with name. Must be between 1 and 3 characters long.</li>", v.checkField("name", "abcd"));
	}

	@Test
	void badXmlComesOutAsIOException() {
		// Failure cases: a string rule with only min_length, a non-numeric min_value and a
		// truncated document.
		assertThrows(IOException.class, () -> load(rule("name", "string", "<min_length>1</min_length>")));
		assertThrows(IOException.class, () -> load(rule("age", "number", "<min_value>one</min_value><max_value>2</max_value>")));
		assertThrows(IOException.class, () -> load("<validation><field>name"));
	}

	@Test
	void addsRulesInCode() {
		Validator v = new Validator();
		v.addStringValidation("name", 1, 5);
		v.addNumberValidation("age", 0, 120);
		v.addUrlValidation("site", false);
		v.addPhoneValidation("phone", true);
		v.addEmailValidation("email", true);
		v.addUsernameValidation("user");
		for (String field : new String[] { "name", "age", "site", "phone", "email", "user" })
			assertTrue(v.hasValidation(field));
		assertFalse(v.hasValidation("other"));
		// A non-numeric value gets its own message rather than the range message.
		assertEquals("<li>Problem with age. Expecting a numeric value.</li>", v.checkField("age", "old"));
	}

	@Test
	void checkFieldGivesAnEnglishListItemOrBlank() {
		Validator v = new Validator();
		v.addStringValidation("first_name", 1, 5);
		assertEquals("<li>Problem with first name. Must be between 1 and 5 characters long.</li>", v.checkField("first_name", ""));
		assertEquals("", v.checkField("first_name", "Jane"));
		// A field with no rule always gives an empty string, even when blank.
		assertEquals("", v.checkField("last_name", ""));
	}

	@Test
	void blankPhoneIsAnErrorUnlessNullable() {
		Validator v = new Validator();
		v.addPhoneValidation("phone", false);
		v.addPhoneValidation("work_phone", true);
		// Whitespace-only input counts as blank.
		assertEquals("<li>Problem with phone. A phone number must be entered in this field.</li>", v.checkField("phone", "   "));
		assertEquals("", v.checkField("work_phone", "   "));
	}
}
