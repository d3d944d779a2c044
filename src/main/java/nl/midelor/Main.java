/*
 * Opens a JDBC connection to a MySQL database, selects every row of the users table, turns the
 * rows into User objects with a mapper from ResultSetMapperFactory, and prints the list.
 */
package nl.midelor;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import nl.midelor.mapper.ResultSetMapper;
import nl.midelor.mapper.ResultSetMapperFactory;

public class Main {
    public static void main(String[] args) throws SQLException, InvocationTargetException, NoSuchMethodException, InstantiationException, IllegalAccessException {
        // Try-with-resources closes the result set, statement and connection in reverse order when
        // the block ends, so mapping must finish inside it while the rows are still readable.
        try (Connection connection = DriverManager.getConnection("jdbc:mysql://localhost/resultsetmapper?user=root&password=");
                PreparedStatement statement = connection.prepareStatement("SELECT * FROM users");
                ResultSet resultSet = statement.executeQuery()) {
            ResultSetMapper resultSetMapper = ResultSetMapperFactory.getResultSetMapperIdentity();
            List<User> users = resultSetMapper.map(resultSet, User.class);
            System.out.println(users);
        }
    }
}
