/*
 * Loads validation rules from the XML file named by the first argument, then checks a fixed sample
 * form against them and prints each field, its value and the message returned.
 */
import au.edu.eldevio.validator.Validator;

import java.io.FileInputStream;
import java.io.InputStream;

public class Example {
	public static void main(String[] args) throws Exception {
		Validator validator;
		try (InputStream in = new FileInputStream(args[0])) {
			validator = new Validator(in);
		}
		String[][] form = { { "first_name", "Jane" }, { "age", "12" }, { "web_site", "" },
				{ "phone", "9000-1234" }, { "email", "jane@example" }, { "username", "jane.doe" } };
		for (String[] field : form)
			System.out.println(field[0] + " = '" + field[1] + "': '" + validator.checkField(field[0], field[1]) + "'");
	}
}
