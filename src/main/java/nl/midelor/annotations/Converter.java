package nl.midelor.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Converter annotation for indicating that an
 * {@link nl.midelor.mapper.converters.AttributeConverter} can be auto applied.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Converter {
	/**
	 * Defaults to false, so a converter is auto applied only when this is set to true.
	 */
	boolean autoApply() default false;
}
