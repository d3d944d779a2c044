package nl.midelor.mapper;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests of the mapping rules of ResultSetMapper.
 */
public class ResultSetMapperTest {
	private static Connection connection;

	public static class Named {
		String name;
	}

	@BeforeClass
	public static void connect() throws Exception {
		connection = DriverManager.getConnection("jdbc:mysql://localhost/resultsetmapper?user=root&password=");
	}

	private static <T> List<T> map(final ResultSetMapper mapper, final Class<T> clazz, final String sql, final Object... values) throws Exception {
		PreparedStatement statement = connection.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) {
			statement.setObject(i + 1, values[i]);
		}
		return mapper.map(statement.executeQuery(), clazz);
	}

	@Test
	public void namesColumnsByStrategy() throws Exception {
		assertEquals("Ann", map(new ResultSetMapper(fieldName -> "user_" + fieldName), Named.class, "SELECT ? AS user_name", "Ann").get(0).name);
	}
}
