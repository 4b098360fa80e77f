package bean.validate;

import apl.json.RetMsg;

import bean.enums.ENUM_RangeType;
import bean.validate.db.Validate_serv;
import bean.validate.util.Utils;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 校验对象合理性的工具类
 *
 */
public class Validator {
	public static final String	PATTERN_EMAIL					= "(?i)[a-z0-9!#$%&’*+/=?^_‘{|}~-]+(?:\\.[a-z0-9!#$%&’*+/=?^_‘{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?";
	public static final String	PATTERN_POSITIVE_INTEGER		= "^[1-9][0-9]*$";
	/**
	 * Leading zeros are rejected ("007" fails) but a signed zero is accepted ("-0" and "+0" pass).
	 * There is no length limit, so a match does not mean the value fits in an int or long.
	 */
	public static final String	PATTERN_INTEGER					= "^(\\+|\\-)?([1-9][0-9]*|0)$";
	/**
	 * The fraction part is "\." followed by zero or more digits, so "1." passes while ".5", "1e3"
	 * and "01.5" fail.
	 */
	public static final String	PATTERN_FLOAT					= "^(\\+|\\-)?([1-9][0-9]*|0)(\\.\\d*)?$";
	/**
	 * The pattern takes exactly 18 characters: six digits starting 1-9, a four-digit block
	 * starting 1-9, a month 01 to 12, a two-character day field, three digits and a last digit or
	 * x/X. The check digit is not computed, so a value that fits this shape passes.
	 */
	public static final String	PATTERN_ID						= "^[1-9]\\d{5}[1-9]\\d{3}((0[1-9])|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}(\\d|x|X)$";
	/**
	 * Because matches() must cover the whole input, both alternatives work as full-string forms.
	 * Examples: "010-12345678", "12345678", "0571-1234567" and "1234567" all pass; a 7-digit
	 * number after a 3-digit area code does not.
	 */
	public static final String	PATTERN_DOMESTIC_LINE_TEL_NO	= "^((0[1-9]\\d\\-)?\\d{8})|((0[1-9]\\d{2}\\-)?\\d{7,8})$";
	/**
	 * Exactly 11 digits with a leading 1, e.g. "13800000000". Any second digit is accepted.
	 */
	public static final String	PATTERN_DOMESTIC_MOBILE_TEL_NO	= "^1\\d{10}$";
	public static final String	ALERT_REGEX						= "不符合规定的格式：";
	public static final String	ALERT_EMAIL						= "不符合Email格式！";
	public static final String	ALERT_POSITIVE_INTEGER			= "不是正整数！";
	public static final String	ALERT_INTEGER					= "不是整数！";
	public static final String	ALERT_FLOAT						= "不是浮点数！";
	public static final String	ALERT_ID						= "不是有效的身份证号码！";
	public static final String	ALERT_DOMESTIC_LINE_TEL_NO		= "不是有效的国内固定电话号码！";
	public static final String	ALERT_DOMESTIC_MOBILE_TEL_NO	= "不是有效的国内手机号码！";
			
	public static final String	ALERT_NULL						= "应为空！";
	public static final String	ALERT_NOT_NULL					= "不应为空！";
	
	public static final String	ALERT_DATA_IN_DIC				= "数据无效：字典库中无此数据！";
	
	public static final String ALERT_IN_LIST            = "不在规定的列表中";
	/**
	 * 校验对象
	 * @param enty Validatable 类型的对象
	 * @return 不是Validatable类型时返回null，否则返回其校验结果
	 */
	public static List<ErrorInfo> validate(Object enty){
		List<ErrorInfo> violations = null;
		if (enty instanceof Validatable) {
			Validatable entity = (Validatable) enty;
			violations = entity.validate();
		}
		
		return violations;
	}
	
	/**
	 * 匹配正则表达式
	 * @param attributeName		属性名
	 * @param input				数据
	 * @param regex				正则表达式
	 * @return					若匹配失败，返回无效信息；否则返回null。
	 */
	public static ErrorInfo match(String attributeName, String input, String regex){
		return match(attributeName, input, regex, ALERT_REGEX + regex + "！");
	}
	/**
	 * 匹配正则表达式
	 * @param attributeName		属性名
	 * @param input				数据
	 * @param regex				正则表达式
	 * @param alert				无效情况的提示信息
	 * @return					若匹配失败，返回无效信息；否则返回null。
	 */
	public static ErrorInfo match(String attributeName, String input, String regex, String alert){
		if (match(input, regex)) {
			return null;
		}
		// The error message is the attribute name followed directly by the alert text, e.g.
		// "email" + ALERT_EMAIL. The list always holds exactly one entry.
		List<String> list = new LinkedList<String>();
		list.add(attributeName + alert);
		return new ErrorInfo(attributeName, input, list);
	}
	/**
	 * 匹配正则表达式
	 * @param input		待匹配的字符串
	 * @param regex		正则表达式
	 * @return			匹配成功或input为null时，返回true，否则返回false
	 */
	public static boolean match(String input, String regex){
		// A null input always counts as a match, so every regex-based check here treats a missing
		// value as valid. Use isNotNull when a value is required.
		if (input == null) {
			return true;
		}
		// The pattern is compiled again on every call; none of the PATTERN_* constants is cached
		// as a Pattern.
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(input);
		// matches() has to cover the whole input, so the ^ and $ anchors in the patterns add
		// nothing. Without them the result would be the same.
		return matcher.matches();
	}

