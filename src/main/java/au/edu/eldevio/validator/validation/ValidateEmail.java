/*
 * Checks an email address by delegating to EmailAddress, letting a blank value pass when nullable.
 */
package au.edu.eldevio.validator.validation;

public class ValidateEmail implements Validation {

	private boolean nullable;
	
	/**
	 * Leaves nullable false, so blank values are rejected.
	 */
	public ValidateEmail()
	{
	}
	public ValidateEmail(boolean nullable)
	{
		this.nullable = nullable;
	}
	public boolean isValid(String value) {
		if (nullable && value.trim().length() == 0)
			return true;
		EmailAddress email = new EmailAddress();
		return email.isValid(value);
	}

	public String getErrorMessage(String value) {
		if (nullable && value.trim().length() == 0)
			return "";
		// Gives its own message for a blank value before EmailAddress is consulted.
		if (value.trim().length() == 0)
			return "An email address must be entered in this field.";
		EmailAddress email = new EmailAddress();
		if (!email.isValid(value))
			return email.getError();
		return "";
	}

}
