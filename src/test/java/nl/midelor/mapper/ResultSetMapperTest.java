/*
 * Tests the mapper, and the output of Main, against a MySQL database whose users table must hold
 * Ann as its first row and Bob as its second. The nested classes set up the mapping rules:
 * ignored, explicitly converted, auto-converted, missing and suppressed fields. Each test maps one
 * query and checks the first object built, the logged warnings or the exception thrown.
 */
package nl.midelor.mapper;

import static org.junit.Assert.*;

import java.io.*;
import java.sql.DriverManager;
import java.util.logging.Logger;

import org.junit.Test;

import nl.midelor.Main;
import nl.midelor.annotations.*;
import nl.midelor.annotations.SuppressWarnings;
import nl.midelor.mapper.converters.AttributeConverter;
import nl.midelor.mapper.exceptions.MappingFailedException;

/**
 * Tests of Main and ResultSetMapper.
 */
public class ResultSetMapperTest {
	private static final ResultSetMapper IDENTITY = ResultSetMapperFactory.getResultSetMapperIdentity();

	/**
	 * With SELECT *, email stays "kept" because it is ignored, and converted gets the reversed
	 * name. The name field is expected to pass through the auto-applied BuilderConverter. The
	 * absent field has no column and warns, while suppressed has none either but stays silent.
	 */
	static class Annotated {
		@Ignore
		String email = "kept";
		@Convert(converter = ReverseConverter.class)
		StringBuilder converted;
		StringBuilder name;
		String absent;
		@SuppressWarnings
		String suppressed;
	}

	/**
	 * The class-level annotation silences the warning that absent would cause.
	 */
	@SuppressWarnings
	static class Quiet {
		int id;
		String absent;
	}

	@Converter(autoApply = true)
	public static class BuilderConverter implements AttributeConverter<String, StringBuilder> {
		public StringBuilder convert(final String source) {
			return new StringBuilder(source);
		}

		public Class<String> source() {
			return String.class;
		}

		public Class<StringBuilder> target() {
			return StringBuilder.class;
		}
	}

	@Converter
	public static class ReverseConverter extends BuilderConverter {
		public StringBuilder convert(final String source) {
			return super.convert(source).reverse();
		}
	}

	/**
	 * Runs the query and returns only the object built from the first row.
	 */
	private static <T> T map(final ResultSetMapper mapper, final Class<T> clazz, final String sql) throws Exception {
		return mapper.map(DriverManager.getConnection("jdbc:mysql://localhost/resultsetmapper?user=root&password=").prepareStatement(sql).executeQuery(), clazz).get(0);
	}

	@Test
	public void mainPrintsUsers() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		Main.main(null);
		System.setOut(out);
		assertEquals("[User{id=1, name=Ann, email=ann@x.nl}, User{id=2, name=Bob, email=bob@x.nl}]\n", printed.toString());
	}

	@Test
	public void namesColumnsByStrategy() throws Exception {
		// The prefix strategy turns field id into column user_id, which the alias supplies.
		assertEquals(1, map(new ResultSetMapper(fieldName -> "user_" + fieldName), Quiet.class, "SELECT id AS user_id FROM users").id);
	}

	@Test
	public void honoursAnnotationsAndWarnsOncePerCall() throws Exception {
		StringBuilder warnings = new StringBuilder();
		Logger logger = Logger.getLogger(ResultSetMapper.class.getName());
		// StringBuilder.append returns the builder and never null, so the filter records each
		// message and still lets it be published.
		logger.setFilter(record -> warnings.append(record.getMessage()) != null);
		Annotated annotated = map(IDENTITY, Annotated.class, "SELECT *, name AS converted FROM users");
		map(IDENTITY, Quiet.class, "SELECT id FROM users");
		assertEquals("kept", annotated.email);
		assertEquals("nnA", annotated.converted.toString());
		assertEquals("Ann", annotated.name.toString());
		// Only one warning is expected, from Annotated.absent; the suppressed field and the Quiet
		// class add none.
		assertEquals("No column absent for field absent", warnings.toString());
	}

	@Test
	public void failsOnValueFieldCannotTake() {
		// The name string cannot go into the int field id, and no auto converter targets int, so
		// field.set throws and the mapper wraps the error.
		assertTrue(assertThrows(MappingFailedException.class, () -> map(IDENTITY, Quiet.class, "SELECT name AS id FROM users")).getCause() instanceof IllegalArgumentException);
	}
}
