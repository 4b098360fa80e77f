/*
 * Unit tests for Validator's static checks. Each check gives null when the value passes and
 * otherwise an ErrorInfo whose first message is the alert; several formats also have a boolean
 * form. Range tests drive every type through a table of expected alerts, and entity tests go
 * through a Validatable's own validate method.
 */
package bean.validate;

import static org.junit.Assert.*;

import bean.enums.ENUM_RangeType;

import example.Example.User;

import java.util.List;

import org.junit.Test;

public class ValidatorTest {
	
	/**
	 * Reduces a result to its first message, or null when the check passed, so assertions can
	 * compare plain strings.
	 */
	private static String message(ErrorInfo errInfo) {
		return errInfo == null ? null : errInfo.getMessages().get(0);
	}

	@Test
	public void formatChecks() {
		ErrorInfo errInfo = Validator.match("code", "12ab", "[a-z]+\\d+");
		assertEquals("code", errInfo.getFieldName());
		assertEquals("12ab", errInfo.getValue());
		// The regex alert is built as the field name, then ALERT_REGEX, then the pattern itself,
		// then "！".
		assertEquals("code" + Validator.ALERT_REGEX + "[a-z]+\\d+！", message(errInfo));
		assertNull(Validator.match("code", "ab12", "[a-z]+\\d+"));
		// A null value passes the format check instead of failing it.
		assertNull(Validator.isEmail("email", null));
		assertEquals("email" + Validator.ALERT_EMAIL, message(Validator.isEmail("email", "zs@example")));
		// The third argument replaces the default alert text after the field name; "0" is rejected
		// because it is not positive.
		assertEquals("n自定义", message(Validator.isPositiveInteger("n", "0", "自定义")));
		assertEquals("n" + Validator.ALERT_INTEGER, message(Validator.isInteger("n", "007")));
		assertEquals("n" + Validator.ALERT_FLOAT, message(Validator.isFloat("n", ".5")));
		assertEquals("id" + Validator.ALERT_ID, message(Validator.isID("id", "110105194913310021")));
		assertEquals("tel" + Validator.ALERT_REGEX + Validator.PATTERN_DOMESTIC_LINE_TEL_NO + "！", message(Validator.isDomesticLineTel("tel", "010-1234567")));
		assertEquals("tel" + Validator.ALERT_REGEX + Validator.PATTERN_DOMESTIC_MOBILE_TEL_NO + "！", message(Validator.isDomesticMobileTel("tel", "2380000000")));
		// The boolean overloads take only the value and return true when it passes.
		assertTrue(Validator.isEmail("Zhang.San@Example.CN") && Validator.isPositiveInteger("12") && Validator.isInteger("-0")
				&& Validator.isFloat("-1.") && Validator.isID("11010519491231002X") && Validator.isDomesticLineTel("010-12345678")
				&& Validator.isDomesticLineTel("0571-1234567") && Validator.isDomesticMobileTel("13800000000"));
	}
	
	// 取值（或长度）为 0、1、10、11，区间为 1 至 10 时各区间类型的提示，L、U 为下限、上限
	private static final String[][] RANGE_ALERTS = {
		{"应大于等于L小于等于U！", null, null, "应大于等于L小于等于U！"},
		{"应大于L小于等于U！", "应大于L小于等于U！", null, "应大于L小于等于U！"},
		{"应大于等于L小于U！", null, "应大于等于L小于U！", "应大于等于L小于U！"},
		{"应大于L小于U！", "应大于L小于U！", "应大于L小于U！", "应大于L小于U！"}
	};
	
	/**
	 * Fills the L and U placeholders with the bound text; a null expected alert means the check
	 * must pass. For example, "应大于L小于U！" with "1.0" and "10.0" becomes "应大于1.0小于10.0！".
	 */
	private static void assertRange(String alert, String lower, String upper, ErrorInfo errInfo) {
		assertEquals(alert == null ? null : alert.replace("L", lower).replace("U", upper), message(errInfo));
	}

