/*
 * Holds one validation per form field name and turns a failed check into an HTML list item. Rules
 * are added through the add methods or loaded from an XML stream by the second constructor, and
 * each add replaces any rule already stored for that field.
 */
package au.edu.eldevio.validator;

import au.edu.eldevio.validator.validation.ValidateEmail;
import au.edu.eldevio.validator.validation.ValidateNumber;
import au.edu.eldevio.validator.validation.ValidatePhone;
import au.edu.eldevio.validator.validation.ValidateString;
import au.edu.eldevio.validator.validation.ValidateUrl;
import au.edu.eldevio.validator.validation.ValidateUsername;
import au.edu.eldevio.validator.validation.Validation;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Map;

public class Validator {
	/**
	 * Keyed by field name; a Hashtable rejects null keys and values with NullPointerException.
	 */
	public Map<String, Validation> validations = new Hashtable<String, Validation>();

	public Validator() {};
	
	/**
	 * The load runs inside the constructor, so a malformed stream makes construction fail with
	 * IOException.
	 */
	public Validator(InputStream in) throws IOException {
		LoadValidations loader = new LoadValidations();
		loader.load(this, in);
	}

	public void addPhoneValidation(String fieldName, boolean nullable) {
		validations.put(fieldName, new ValidatePhone(nullable));
	}

	public void addEmailValidation(String fieldName, boolean nullable) {
		validations.put(fieldName, new ValidateEmail(nullable));
	}

	public void addUsernameValidation(String fieldName) {
		validations.put(fieldName, new ValidateUsername());
	}

	public void addUrlValidation(String fieldName, boolean nullable) {
		validations.put(fieldName, new ValidateUrl(nullable));
	}

	public void addStringValidation(String fieldName, int minLength,
			int maxLength) {
		validations.put(fieldName, new ValidateString(minLength, maxLength));
	}

	public void addNumberValidation(String fieldName, int minValue, int maxValue) {
		validations.put(fieldName, new ValidateNumber(minValue, maxValue));
	}

	public boolean hasValidation(String fieldName) {
		return validations.containsKey(fieldName);
	}
	
	/**
	 * Returns a error message if there was a problem.
	 * If no problem, returns blank string;
	 */
	public String checkField(String fieldName, String fieldContent)
	{
		Validation validation = validations.get(fieldName);
		// A field with no rule passes.
		if (validation == null) return "";
		if (validation.isValid(fieldContent)) return "";
		// For field "first_name" with a minimum length of 3 and content "ab", this gives
		// "<li>Problem with first name. Must be at least 3 characters long.</li>".
		return "<li>Problem with " + makeEnglish(fieldName) + ". " + validation.getErrorMessage(fieldContent) + "</li>";
	}

	private String makeEnglish(String name) {
		return name.replace('_', ' ');
	}
	
}
