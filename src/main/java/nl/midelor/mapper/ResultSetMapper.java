package nl.midelor.mapper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nl.midelor.mapper.strategies.FieldNamingStrategy;

/**
 * Mapper for mapping the rows of a result set to objects.
 */
public class ResultSetMapper {
	private final FieldNamingStrategy fieldNamingStrategy;

	/**
	 * The constructor with a field naming strategy.
	 * @param fieldNamingStrategy the field naming strategy
	 */
	public ResultSetMapper(final FieldNamingStrategy fieldNamingStrategy) {
		this.fieldNamingStrategy = fieldNamingStrategy;
	}

	/**
	 * Map each row of the result set to an object of the class.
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
		Map<Field, String> columns = new LinkedHashMap<>();
		for (Field field : clazz.getDeclaredFields()) {
			String column = fieldNamingStrategy.transform(field.getName());
			if (labels.contains(column)) {
				field.setAccessible(true);
				columns.put(field, column);
			}
		}
		List<T> objects = new ArrayList<>();
		while (resultSet.next()) {
			T object = clazz.getDeclaredConstructor().newInstance();
			for (Map.Entry<Field, String> entry : columns.entrySet()) {
				entry.getKey().set(object, resultSet.getObject(entry.getValue()));
			}
			objects.add(object);
		}
		return objects;
	}
}
