package nl.midelor.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Convert annotation for converting a field using an implementation of
 * {@link nl.midelor.mapper.converters.AttributeConverter}.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Convert {
	/**
	 * The raw Class type lets any class compile here, though only an AttributeConverter
	 * implementation fits the stated purpose.
	 */
	Class converter();
}