	/**
	 * 判断输入参数的值是否为有效email
	 * 是有效email时返回null，否则返回ErrorInfo对象
	 * @param attributeName 参数名
	 * @param input        输入数据
	 * @return
	 */
	public static ErrorInfo isEmail(String attributeName, String input){
		return isEmail(attributeName, input, ALERT_EMAIL);
	}
	/**
	 * 判断输入参数的值是否为有效email
	 * 是有效email时返回null，否则返回ErrorInfo对象
	 * @param attributeName 参数名
	 * @param input        输入数据
	 * @param alert        无效时的提示信息
	 * @return
	 */
	public static ErrorInfo isEmail(String attributeName, String input, String alert){
		return match(attributeName, input, PATTERN_EMAIL, alert);
	}
	/**
	 * 判断输入参数的值是否为有效email
	 * 是有效email时返回true，否则返回false
	 * @param input        输入数据
	 * @return
	 */
	public static boolean isEmail(String input){
		return match(input, PATTERN_EMAIL);
	}
	
	/**
	 * 判断输入参数的值是否为有效正整数
	 * 是有效正整数时返回null，否则返回ErrorInfo对象
	 * @param attributeName 参数名
	 * @param input        输入数据
	 * @return
	 */
	public static ErrorInfo isPositiveInteger(String attributeName, String input){
		return isPositiveInteger(attributeName, input, ALERT_POSITIVE_INTEGER);
	}
	/**
	 * 判断输入参数的值是否为有效正整数
	 * 是有效正整数时返回null，否则返回ErrorInfo对象
	 * @param attributeName 参数名
	 * @param input        输入数据
	 * @param alert        无效时的提示信息
	 * @return
	 */
	public static ErrorInfo isPositiveInteger(String attributeName, String input, String alert){
		return match(attributeName, input, PATTERN_POSITIVE_INTEGER, alert);
	}
	/**
	 * 判断输入参数的值是否为有效正整数
	 * 是有效正整数时返回true，否则返回false
	 * @param input        输入数据
	 * @return
	 */
	public static boolean isPositiveInteger(String input){
		return match(input, PATTERN_POSITIVE_INTEGER);
	}

	/**
	 * 判断输入参数的值是否为有效整数
	 * 是有效整数时返回null，否则返回ErrorInfo对象
	 * @param attributeName 参数名
	 * @param input        输入数据
	 * @return
	 */
	public static ErrorInfo isInteger(String attributeName, String input){
		return isInteger(attributeName, input, ALERT_INTEGER);
	}
	/**
	 * 判断输入参数的值是否为有效整数
	 * 是有效整数时返回null，否则返回ErrorInfo对象
	 * @param attributeName 参数名
	 * @param input        输入数据
	 * @param alert        无效时的提示信息
	 * @return
	 */
	public static ErrorInfo isInteger(String attributeName, String input, String alert){
		return match(attributeName, input, PATTERN_INTEGER, alert);
	}
	/**
	 * 判断输入参数的值是否为有效整数
	 * 是有效整数时返回true，否则返回false
	 * @param input        输入数据
	 * @return
	 */
	public static boolean isInteger(String input){
		return match(input, PATTERN_INTEGER);
	}
	/**
	 * 判断输入参数的值是否为有效浮点数
	 * 是有效浮点数时返回null，否则返回ErrorInfo对象
	 * @param attributeName 参数名
	 * @param input        输入数据
	 * @return
	 */
	public static ErrorInfo isFloat(String attributeName, String input){
		return isFloat(attributeName, input, ALERT_FLOAT);
	}
	/**
	 * 判断输入参数的值是否为有效浮点数
	 * 是有效浮点数时返回null，否则返回ErrorInfo对象
	 * @param attributeName 参数名
	 * @param input        输入数据
	 * @param alert        无效时的提示信息
	 * @return
	 */
	public static ErrorInfo isFloat(String attributeName, String input, String alert){
		return match(attributeName, input, PATTERN_FLOAT, alert);
	}
	/**
	 * 判断输入参数的值是否为有效浮点数
	 * 是有效浮点数时返回true，否则返回false
	 * @param input        输入数据
	 * @return
	 */
	public static boolean isFloat(String input){
		return match(input, PATTERN_FLOAT);
	}
	/**
	 * 判断输入参数的值是否为有效中国身份证号码
	 * 是有效身份证号码时返回null，否则返回ErrorInfo对象
	 * @param attributeName 参数名
	 * @param input        输入数据
	 * @return
	 */
	public static ErrorInfo isID(String attributeName, String input){
		return isID(attributeName, input, ALERT_ID);
	}
	/**
	 * 判断输入参数的值是否为有效中国身份证号码
	 * 是有效身份证号码时返回null，否则返回ErrorInfo对象
	 * @param attributeName 参数名
	 * @param input        输入数据
	 * @param alert        无效时的提示信息
	 * @return
	 */
	public static ErrorInfo isID(String attributeName, String input, String alert){
		return match(attributeName, input, PATTERN_ID, alert);
	}
	/**
	 * 判断输入参数的值是否为有效中国身份证号码
	 * 是有效身份证号码时返回true，否则返回false
	 * @param input        输入数据
	 * @return
	 */
	public static boolean isID(String input){
		return match(input, PATTERN_ID);
	}
	/**
	 * 判断输入参数的值是否为有效国内固定电话号码
	 * 是有效国内固定电话号码时返回null，否则返回ErrorInfo对象
	 * 该方法不校验是否为有效的电话号码，比如区号是实际存在的“手机条码段”。
	 * @param attributeName 参数名
	 * @param input        输入数据
	 * @return
	 */
	public static ErrorInfo isDomesticLineTel(String attributeName, String input){
		// This form uses the generic ALERT_REGEX message with the pattern text appended, not
		// ALERT_DOMESTIC_LINE_TEL_NO. Pass that constant through the three-argument form to get
		// the specific text.
		return match(attributeName, input, PATTERN_DOMESTIC_LINE_TEL_NO);
	}
	/**
	 * 判断输入参数的值是否为有效国内固定电话号码
	 * 是有效国内固定电话号码时返回null，否则返回ErrorInfo对象
	 * 该方法不校验是否为有效的电话号码，比如区号是实际存在的“手机条码段”。
	 * @param attributeName 参数名
	 * @param input        输入数据
	 * @param alert        无效时的提示信息
	 * @return
	 */
	public static ErrorInfo isDomesticLineTel(String attributeName, String input, String alert){
		return match(attributeName, input, PATTERN_DOMESTIC_LINE_TEL_NO, alert);
	}
	/**
	 * 判断输入参数的值是否为有效国内固定电话号码
	 * 是有效国内固定电话号码时返回true，否则返回false
	 * 该方法不校验是否为有效的电话号码，比如区号是实际存在的“手机条码段”。
	 * @param input        输入数据
	 * @return
	 */
	public static boolean isDomesticLineTel(String input){
		return match(input, PATTERN_DOMESTIC_LINE_TEL_NO);
	}
	
