/*
 * Reads an XML rule list from a stream and registers one validation per rule on the given
 * Validator. Each "validation" element supplies a field name and a type, and the type chooses
 * which add method is called and which child values are read as its limits or nullable flag. Rules
 * are applied in document order, so a later rule for the same field replaces an earlier one, and
 * rules registered before a failure stay on the Validator when load throws.
 */
package au.edu.eldevio.validator;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class LoadValidations {

	/**
	 * Any parse error, missing tag or unparsable number ends the load and is rethrown as
	 * IOException; the Throwable catch also covers NumberFormatException and NullPointerException
	 * from the helpers.
	 */
	public void load(Validator validator, InputStream in) throws IOException {
		try {
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
					.newInstance();
			// Do not resolve external entities or DTDs
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			docBuilderFactory.setExpandEntityReferences(false);
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			Document doc = docBuilder.parse(in);

			// Normalizing merges adjacent text nodes, so the helpers can read a tag's whole text
			// from its first child node.
			doc.getDocumentElement().normalize();
			NodeList validations = doc.getElementsByTagName("validation");
			for (int i = 0; i < validations.getLength(); i++) {
				Node node = validations.item(i);
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					String fieldName = getElementTagString((Element) node,
							"field");
					
					String fieldType = getElementTagString((Element) node,
							"type");
					// Type names compare case-insensitively, so "STRING" also picks the length
					// rule; an empty or unknown type falls through to the skip message.
					if (fieldType.equalsIgnoreCase("string")) {
						validator.addStringValidation(fieldName, getElementTagInt((Element) node,
							"min_length"), getElementTagInt((Element) node,
								"max_length"));
					} else if (fieldType.equalsIgnoreCase("number")) {
						validator.addNumberValidation(fieldName, getElementTagInt((Element) node,
							"min_value"), getElementTagInt((Element) node,
								"max_value"));
					} else if (fieldType.equalsIgnoreCase("url")) {
						validator.addUrlValidation(fieldName, getElementTagBoolean((Element) node,
							"nullable"));
					} else if (fieldType.equalsIgnoreCase("phone")) {
						validator.addPhoneValidation(fieldName, getElementTagBoolean((Element) node,
							"nullable"));
					} else if (fieldType.equalsIgnoreCase("email")) {
						validator.addEmailValidation(fieldName, getElementTagBoolean((Element) node,
								"nullable"));
					} else if (fieldType.equalsIgnoreCase("username")) {
						validator.addUsernameValidation(fieldName);
					} else
						System.out.println("Skipping unknown type '"
								+ fieldType + "' on field '" + fieldName
								+ "'.");
				}
			}

		} catch (SAXParseException err) {
			throw new IOException("Couldnt read XML file.  At line "
					+ err.getLineNumber() + ", uri " + err.getSystemId() + " "
					+ err.getMessage());
		} catch (SAXException e) {
			Exception x = e.getException();
			throw new IOException((x == null) ? e.toString() : x.toString());
		} catch (Throwable t) {
			t.printStackTrace();
			throw new IOException(t.toString());
		}
	}

	/**
	 * Takes the first descendant with this tag and parses its trimmed text; a missing or empty tag
	 * throws NullPointerException and text such as "5x" throws NumberFormatException, both turned
	 * into IOException by load.
	 */
	private int getElementTagInt(Element e, String tag) {
		NodeList tagList = e.getElementsByTagName(tag);
		Element tagElement = (Element) tagList.item(0);
		NodeList children = tagElement.getChildNodes();
		return Integer.parseInt(children.item(0).getNodeValue()
				.trim());
	}

	/**
	 * An empty tag yields "" instead of throwing, but a missing tag still throws because
	 * tagElement is null.
	 */
	private String getElementTagString(Element e, String tag) {
		NodeList tagList = e.getElementsByTagName(tag);
		Element tagElement = (Element) tagList.item(0);
		NodeList children = tagElement.getChildNodes();
		Node contents = children.item(0);
		if (contents == null) {
			return "";
		}
		String value = contents.getNodeValue();
		if (value == null) {
			return "";
		}
		return value.trim();
	}

	/**
	 * A missing tag gives false and only the exact trimmed text "true" gives true, so "TRUE" or
	 * "yes" read as false; an empty tag throws.
	 */
	private boolean getElementTagBoolean(Element e, String tag) {
		NodeList tagList = e.getElementsByTagName(tag);
		if (tagList == null) {
			return false;
		}
		Element tagElement = (Element) tagList.item(0);
		if (tagElement == null) {
			return false;
		}
		NodeList children = tagElement.getChildNodes();
		return (children.item(0).getNodeValue().trim()
				.equals("true"));
	}
}
