/*
 * Tests Validator.validateZD against a real database table reached through db.properties. The
 * class setup builds a small dictionary table, the test checks hits, misses and the custom-message
 * overload, and the class teardown drops the table.
 */
package bean.validate;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 需要字典库（见 README）
 */
public class ValidateZDTest {
	
	/**
	 * Each call reloads db.properties and opens its own connection, so it works before any other
	 * setup has run.
	 */
	private static void execute(String sql) throws Exception {
		Properties props = new Properties();
		props.load(ValidateZDTest.class.getResourceAsStream("/db.properties"));
		Connection conn = DriverManager.getConnection(props.getProperty("url"), props.getProperty("user"), props.getProperty("password"));
		Statement stmt = conn.createStatement();
		stmt.execute(sql);
		conn.close();
	}

	@BeforeClass
	public static void createDictionary() throws Exception {
		execute("DROP TABLE IF EXISTS ZD_TEST");
		execute("CREATE TABLE ZD_TEST (CODE VARCHAR(10))");
		execute("INSERT INTO ZD_TEST VALUES ('A'), ('B'), ('B')");
	}

	@AfterClass
	public static void dropDictionary() throws Exception {
		execute("DROP TABLE ZD_TEST");
	}

	@Test
	public void dictionaryCheck() {
		assertNull(Validator.validateZD("ZD_TEST", "CODE", "A"));
		ErrorInfo errInfo = Validator.validateZD("ZD_TEST", "CODE", "C");
		assertEquals("CODE", errInfo.getFieldName());
		assertEquals(Validator.ALERT_DATA_IN_DIC, errInfo.getMessages().get(0));
		assertEquals(Validator.ALERT_DATA_IN_DIC, Validator.validateZD("ZD_TEST", "CODE", "B").getMessages().get(0));
		// The five-argument overload lets the caller set both the reported field name ("code"
		// instead of the column "CODE") and the message text.
		errInfo = Validator.validateZD("ZD_TEST", "CODE", "code", "C", "无此代码！");
		assertEquals("code", errInfo.getFieldName());
		assertEquals("无此代码！", errInfo.getMessages().get(0));
		// 调用失败（appcode 非 "0"）时不报错
		assertNull(Validator.validateZD("ZD_NONE", "CODE", "C"));
	}
}
