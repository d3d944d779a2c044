package nl.midelor.mapper.converters;

/**
 * Interface for attribute converters.
 * @param <S> the source type
 * @param <T> the target type
 */
public interface AttributeConverter<S, T> {
	/**
	 * Convert the input source.
	 * @param source the source input
	 * @return the converted object
	 */
	T convert(S source);
	
	/**
	 * Return the source type.
	 * @return the source type
	 */
	Class<S> source();
	
	/**
	 * Return the target type.
	 * @return the target type
	 */
	Class<T> target();
}