	/**
	 * 判断输入参数的值是否为有效国内手机电话号码
	 * 是有效国内手机电话号码时返回null，否则返回ErrorInfo对象
	 * 该方法不校验是否为有效的电话号码，比如前3位数字是实际存在的“手机条码段”。
	 * @param attributeName 参数名
	 * @param input        输入数据
	 * @return
	 */
	public static ErrorInfo isDomesticMobileTel(String attributeName, String input){
		// Like the fixed-line check, this form reports the generic regex message rather than
		// ALERT_DOMESTIC_MOBILE_TEL_NO.
		return match(attributeName, input, PATTERN_DOMESTIC_MOBILE_TEL_NO);
	}
	/**
	 * 判断输入参数的值是否为有效国内手机电话号码
	 * 是有效国内手机电话号码时返回null，否则返回ErrorInfo对象
	 * 该方法不校验是否为有效的电话号码，比如前3位数字是实际存在的“手机条码段”。
	 * @param attributeName 参数名
	 * @param input        输入数据
	 * @param alert        无效时的提示信息
	 * @return
	 */
	public static ErrorInfo isDomesticMobileTel(String attributeName, String input, String alert){
		return match(attributeName, input, PATTERN_DOMESTIC_MOBILE_TEL_NO, alert);
	}
	/**
	 * 判断输入参数的值是否为有效国内手机电话号码
	 * 是有效国内手机电话号码时返回true，否则返回false
	 * 该方法不校验是否为有效的电话号码，比如前3位数字是实际存在的“手机条码段”。
	 * @param input        输入数据
	 * @return
	 */
	public static boolean isDomesticMobileTel(String input){
		return match(input, PATTERN_DOMESTIC_MOBILE_TEL_NO);
	}
	
	/**
	 * 判断输入参数是否包含于区间范围内
	 * @param attributeName 参数名
	 * @param data        输入数据
	 * @param lower        下限
	 * @param upper        上限
	 * @param rangeType <ul><li>[LCRC]包含下限和上限：lower&lt;=data&lt;=upper;<br>
	 * <li>(LORC]不含下限，包含上限：lower&lt;data&lt;=upper;<br>
	 * <li>[LCRO)包含下限，不含上限：lower&lt;=data&lt;upper;<br>
	 * <li>(LORO)不含下限和上限：lower&lt;data&lt;upper;</ul>
	 * @return
	 */
	public static ErrorInfo isInRange(String attributeName, Integer data, Integer lower, Integer upper, ENUM_RangeType rangeType){
		if (!isInRange(data, lower, upper, rangeType)) {
			switch (rangeType) {
				case RT_LCRC:{
					List<String> messages = new LinkedList<String>();
					// equals() is used because == on two Integer objects compares references. With
					// equal bounds, e.g. 5 and 5, the message is "应等于5！" instead of a two-sided
					// range.
					if (lower != null && lower.equals(upper)) {
						messages.add("应等于" + lower + "！");
					}else{
						// Both clauses are joined with no separator. For example, bounds 1 and 10
						// give "应大于等于1小于等于10！", and if both bounds are null the text is just "应！".
						messages.add("应" + 
							(lower == null ? "" : "大于等于" + lower) +
							(upper == null ? "" : "小于等于" + upper) +
							"！");
					}
					return new ErrorInfo(attributeName, data, messages);
				}
				case RT_LORC:{
					List<String> messages = new LinkedList<String>();
					messages.add("应" + 
						(lower == null ? "" : "大于" + lower) +
						(upper == null ? "" : "小于等于" + upper) +
						"！");
					return new ErrorInfo(attributeName, data, messages);
				}
				case RT_LCRO:{
					List<String> messages = new LinkedList<String>();
					messages.add("应" + 
						(lower == null ? "" : "大于等于" + lower) +
						(upper == null ? "" : "小于" + upper) +
						"！");
					return new ErrorInfo(attributeName, data, messages);
				}
				case RT_LORO:{
					List<String> messages = new LinkedList<String>();
					messages.add("应" + 
						(lower == null ? "" : "大于" + lower) +
						(upper == null ? "" : "小于" + upper) +
						"！");
					return new ErrorInfo(attributeName, data, messages);
				}
			}
		}
		// Returned when the value is in range. A rangeType with no case above also reaches this
		// line, even though the boolean check reported the value as out of range.
		return null;
	}
   
