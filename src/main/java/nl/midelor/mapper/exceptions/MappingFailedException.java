package nl.midelor.mapper.exceptions;

/**
 * Runtime exception for a mapping failure.
 */
public class MappingFailedException extends RuntimeException {
	/**
	 * The constructor with a message and a throwable.
	 * @param message the message
	 * @param throwable the throwable
	 */
	public MappingFailedException(final String message, final Throwable throwable) {
		// Passing the throwable as the cause keeps its stack trace attached to the mapping
		// failure.
		super(message, throwable);
	}
}
