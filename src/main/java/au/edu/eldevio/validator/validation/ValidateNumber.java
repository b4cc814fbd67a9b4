/*
 * Accepts text that parses as a number lying within inclusive integer bounds.
 */
package au.edu.eldevio.validator.validation;

public class ValidateNumber implements Validation {

	private int minValue;
	private int maxValue;

	/**
	 * minValue stays 0, so the accepted range is 0 to maxValue.
	 */
	public ValidateNumber(int maxValue) {
		this.maxValue = maxValue;
	}

	public ValidateNumber(int minValue, int maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	public boolean isValid(String value) {
		double number;
		try {
			// Parsing as double accepts fractions and exponents: with bounds 1 and 10, "1e1" is
			// 10.0 and passes while "10.5" fails the range test. A null value throws inside the
			// try and counts as invalid.
			number = Double.parseDouble(value.trim());
		} catch (Exception e) {
			return false;
		}

		if (!(number >= minValue && number <= maxValue)) {
			return false;
		}
		return true;
	}

	public String getErrorMessage(String value) {
		double number;
		try {
			number = Double.parseDouble(value.trim());
		} catch (Exception e) {
			return "Expecting a numeric value.";
		}

		if (!(number >= minValue && number <= maxValue)) {
			return "Expecting a number between " + minValue + " and " + maxValue;
		}
		
		return "";
	}

}