	/**
	 * 判断输入参数是否包含于区间范围内
	 * @param data        输入数据
	 * @param lower        下限
	 * @param upper        上限
	 * @param rangeType <ul><li>[LCRC]包含下限和上限：lower&lt;=data&lt;=upper;<br>
	 * <li>(LORC]不含下限，包含上限：lower&lt;data&lt;=upper;<br>
	 * <li>[LCRO)包含下限，不含上限：lower&lt;=data&lt;upper;<br>
	 * <li>(LORO)不含下限和上限：lower&lt;data&lt;upper;</ul>
	 * @return
	 */
	public static boolean isInRange(Integer data, Integer lower, Integer upper, ENUM_RangeType rangeType){
		// A null lower or upper bound means that side is unbounded. data must not be null: the <
		// and > comparisons unbox it and throw NullPointerException. A null rangeType also throws,
		// from the switch.
		switch (rangeType) {
			case RT_LCRC:{
				// The boxed values are unboxed here, so this compares numbers, not object
				// identity.
				if (lower != null && data < lower) {
					return false;
				}
				if (upper != null && data > upper) {
					return false;
				}
				return true;
			}
			case RT_LORC:{
				if (lower != null && data <= lower) {
					return false;
				}
				if (upper != null && data > upper) {
					return false;
				}
				return true;
			}
			case RT_LCRO:{
				if (lower != null && data < lower) {
					return false;
				}
				if (upper != null && data >= upper) {
					return false;
				}
				return true;
			}
			case RT_LORO:{
				if (lower != null && data <= lower) {
					return false;
				}
				if (upper != null && data >= upper) {
					return false;
				}
				return true;
			}
		}
		// Reached only for an enum constant with no case above; such a type makes every value out
		// of range.
		return false;
	}
	
	/**
	 * 判断输入参数是否包含于区间范围内
	 * @param attributeName 参数名
	 * @param data        输入数据
	 * @param lower        下限
	 * @param upper        上限
	 * @param rangeType <ul><li>[LCRC]包含下限和上限：lower&lt;=data&lt;=upper;<br>
	 * <li>(LORC]不含下限，包含上限：lower&lt;data&lt;=upper;<br>
	 * <li>[LCRO)包含下限，不含上限：lower&lt;=data&lt;upper;<br>
	 * <li>(LORO)不含下限和上限：lower&lt;data&lt;upper;</ul>
	 * @return
	 */
	public static ErrorInfo isInRange(String attributeName, Long data, Long lower, Long upper, ENUM_RangeType rangeType){
		if (!isInRange(data, lower, upper, rangeType)) {
			switch (rangeType) {
				case RT_LCRC:{
					List<String> messages = new LinkedList<String>();
					if (lower != null && lower.equals(upper)) {
						messages.add("应等于" + lower + "！");
					}else{
						messages.add("应" + 
							(lower == null ? "" : "大于等于" + lower) +
							(upper == null ? "" : "小于等于" + upper) +
							"！");
					}
					return new ErrorInfo(attributeName, data, messages);
				}
				case RT_LORC:{
					List<String> messages = new LinkedList<String>();
					messages.add("应" + 
						(lower == null ? "" : "大于" + lower) +
						(upper == null ? "" : "小于等于" + upper) +
						"！");
					return new ErrorInfo(attributeName, data, messages);
				}
				case RT_LCRO:{
					List<String> messages = new LinkedList<String>();
					messages.add("应" + 
						(lower == null ? "" : "大于等于" + lower) +
						(upper == null ? "" : "小于" + upper) +
						"！");
					return new ErrorInfo(attributeName, data, messages);
				}
				case RT_LORO:{
					List<String> messages = new LinkedList<String>();
					messages.add("应" + 
						(lower == null ? "" : "大于" + lower) +
						(upper == null ? "" : "小于" + upper) +
						"！");
					return new ErrorInfo(attributeName, data, messages);
				}
			}
		}
		return null;
	}
	
