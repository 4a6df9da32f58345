/*
 * Checks one form value against the constraint parsed from an XML schema for its field name,
 * throwing a specific InvalidDataException subtype for the first rule it breaks. getInstance
 * caches one Validator per schema URI, each keeping the constraint map of its SchemaParser.
 * checkValid applies the use rule, then the type test, allowed values, numeric bounds and lengths,
 * in that order.
 */
package org.solvelor.application.framework.component.xml.validation;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvelor.application.framework.util.FormUtil;

public class Validator
	{
		/**
		 * Created on the first getInstance call and keyed by schema URI; only touched inside the
		 * synchronized getInstance.
		 */
		private static Map instances=null;
		/**
		 * Field name to Constraint, read once from the parser in the constructor.
		 */
		private Map constraints;
		private SchemaParser parser;

		private Validator(String schemaURI)throws IOException
		{
			parser = new SchemaParser(schemaURI);
			constraints = parser.getConstraints();
		}

		/**
		 * gets an instance of the validator
		 * there is only one Validator object per schema URI
		 */
		public synchronized static Validator getInstance(final String schemaURI)throws IOException
		{
			// Synchronization makes lookup and put one step, so two threads asking for the same
			// new URI share one instance; if the constructor throws IOException nothing is cached
			// and the next call tries again.
			if(instances!=null)
			{
				if(instances.containsKey(schemaURI))
				{
					return (Validator)instances.get(schemaURI);
				}
				else
				{
					Validator validator = new Validator(schemaURI);
					instances.put(schemaURI,validator);
					return validator;
				}
			}
			else
			{
				instances = new HashMap();
				Validator validator = new Validator(schemaURI);
				instances.put(schemaURI,validator);
				return validator;
			}		}
	
	/**
	 * @return the schema parser of this validator
	 */
		public SchemaParser getParser()
		{
			return parser;
		}

		/**
		 * checks that the data matches the constraints associated with
		 * the field named by constraintName
		 *
		 * @param constraintName name of the field of which data is one of the values
		 * @param data the data to be checked
		 * @throws InvalidDataException if the data does not meet required criteria
		 */
		public void checkValid(final String constraintName, final String data) throws InvalidDataException
		{
			// A field with no constraint is accepted after printing a notice.
			Object o = constraints.get(constraintName);
			if(o==null)
			{
				System.out.println("No constraint found for " + constraintName);
				return;
			}

			Constraint constraint = (Constraint)o;
			// A prohibited field must be blank and gets no further checks; a blank optional field
			// is accepted; any other use value falls through to the checks below.
			String useMethod = constraint.getUseMethod();

			// Deal with 'use' first
			if(useMethod.equals("required"))
			{
				if(FormUtil.isWhitespace(data))
				{
					throw new WhitespaceDataException();
				}
			}
			else if(useMethod.equals("prohibited"))
			{
				if(!FormUtil.isWhitespace(data))
				{
					throw new DisWhitespaceDataException();
				}
				return;
			}
			else if(useMethod.equals("optional"))
			{
				if(FormUtil.isWhitespace(data))
				{
					return;
				}
			}

			try
				{
					// Unknown type names pass; a failed parse surfaces as the int, float or date
					// subtype carrying the parse error text.
					correctDataType(data,constraint.getDataType());
				}
				catch(IncorrectDataTypeException idte)
				{
					throw idte;
				}

				// checking if it is an allowed value
				if(constraint.hasAllowedValues())
				{
					List allowedValues = constraint.getAllowedValues();
					// Exact, case-sensitive match against the listed strings.
					if(!allowedValues.contains(data))
					{
						throw new DisallowedValueException();
					}
				}



				try
				{
					// Only a field with a numeric bound is read as a number.
					boolean bounded = constraint.hasMinExclusive() || constraint.hasMinInclusive()
							|| constraint.hasMaxExclusive() || constraint.hasMaxInclusive();
					// Example: with minExclusive 0, "0" throws ValueTooLowException while
					// minInclusive 0 accepts it; a non-numeric value in a bounded field throws
					// NumberFormatException, which escapes the InvalidDataException hierarchy.
					double doubleValue = bounded ? new Double(data).doubleValue() : 0;
					if(constraint.hasMinExclusive())
					{
						if(doubleValue<=constraint.getMinExclusive())
						{
							throw new ValueTooLowException();
						}
					}
					if(constraint.hasMinInclusive())
					{
						if(doubleValue<constraint.getMinInclusive())
						{
							throw new ValueTooLowException();
						}
					}
					if(constraint.hasMaxExclusive())
					{
						if(doubleValue>=constraint.getMaxExclusive())
						{
							throw new ValueTooHighException();
						}
					}
					if(constraint.hasMaxInclusive())
					{
						if(doubleValue>constraint.getMaxInclusive())
						{
							throw new ValueTooHighException();
						}
					}
					// deal with string length
					int intValue = data.length();
					// Length counts the raw characters, so with minLength 3 the value "ab" throws
					// StringTooShortException.
					if(constraint.hasMinLength())
					{
						if(intValue<constraint.getMinLength())
						{
							throw new StringTooShortException();
						}
					}
					if(constraint.hasMaxLength())
					{
						if(intValue>constraint.getMaxLength())
						{
							throw new StringTooLongException();
						}
					}
				}
				catch(NumberFormatException nfe)
				{
					throw nfe;
				}
				catch(InvalidDataException ide)
				{
					throw ide;
				}
		}

		/**
		 * Integer parsing rejects "12.5" while Float accepts it; DateFormat.parse only fails when
		 * the start of the text can't be read, so trailing text is ignored.
		 */
		private void correctDataType(final String data, final String dataType)
			throws IncorrectDataTypeException
		{
			if(dataType.equals("String")||dataType.equals("java.lang.String"))
			{
				return;
			}
			else if(dataType.equals("int")||dataType.equals("java.lang.Integer"))
			{
				try
				{
					new Integer(data);
				}
				catch(NumberFormatException nfe)
				{
					throw new IncorrectIntDataTypeException(nfe.toString());
				}
			}
			else if(dataType.equals("Date")||dataType.equals("java.util.Date"))
			{
				try
				{
					DateFormat.getDateInstance().parse(data);
				}
				catch (ParseException pe)
				{
					throw new IncorrectDateTypeException(pe.toString());
				}
			}
			else if(dataType.equals("float")||dataType.equals("java.lang.Float"))
			{
				try
				{
					new Float(data);
				}
				catch(NumberFormatException nfe)
				{
					throw new IncorrectFloatDataTypeException(nfe.toString());
				}
			}
		}
	}
