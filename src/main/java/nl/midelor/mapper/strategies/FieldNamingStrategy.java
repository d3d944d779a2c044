package nl.midelor.mapper.strategies;

/**
 * Interface for converting a field name to an alias.
 */
public interface FieldNamingStrategy {
	/**
	 * Return the alias for the field name.
	 * @param fieldName the field name
	 * @return the transformed field name
	 */
	String transform(final String fieldName);
}