	/**
	 * 判断输入参数是否包含于区间范围内
	 * @param data        输入数据
	 * @param lower        下限
	 * @param upper        上限
	 * @param rangeType <ul><li>[LCRC]包含下限和上限：lower&lt;=data&lt;=upper;<br>
	 * <li>(LORC]不含下限，包含上限：lower&lt;data&lt;=upper;<br>
	 * <li>[LCRO)包含下限，不含上限：lower&lt;=data&lt;upper;<br>
	 * <li>(LORO)不含下限和上限：lower&lt;data&lt;upper;</ul>
	 * @return
	 */
	public static boolean isInRange(Long data, Long lower, Long upper, ENUM_RangeType rangeType){
		// Same rules as the Integer version: null bounds are open, and a null data throws on
		// unboxing.
		switch (rangeType) {
			case RT_LCRC:{
				if (lower != null && data < lower) {
					return false;
				}
				if (upper != null && data > upper) {
					return false;
				}
				return true;
			}
			case RT_LORC:{
				if (lower != null && data <= lower) {
					return false;
				}
				if (upper != null && data > upper) {
					return false;
				}
				return true;
			}
			case RT_LCRO:{
				if (lower != null && data < lower) {
					return false;
				}
				if (upper != null && data >= upper) {
					return false;
				}
				return true;
			}
			case RT_LORO:{
				if (lower != null && data <= lower) {
					return false;
				}
				if (upper != null && data >= upper) {
					return false;
				}
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * 判断输入参数是否包含于区间范围内
	 * @param attributeName 参数名
	 * @param data        输入数据
	 * @param lower        下限
	 * @param upper        上限
	 * @param rangeType <ul><li>[LCRC]包含下限和上限：lower&lt;=data&lt;=upper;<br>
	 * <li>(LORC]不含下限，包含上限：lower&lt;data&lt;=upper;<br>
	 * <li>[LCRO)包含下限，不含上限：lower&lt;=data&lt;upper;<br>
	 * <li>(LORO)不含下限和上限：lower&lt;data&lt;upper;</ul>
	 * @return
	 */
	public static ErrorInfo isInRange(String attributeName, Float data, Float lower, Float upper, ENUM_RangeType rangeType){
		if (!isInRange(data, lower, upper, rangeType)) {
			switch (rangeType) {
				case RT_LCRC:{
					List<String> messages = new LinkedList<String>();
					// Float.equals compares bit patterns, so 0.0f and -0.0f bounds are not treated
					// as equal here and produce the two-sided message.
					if (lower != null && lower.equals(upper)) {
						messages.add("应等于" + lower + "！");
					}else{
						messages.add("应" + 
							(lower == null ? "" : "大于等于" + lower) +
							(upper == null ? "" : "小于等于" + upper) +
							"！");
					}
					return new ErrorInfo(attributeName, data, messages);
				}
				case RT_LORC:{
					List<String> messages = new LinkedList<String>();
					messages.add("应" + 
						(lower == null ? "" : "大于" + lower) +
						(upper == null ? "" : "小于等于" + upper) +
						"！");
					return new ErrorInfo(attributeName, data, messages);
				}
				case RT_LCRO:{
					List<String> messages = new LinkedList<String>();
					messages.add("应" + 
						(lower == null ? "" : "大于等于" + lower) +
						(upper == null ? "" : "小于" + upper) +
						"！");
					return new ErrorInfo(attributeName, data, messages);
				}
				case RT_LORO:{
					List<String> messages = new LinkedList<String>();
					messages.add("应" + 
						(lower == null ? "" : "大于" + lower) +
						(upper == null ? "" : "小于" + upper) +
						"！");
					return new ErrorInfo(attributeName, data, messages);
				}
			}
		}
		return null;
	}
	
	/**
	 * 判断输入参数是否包含于区间范围内
	 * @param data        输入数据
	 * @param lower        下限
	 * @param upper        上限
	 * @param rangeType <ul><li>[LCRC]包含下限和上限：lower&lt;=data&lt;=upper;<br>
	 * <li>(LORC]不含下限，包含上限：lower&lt;data&lt;=upper;<br>
	 * <li>[LCRO)包含下限，不含上限：lower&lt;=data&lt;upper;<br>
	 * <li>(LORO)不含下限和上限：lower&lt;data&lt;upper;</ul>
	 * @return
	 */
	public static boolean isInRange(Float data, Float lower, Float upper, ENUM_RangeType rangeType){
		// Comparisons use float semantics. A NaN data fails every < and > test, so it counts as in
		// range whenever the code reaches a return true.
		switch (rangeType) {
			case RT_LCRC:{
				if (lower != null && data < lower) {
					return false;
				}
				if (upper != null && data > upper) {
					return false;
				}
				return true;
			}
			case RT_LORC:{
				if (lower != null && data <= lower) {
					return false;
				}
				if (upper != null && data > upper) {
					return false;
				}
				return true;
			}
			case RT_LCRO:{
				if (lower != null && data < lower) {
					return false;
				}
				if (upper != null && data >= upper) {
					return false;
				}
				return true;
			}
			case RT_LORO:{
				if (lower != null && data <= lower) {
					return false;
				}
				if (upper != null && data >= upper) {
					return false;
				}
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * 判断输入参数是否包含于区间范围内
	 * @param attributeName 参数名
	 * @param data        输入数据
	 * @param lower        下限
	 * @param upper        上限
	 * @param rangeType <ul><li>[LCRC]包含下限和上限：lower&lt;=data&lt;=upper;<br>
	 * <li>(LORC]不含下限，包含上限：lower&lt;data&lt;=upper;<br>
	 * <li>[LCRO)包含下限，不含上限：lower&lt;=data&lt;upper;<br>
	 * <li>(LORO)不含下限和上限：lower&lt;data&lt;upper;</ul>
	 * @return
	 */
	public static ErrorInfo isInRange(String attributeName, Double data, Double lower, Double upper, ENUM_RangeType rangeType){
		if (!isInRange(data, lower, upper, rangeType)) {
			switch (rangeType) {
				case RT_LCRC:{
					List<String> messages = new LinkedList<String>();
					if (lower != null && lower.equals(upper)) {
						messages.add("应等于" + lower + "！");
					}else{
						messages.add("应" + 
							(lower == null ? "" : "大于等于" + lower) +
							(upper == null ? "" : "小于等于" + upper) +
							"！");
					}
					return new ErrorInfo(attributeName, data, messages);
				}
				case RT_LORC:{
					List<String> messages = new LinkedList<String>();
					messages.add("应" + 
						(lower == null ? "" : "大于" + lower) +
						(upper == null ? "" : "小于等于" + upper) +
						"！");
					return new ErrorInfo(attributeName, data, messages);
				}
				case RT_LCRO:{
					List<String> messages = new LinkedList<String>();
					messages.add("应" + 
						(lower == null ? "" : "大于等于" + lower) +
						(upper == null ? "" : "小于" + upper) +
						"！");
					return new ErrorInfo(attributeName, data, messages);
				}
				case RT_LORO:{
					List<String> messages = new LinkedList<String>();
					messages.add("应" + 
						(lower == null ? "" : "大于" + lower) +
						(upper == null ? "" : "小于" + upper) +
						"！");
					return new ErrorInfo(attributeName, data, messages);
				}
			}
		}
		return null;
	}
	
	/**
	 * 判断输入参数是否包含于区间范围内
	 * @param data        输入数据
	 * @param lower        下限
	 * @param upper        上限
	 * @param rangeType <ul><li>[LCRC]包含下限和上限：lower&lt;=data&lt;=upper;<br>
	 * <li>(LORC]不含下限，包含上限：lower&lt;data&lt;=upper;<br>
	 * <li>[LCRO)包含下限，不含上限：lower&lt;=data&lt;upper;<br>
	 * <li>(LORO)不含下限和上限：lower&lt;data&lt;upper;</ul>
	 * @return
	 */
	public static boolean isInRange(Double data, Double lower, Double upper, ENUM_RangeType rangeType){
		// Same as the Float version, with double precision. NaN slips past the comparisons in the
		// same way.
		switch (rangeType) {
			case RT_LCRC:{
				if (lower != null && data < lower) {
					return false;
				}
				if (upper != null && data > upper) {
					return false;
				}
				return true;
			}
			case RT_LORC:{
				if (lower != null && data <= lower) {
					return false;
				}
				if (upper != null && data > upper) {
					return false;
				}
				return true;
			}
			case RT_LCRO:{
				if (lower != null && data < lower) {
					return false;
				}
				if (upper != null && data >= upper) {
					return false;
				}
				return true;
			}
			case RT_LORO:{
				if (lower != null && data <= lower) {
					return false;
				}
				if (upper != null && data >= upper) {
					return false;
				}
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 判断输入参数的字符个数是否包含于区间范围内
	 * @param attributeName 参数名
	 * @param input        输入数据
	 * @param minLen    字符数的下限
	 * @param maxLen    字符数的上限
	 * @param rangeType <ul><li>[LCRC]包含下限和上限：minLen&lt;=length(input)&lt;=maxLen;<br>
	 * <li>(LORC]不含下限，包含上限：minLen&lt;length(input)&lt;=maxLen;<br>
	 * <li>[LCRO)包含下限，不含上限：minLen&lt;=length(input)&lt;maxLen;<br>
	 * <li>(LORO)不含下限和上限：minLen&lt;length(input)&lt;maxLen;</ul>
	 * @return
	 */
	public static ErrorInfo isStrLenInRange(String attributeName, String input, Integer minLen, Integer maxLen, ENUM_RangeType rangeType){
		if (!isStrLenInRange(input, minLen, maxLen, rangeType)) {
			switch (rangeType) {
				case RT_LCRC:{
					List<String> messages = new LinkedList<String>();
					// With equal bounds, e.g. 6 and 6, the message is "长度应等于6！".
					if (minLen != null && minLen.equals(maxLen)) {
						messages.add("长度应等于" + minLen + "！");
					}else{
						messages.add("长度应" + 
							(minLen == null ? "" : "大于等于" + minLen) +
							(maxLen == null ? "" : "小于等于" + maxLen) +
							"！");
					}
					return new ErrorInfo(attributeName, input, messages);
				}
				case RT_LORC:{
					List<String> messages = new LinkedList<String>();
					messages.add("长度应" + 
						(minLen == null ? "" : "大于" + minLen) +
						(maxLen == null ? "" : "小于等于" + maxLen) +
						"！");
					return new ErrorInfo(attributeName, input, messages);
				}
				case RT_LCRO:{
					List<String> messages = new LinkedList<String>();
					messages.add("长度应" + 
						(minLen == null ? "" : "大于等于" + minLen) +
						(maxLen == null ? "" : "小于" + maxLen) +
						"！");
					return new ErrorInfo(attributeName, input, messages);
				}
				case RT_LORO:{
					List<String> messages = new LinkedList<String>();
					messages.add("长度应" + 
						(minLen == null ? "" : "大于" + minLen) +
						(maxLen == null ? "" : "小于" + maxLen) +
						"！");
					return new ErrorInfo(attributeName, input, messages);
				}
			}
		}
		return null;
	}
	
	/**
	 * 判断输入参数的字符个数是否包含于区间范围内
	 * @param input        输入数据
	 * @param minLen    字符数的下限
	 * @param maxLen    字符数的上限
	 * @param rangeType <ul><li>[LCRC]包含下限和上限：minLen&lt;=length(input)&lt;=maxLen;<br>
	 * <li>(LORC]不含下限，包含上限：minLen&lt;length(input)&lt;=maxLen;<br>
	 * <li>[LCRO)包含下限，不含上限：minLen&lt;=length(input)&lt;maxLen;<br>
	 * <li>(LORO)不含下限和上限：minLen&lt;length(input)&lt;maxLen;</ul>
	 * @return
	 */
	public static boolean isStrLenInRange(String input, Integer minLen, Integer maxLen, ENUM_RangeType rangeType){
		// A null string counts as within any length range, which matches the regex checks.
		if (input == null) {
			return true;
		}else{
			// length() counts UTF-16 code units, so one character outside the Basic Multilingual
			// Plane adds 2.
			return isInRange(new Integer(input.length()), minLen, maxLen, rangeType);
		}
	}
	/**
	 * 判断输入参数的值是否为空
	 * 值为空时，返回null；否则返回ErrorInfo对象。
	 * @param attributeName 参数名
	 * @param input         输入数据
	 * @return
	 */
	public static ErrorInfo isNull(String attributeName, String input){
		ErrorInfo ret = null;
		// Only null counts as empty; "" is non-null and produces the ALERT_NULL error.
		if (input != null) {
			ret = new ErrorInfo(attributeName, input, ALERT_NULL);
		}
		return ret;
	}
	/**
	 * 判断输入参数的值是否为非空
	 * 值为空时，返回ErrorInfo对象；否则，返回null
	 * @param attributeName 参数名
	 * @param input         输入数据
	 * @return
	 */
	public static ErrorInfo isNotNull(String attributeName, String input){
		ErrorInfo ret = null;
		// An empty string "" passes this check. Combine it with isStrLenInRange to require
		// content.
		if (input == null) {
			ret = new ErrorInfo(attributeName, input, ALERT_NOT_NULL);
		}
		return ret;
	}
	/**
	 * 判断输入参数是否以prefix字符串为开头
	 * 若input为null或者input以prefix开头，返回null；否则，返回ErrorInfo对象
	 * @param attributeName 参数名
	 * @param input         输入数据
	 * @param prefix        开头字符串
	 * @return
	 */
	public static ErrorInfo startsWith(String attributeName, String input, String prefix){
		ErrorInfo ret = null;
		// A null input passes. The prefix must be non-null whenever the input is non-null, or
		// startsWith throws.
		if (input != null && !input.startsWith(prefix)) {
			ret = new ErrorInfo(attributeName, input, "应以\"" + prefix + "\"开头！");
		}
		return ret;
	}
	/**
	 * 判断输入参数是否以suffix字符串为结尾
	 * 若input为null或者input以suffix结尾，返回null；否则，返回ErrorInfo对象
	 * @param attributeName 参数名
	 * @param input         输入数据
	 * @param suffix        结尾字符串
	 * @return
	 */
	public static ErrorInfo endsWith(String attributeName, String input, String suffix){
		ErrorInfo ret = null;
		if (input != null && !input.endsWith(suffix)) {
			ret = new ErrorInfo(attributeName, input, "应以\"" + suffix + "\"结尾！");
		}
		return ret;
	}
	
	/**
	 * 判断输入参数是否包含有subStr字符串
	 * 若input为null或者包含有subStr字符串，返回null；否则，返回ErrorInfo对象
	 * @param attributeName 参数名
	 * @param input         输入数据
	 * @param subStr        子字符串
	 * @return
	 */
	public static ErrorInfo contains(String attributeName, String input, String subStr){
		ErrorInfo ret = null;
		// The same null rules apply: a null input passes, and a null subStr throws when the input
		// is set.
		if (input != null && input.indexOf(subStr) < 0) {
			ret = new ErrorInfo(attributeName, input, "应包含\"" + subStr + "\"！");
		}
		return ret;
	}
	/**
	 * 忽略大小写后判断输入参数是否等于target
	 * 若input为null或者input等于target，返回null，否则返回ErrorInfo对象
	 * @param attributeName 参数名
	 * @param input         输入数据
	 * @param target        目标字符串
	 * @return
	 */
	public static ErrorInfo equalsIgnoreCase(String attributeName, String input, String target){
		ErrorInfo ret = null;
		if (input != null && !input.equalsIgnoreCase(target)) {
			ret = new ErrorInfo(attributeName, input, "忽略大小写后应与\"" + target + "\"一致！");
		}
		return ret;
	}
	/**
	 * 忽略大小写后判断输入参数是否以prefix字符串为开头
	 * 若input为null或者input以prefix开头，返回null；否则，返回ErrorInfo对象
	 * @param attributeName 参数名
	 * @param input         输入数据
	 * @param prefix        开头字符串
	 * @return
	 */
	public static ErrorInfo startsWithIgnoreCase(String attributeName, String input, String prefix){
		ErrorInfo ret = null;
		// Both sides are lower-cased with the default locale before comparing, so the result can
		// depend on the JVM's locale settings.
		if (input != null && !input.toLowerCase().startsWith(prefix.toLowerCase())) {
			ret = new ErrorInfo(attributeName, input, "忽略大小写后应以\"" + prefix + "\"开头！");
		}
		return ret;
	}
	/**
	 * 忽略大小写后，判断输入参数是否以suffix字符串为结尾
	 * 若input为null或者input以suffix结尾，返回null；否则，返回ErrorInfo对象
	 * @param attributeName 参数名
	 * @param input         输入数据
	 * @param suffix        结尾字符串
	 * @return
	 */
	public static ErrorInfo endsWithIgnoreCase(String attributeName, String input, String suffix){
		ErrorInfo ret = null;
		if (input != null && !input.toLowerCase().endsWith(suffix.toLowerCase())) {
			ret = new ErrorInfo(attributeName, input, "忽略大小写后应以\"" + suffix + "\"结尾！");
		}
		return ret;
	}
	
	/**
	 * 忽略大小写后判断输入参数是否包含有subStr字符串
	 * 若input为null或者包含有subStr字符串，返回null；否则，返回ErrorInfo对象
	 * @param attributeName 参数名
	 * @param input         输入数据
	 * @param subStr        子字符串
	 * @return
	 */
	public static ErrorInfo containsIgnoreCase(String attributeName, String input, String subStr){
		ErrorInfo ret = null;
		if (input != null && input.toLowerCase().indexOf(subStr.toLowerCase()) < 0) {
			ret = new ErrorInfo(attributeName, input, "忽略大小写后应包含\"" + subStr + "\"！");
		}
		return ret;
	}
	
	/**
	 * 判断输入参数的值是否在字典库中
	 * 在字典库中时，返回null；否则返回ErrorInfo对象。
	 * @param tableName 表名
	 * @param fieldName 字段名
	 * @param value     字段值
	 * @return
	 */
	public static ErrorInfo validateZD(String tableName, String fieldName, String value){
		// The field name also serves as the attribute name in the error, and the default
		// dictionary message is used.
		return validateZD(tableName, fieldName, fieldName, value, null);
	}
	
	/**
	 * 判断输入参数的值是否在字典库中
	 * 在字典库中时，返回null；否则返回ErrorInfo对象。
	 * @param tableName     表名
	 * @param fieldName     字段名
	 * @param attributeName 属性名
	 * @param value         字段值
	 * @return
	 */
	public static ErrorInfo validateZD(String tableName, String fieldName, String attributeName, String value){
		return validateZD(tableName, fieldName, attributeName, value, null);
	}
	/**
	 * 判断输入参数的值是否在字典库中
	 * 在字典库中时，返回null；否则返回ErrorInfo对象。
	 * @param tableName     表名
	 * @param fieldName     字段名
	 * @param attributeName 属性名
	 * @param value         字段值
	 * @param message       不在字典库中的提示信息
	 * @return
	 */
	public static ErrorInfo validateZD(String tableName, String fieldName, String attributeName, String value, String message){
		Validate_serv srv = new Validate_serv();
		// The lookup runs against the database on every call through a new Validate_serv; the
		// arguments go in the order table, field, value.
		RetMsg retMsg = new RetMsg(srv.USP_C_ZD(new Object[]{tableName, fieldName, value}));
		ErrorInfo ret = null;
		// An error is produced only when the call succeeds with app code "0". Any other app code
		// returns null, so the value is then treated as valid.
		if (retMsg.getAppcode().equals("0")) {
			Integer num = Utils.getIntValueFromResultList(retMsg.getResultlist());
			// The count must be exactly 1. A missing count, zero matches, or a value stored twice
			// (count 2) all fail.
			if (num == null || num.intValue() != 1) {
				ret = new ErrorInfo(attributeName, value, message == null ? ALERT_DATA_IN_DIC : message);
			}
		}
		return ret;
	}
        
        /** 判断输入参数的值是否为证规定的列表中
	 * 在规定列表中时，返回null；否则返回ErrorInfo对象
         * @param attributeName 属性名
	 * @param value         字段值
         * @param list          规定列表
         * @return 
         */
        public static ErrorInfo isInList(String attributeName, String value, String list){
            ErrorInfo ret=null;           
            // The message shows the whole list text, e.g. "不在规定的列表中(a,b,c)!", rather than
            // ALERT_IN_LIST.
            if(false==isInList(value,list)){
              ret=new ErrorInfo(attributeName, value, "不在规定的列表中("+list+")!");  
            }
            return  ret;
            
        }
        
        /** 判断value是否为逗号分隔的list中的一项；value为null时视为在列表中 */
        public static boolean isInList(String value, String list){
             boolean ret=false;
           
             // When value is null the list is never read, so a null list is accepted only in that
             // case.
             if (value != null) {
                // Entries are not trimmed: with "a, b" the second entry is " b", so "b" does not
                // match. split also drops trailing empty entries, so "" matches only an empty
                // entry in the middle, as in "a,,b".
                String[] listContent = list.split(",");
                for (int i = 0; i < listContent.length; i++) {
                    // Matching is exact and case-sensitive; duplicate entries in the list have no
                    // effect.
                    if (value.equals(listContent[i])) {
                        ret= true;
                        break;
                    }
                }
            }
            else{
                ret= true;
            }
            
            return  ret;
            
        }
}
