/*
 * Turns the rows of a JDBC result set into new instances of a class, filling declared fields
 * through reflection. The constructor collects auto-apply converters once. Each map call first
 * matches fields to column labels through the naming strategy, warning about unmatched fields, and
 * then builds one object per row, converting values where a converter fits.
 */
package nl.midelor.mapper;

import java.lang.reflect.*;
import java.sql.*;
import java.util.*;
import java.util.logging.Logger;

import nl.midelor.annotations.*;
import nl.midelor.annotations.SuppressWarnings;
import nl.midelor.mapper.converters.AttributeConverter;
import nl.midelor.mapper.exceptions.MappingFailedException;
import nl.midelor.mapper.strategies.FieldNamingStrategy;

/**
 * Mapper for mapping the rows of a result set to objects.
 */
public class ResultSetMapper {
	private final FieldNamingStrategy fieldNamingStrategy;
	private final List<AttributeConverter> autoApplyConverters = new ArrayList<>();

	/**
	 * Create a mapper.
	 * @param fieldNamingStrategy the field naming strategy
	 */
	public ResultSetMapper(final FieldNamingStrategy fieldNamingStrategy) {
		this.fieldNamingStrategy = fieldNamingStrategy;
		for (AttributeConverter converter : ServiceLoader.load(AttributeConverter.class)) {
			Converter annotation = converter.getClass().getAnnotation(Converter.class);
			if (annotation != null && annotation.autoApply()) {
				autoApplyConverters.add(converter);
			}
		}
	}

	/**
	 * Map each row to an object of the class.
	 * @param resultSet the result set
	 * @param clazz the class
	 * @param <T> the type
	 * @return the objects
	 */
	public <T> List<T> map(final ResultSet resultSet, final Class<T> clazz) throws SQLException, InvocationTargetException, NoSuchMethodException, InstantiationException, IllegalAccessException {
		List<String> labels = new ArrayList<>();
		ResultSetMetaData metaData = resultSet.getMetaData();
		for (int i = 1; i <= metaData.getColumnCount(); i++) {
			labels.add(metaData.getColumnLabel(i));
		}
		// Insertion order keeps fields in declaration order when they are set; a null value means
		// the field has no explicit converter.
		Map<Field, AttributeConverter> fields = new LinkedHashMap<>();
		for (Field field : clazz.getDeclaredFields()) {
			String column = fieldNamingStrategy.transform(field.getName());
			Convert convert = field.getAnnotation(Convert.class);
			if (field.isAnnotationPresent(Ignore.class)) {
				continue;
			} else if (labels.contains(column)) {
				field.setAccessible(true);
				// Builds a fresh converter for each field on each call, using the converter's
				// no-argument constructor.
				fields.put(field, convert == null ? null : (AttributeConverter) convert.converter().getDeclaredConstructor().newInstance());
			} else if (!field.isAnnotationPresent(SuppressWarnings.class) && !clazz.isAnnotationPresent(SuppressWarnings.class)) {
				// Logged once per call, even when the result set has no rows.
				Logger.getLogger(ResultSetMapper.class.getName()).warning("No column " + column + " for field " + field.getName());
			}
		}
		List<T> objects = new ArrayList<>();
		while (resultSet.next()) {
			// Each row gets its own object, so the class needs a no-argument constructor the
			// mapper can reach.
			T object = clazz.getDeclaredConstructor().newInstance();
			for (Field field : fields.keySet()) {
				String column = fieldNamingStrategy.transform(field.getName());
				Object value = resultSet.getObject(column);
				AttributeConverter converter = fields.get(field);
				for (AttributeConverter autoApply : autoApplyConverters) {
					// The field type must equal the target exactly, and a null value fails
					// isInstance, so nulls are set unconverted; once a converter is chosen, later
					// ones are skipped, so the first match in load order wins.
					if (converter == null && autoApply.target() == field.getType() && autoApply.source().isInstance(value)) {
						converter = autoApply;
					}
				}
				try {
					field.set(object, converter == null ? value : converter.convert(value));
				} catch (IllegalArgumentException e) {
					// Also wraps an IllegalArgumentException thrown by a converter, since convert
					// runs inside the try.
					throw new MappingFailedException("Column " + column + " does not fit field " + field.getName(), e);
				}
			}
			objects.add(object);
		}
		return objects;
	}
}
