/*
 * Tests the request pipeline in Utils and Deserializer. JSON text is parsed into entities, parse
 * and validation failures become ErrorInfo values, and those are wrapped as RetMsg replies with
 * appcodes "3" (bad input), "7" (validation error), "2" (call failure) or "0" (success). Single
 * and bulk invocation run the Example UserService through this pipeline.
 */
package bean.validate.util;

import static org.junit.Assert.*;

import apl.json.RetMsg;

import bean.validate.Deserializer;
import bean.validate.ErrorInfo;
import bean.validate.exception.IllegalArgumentException;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import example.Example.User;
import example.Example.UserService;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class UtilsTest {
	
	/**
	 * Expects parse to throw the project's own IllegalArgumentException, not java.lang's, and
	 * returns its ErrorInfo. fail throws an AssertionError if parsing succeeds, so the final
	 * return is there only to satisfy the compiler.
	 */
	private static ErrorInfo parseError(String text) {
		try {
			Deserializer.parse(text, User.class);
		} catch (IllegalArgumentException e) {
			return e.getErrorInfo();
		}
		fail(text);
		return null;
	}

	@Test
	public void deserializer() throws Exception {
		// A single JSON object still comes back as a list with one element.
		List<User> users = Deserializer.parse("{\"name\":\"张三\",\"age\":30}", User.class);
		assertEquals("张三", users.get(0).name);
		assertEquals(30, users.get(0).age);
		assertEquals(2, Deserializer.parse("[{\"age\":1},{\"age\":2}]", User.class).size());
		ErrorInfo errInfo = parseError("{\"age\":\"abc\"}");
		assertEquals("age", errInfo.getFieldName());
		assertEquals("abc", errInfo.getValue());
		assertEquals("数据格式错误！", errInfo.getMessages().get(0));
		// In an array, the error names the field and value of the element that failed to convert.
		errInfo = parseError("[{\"age\":1},{\"age\":\"1x\"}]");
		assertEquals("age", errInfo.getFieldName());
		assertEquals("1x", errInfo.getValue());
		// Input that is not usable JSON reports an empty field name.
		assertEquals("", parseError("abc").getFieldName());
		assertEquals("", parseError("").getFieldName());
		assertEquals("", parseError("{bad").getFieldName());
	}

	@Test
	public void replies() {
		// An ErrorInfo with an empty field name maps to appcode "3", while a list of ErrorInfo
		// maps to "7". In both cases resultlist is a JSON array of objects with fieldName and
		// messages.
		RetMsg retMsg = Utils.constructRetMsg(new ErrorInfo("", "", "syntax error"));
		assertEquals("3", retMsg.getAppcode());
		assertEquals("syntax error", JSON.parseArray(retMsg.getResultlist()).getJSONObject(0).getJSONArray("messages").get(0));
		retMsg = Utils.constructRetMsg(Arrays.asList(new ErrorInfo("age", 200, "超出范围")));
		assertEquals("7", retMsg.getAppcode());
		assertEquals("数据验证错误！", JSON.parseObject(retMsg.toString()).getString("appmsg"));
		assertEquals("age", JSON.parseArray(retMsg.getResultlist()).getJSONObject(0).getString("fieldName"));
		// The integer is read from the NUM key of the first row; a missing key or an empty array
		// gives null.
		assertEquals(new Integer(2), Utils.getIntValueFromResultList("[{\"NUM\":2}]"));
		assertNull(Utils.getIntValueFromResultList("[{\"N\":2}]"));
		assertNull(Utils.getIntValueFromResultList("[]"));
	}
	
	/**
	 * Passes null for the four unused arguments and names the UserService method to call by
	 * reflection-style lookup on the given service object.
	 */
	private static String invoke(String data, String methodName) {
		return Utils.invoke(null, null, data, null, null, User.class, new UserService(), methodName, RetMsg.class);
	}

	@Test
	public void invoke() {
		// In a successful reply, resultlist is the service's third array element; age 30 yields
		// the greeting "31岁".
		JSONObject reply = JSON.parseObject(invoke("{\"name\":\"张三\",\"age\":30,\"email\":\"zs@example.cn\"}", "greet"));
		assertEquals("0", reply.getString("appcode"));
		assertEquals("你好，张三，31岁生日快乐！", JSON.parseArray(reply.getString("resultlist")).get(0));
		// Age 200 falls outside the 0 to 150 closed range in User.validate, so the service is not
		// reached and the reply is "7".
		reply = JSON.parseObject(invoke("{\"name\":\"张三\",\"age\":200}", "greet"));
		assertEquals("7", reply.getString("appcode"));
		assertEquals("age", JSON.parseArray(reply.getString("resultlist")).getJSONObject(0).getString("fieldName"));
		assertEquals("3", JSON.parseObject(invoke("abc", "greet")).getString("appcode"));
		// An unknown method name gives appcode "2".
		assertEquals("2", JSON.parseObject(invoke("{\"name\":\"张三\"}", "nosuch")).getString("appcode"));
	}

	@Test
	public void invokeBulk() {
		// In a bulk call, the second item (no name, age -1) fails validation. The top appcode "-1"
		// is minus the number of failed items, and the per-item replies are expected to carry no
		// json key.
		String reply = Utils.invokeBulk(null, null, "[{\"name\":\"王五\",\"age\":20},{\"age\":-1}]", null, null, User.class, new UserService(), "greet", RetMsg.class);
		assertEquals("-1", JSON.parseObject(reply).getString("appcode"));
		JSONArray items = JSON.parseArray(JSON.parseObject(reply).getString("resultlist"));
		assertEquals("0", items.getJSONObject(0).getString("appcode"));
		assertEquals("7", items.getJSONObject(1).getString("appcode"));
		assertFalse(items.getJSONObject(1).containsKey("json"));
		reply = Utils.invokeBulk(null, null, "[{\"name\":\"王五\"},{\"name\":\"赵六\"}]", null, null, User.class, new UserService(), "greet", RetMsg.class);
		assertEquals("0", JSON.parseObject(reply).getString("appcode"));
		// When parsing the batch fails, resultlist holds the parse ErrorInfo itself rather than
		// per-item replies.
		reply = Utils.invokeBulk(null, null, "[{\"age\":1},{\"age\":\"1x\"}]", null, null, User.class, new UserService(), "greet", RetMsg.class);
		assertEquals("age", JSON.parseArray(JSON.parseObject(reply).getString("resultlist")).getJSONObject(0).getString("fieldName"));
	}
}
