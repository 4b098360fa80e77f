/*
 * Shows how a caller plugs into the library. User is a Validatable entity whose validate runs
 * field checks and returns the collected errors. UserService supplies the business method that
 * Utils invokes by name after parsing and validating the JSON input. main prints a successful
 * reply, a validation-failure reply and a bulk reply.
 */
package example;

import bean.enums.ENUM_RangeType;
import bean.validate.ErrorInfo;
import bean.validate.Validatable;
import bean.validate.Validator;
import bean.validate.util.Utils;

import apl.json.RetMsg;

import java.util.List;

/**
 * 示例：调用方的实体、服务及 Utils.invoke / Utils.invokeBulk 的调用
 */
public class Example {
	
	public static class User extends Validatable {
		public String name;
		public int age;
		public String email;
		
		/**
		 * Each check's result goes through addErrorInfo, and dumpErrorInfo returns what was
		 * collected. Per UtilsTest and ValidatorTest, a null result adds nothing, and failures on
		 * the same field such as email end up in one ErrorInfo.
		 */
		public List<ErrorInfo> validate() {
			addErrorInfo(Validator.isNotNull("name", name));
			addErrorInfo(Validator.isInRange("age", new Integer(age), 0, 150, ENUM_RangeType.RT_LCRC));
			addErrorInfo(Validator.isEmail("email", email));
			addErrorInfo(Validator.endsWith("email", email, ".cn"));
			return dumpErrorInfo();
		}
	}
	
	public static class UserService {
		public Object[] greet(Object enty) {
			User user = (User) enty;
			// The service returns {appcode, message, result array}; the replies in UtilsTest show
			// 0 as appcode "0" and the greeting as the first element of resultlist.
			return new Object[]{0, "成功", new Object[]{"你好，" + user.name + "，" + (user.age + 1) + "岁生日快乐！"}};
		}
	}
	
	public static void main(String[] args) {
		UserService serv = new UserService();
		System.out.println(Utils.invoke(null, null, "{\"name\":\"张三\",\"age\":30,\"email\":\"zs@example.cn\"}", null, null, User.class, serv, "greet", RetMsg.class));
		System.out.println(Utils.invoke(null, null, "{\"name\":\"李四\",\"age\":200,\"email\":\"ls@example\"}", null, null, User.class, serv, "greet", RetMsg.class));
		System.out.println(Utils.invokeBulk(null, null, "[{\"name\":\"王五\",\"age\":20,\"email\":\"ww@example.cn\"},{\"age\":-1}]", null, null, User.class, serv, "greet", RetMsg.class));
	}
}
