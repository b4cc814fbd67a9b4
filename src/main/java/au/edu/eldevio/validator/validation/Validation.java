package au.edu.eldevio.validator.validation;

public interface Validation {

	/**
	 * Callers expect isValid true to pair with a blank message from getErrorMessage for the same
	 * value.
	 */
	public boolean isValid(String value);
	/**
	 * If no error message, returns blank.
	 * Else returns an error message.
	 */
	public String getErrorMessage(String value);
}
