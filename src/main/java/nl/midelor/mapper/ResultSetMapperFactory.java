package nl.midelor.mapper;

/**
 * Factory for result set mappers.
 */
public class ResultSetMapperFactory {
	/**
	 * Return a mapper that names each column as its field.
	 * @return the result set mapper
	 */
	public static ResultSetMapper getResultSetMapperIdentity() {
		return new ResultSetMapper(fieldName -> fieldName);
	}
}