	@Test
	public void rangeAndLengthChecks() {
		// The values 0, 1, 10 and 11 sit just outside and on the bounds 1 and 10. For example,
		// with type index 1 (lower bound open), 1 fails with "应大于1小于等于10！" and 10 passes.
		int[] data = {0, 1, 10, 11};
		String[] strs = {"", "a", "aaaaaaaaaa", "aaaaaaaaaaa"};
		for (int t = 0; t < 4; t++) {
			// The RANGE_ALERTS rows rely on the declaration order of the first four ENUM_RangeType
			// constants.
			ENUM_RangeType rangeType = ENUM_RangeType.values()[t];
			for (int d = 0; d < 4; d++) {
				String alert = RANGE_ALERTS[t][d];
				assertRange(alert, "1", "10", Validator.isInRange("n", data[d], 1, 10, rangeType));
				assertRange(alert, "1", "10", Validator.isInRange("n", (long) data[d], 1L, 10L, rangeType));
				// Float and double bounds are printed with a decimal point, so the expected text
				// uses "1.0" and "10.0".
				assertRange(alert, "1.0", "10.0", Validator.isInRange("n", (float) data[d], 1f, 10f, rangeType));
				assertRange(alert, "1.0", "10.0", Validator.isInRange("n", (double) data[d], 1d, 10d, rangeType));
				// The strings have lengths 0, 1, 10 and 11, which mirror data[]; length alerts get
				// the prefix "长度".
				assertRange(alert == null ? null : "长度" + alert, "1", "10", Validator.isStrLenInRange("s", strs[d], 1, 10, rangeType));
			}
		}
		// The ErrorInfo keeps the checked value as the boxed Integer 4.
		assertEquals(new Integer(4), Validator.isInRange("n", 4, 5, 5, ENUM_RangeType.RT_LCRC).getValue());
		// When both bounds are equal and closed, the alert collapses to "应等于5！".
		assertEquals("应等于5！", message(Validator.isInRange("n", 4, 5, 5, ENUM_RangeType.RT_LCRC)));
		assertEquals("应等于5！", message(Validator.isInRange("n", 4L, 5L, 5L, ENUM_RangeType.RT_LCRC)));
		assertEquals("应等于5.0！", message(Validator.isInRange("n", 4f, 5f, 5f, ENUM_RangeType.RT_LCRC)));
		assertEquals("应等于5.0！", message(Validator.isInRange("n", 4d, 5d, 5d, ENUM_RangeType.RT_LCRC)));
		assertEquals("长度应等于6！", message(Validator.isStrLenInRange("s", "abc", 6, 6, ENUM_RangeType.RT_LCRC)));
		// A null lower bound leaves only the upper check, so 10 against an open upper bound of 10
		// gives "应小于10！".
		assertEquals("应小于10！", message(Validator.isInRange("n", 10, null, 10, ENUM_RangeType.RT_LORO)));
		// A null string is skipped by the length check.
		assertNull(Validator.isStrLenInRange("s", null, 1, 10, ENUM_RangeType.RT_LCRC));
	}

	@Test
	public void presenceChecks() {
		assertNull(Validator.isNull("a", null));
		// Only null satisfies isNull; the empty string fails it and passes isNotNull.
		assertEquals(Validator.ALERT_NULL, message(Validator.isNull("a", "")));
		assertNull(Validator.isNotNull("a", ""));
		assertEquals(Validator.ALERT_NOT_NULL, message(Validator.isNotNull("a", null)));
	}

	@Test
	public void textChecks() {
		assertNull(Validator.startsWith("a", "abc", "ab"));
		// The prefix, suffix and contains alerts quote the expected text without the field name.
		assertEquals("应以\"bc\"开头！", message(Validator.startsWith("a", "abc", "bc")));
		assertNull(Validator.endsWith("a", "abc", "bc"));
		assertEquals("应以\"ab\"结尾！", message(Validator.endsWith("a", "abc", "ab")));
		// A null value passes contains.
		assertNull(Validator.contains("a", null, "x"));
		assertEquals("应包含\"x\"！", message(Validator.contains("a", "abc", "x")));
		assertNull(Validator.equalsIgnoreCase("a", "ABC", "abc"));
		assertEquals("忽略大小写后应与\"ab\"一致！", message(Validator.equalsIgnoreCase("a", "ABC", "ab")));
		assertNull(Validator.startsWithIgnoreCase("a", "ABC", "ab"));
		assertEquals("忽略大小写后应以\"bc\"开头！", message(Validator.startsWithIgnoreCase("a", "ABC", "bc")));
		assertNull(Validator.endsWithIgnoreCase("a", "ABC", "bc"));
		assertEquals("忽略大小写后应以\"ab\"结尾！", message(Validator.endsWithIgnoreCase("a", "ABC", "ab")));
		assertNull(Validator.containsIgnoreCase("a", "ABC", "b"));
		assertEquals("忽略大小写后应包含\"x\"！", message(Validator.containsIgnoreCase("a", "ABC", "x")));
	}

	@Test
	public void listChecks() {
		// The allowed values come as one comma-separated string. A null value with a null list
		// passes, and the alert ends with an ASCII "!".
		assertNull(Validator.isInList("v", "b", "a,b,c"));
		assertNull(Validator.isInList("v", null, null));
		assertEquals("不在规定的列表中(a,b,c)!", message(Validator.isInList("v", "d", "a,b,c")));
	}

	@Test
	public void entityValidation() {
		// The name is left null, and "zs@example" fails both isEmail and the ".cn" suffix check.
		// Two ErrorInfo results are expected because the two email failures are merged into one
		// entry with two messages.
		User user = new User();
		user.age = 30;
		user.email = "zs@example";
		List<ErrorInfo> errInfos = Validator.validate(user);
		assertEquals(2, errInfos.size());
		for (ErrorInfo errInfo : errInfos) {
			if (errInfo.getFieldName().equals("email")) {
				assertEquals(2, errInfo.getMessages().size());
			} else {
				assertEquals("name", errInfo.getFieldName());
			}
		}
		// A plain object that is not a User gives null rather than an empty list.
		assertNull(Validator.validate("abc"));
	}
}
