package nl.midelor;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Test of the program printing the users table.
 */
public class MainTest {
	@Test
	public void printsUsers() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			Main.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("[User{id=1, name=Alice, email=alice@example.com}, User{id=2, name=Bob, email=bob@example.com}]", printed.toString().trim());
	}
}
