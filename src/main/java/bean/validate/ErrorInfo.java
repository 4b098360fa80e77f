/*
 * Holds one validation failure: the field name, the rejected value and one or more messages. It is
 * built either from a list of messages or from a single message.
 */
package bean.validate;

import java.util.LinkedList;
import java.util.List;

/**
 * 校验失败信息：字段名、字段值及提示信息列表
 *
 */
public class ErrorInfo {
	
	private String fieldName;
	
	private Object value;
	
	private List<String> messages;

	public ErrorInfo(String fieldName, Object value, List<String> messages) {
		this.fieldName = fieldName;
		this.value = value;
		// The messages are copied into a new LinkedList, so later changes to the caller's list do
		// not reach this object; getMessages returns this internal copy itself.
		this.messages = new LinkedList<String>(messages);
	}

	public ErrorInfo(String fieldName, Object value, String message) {
		this.fieldName = fieldName;
		this.value = value;
		this.messages = new LinkedList<String>();
		this.messages.add(message);
	}

	public String getFieldName() {
		return fieldName;
	}

	public Object getValue() {
		return value;
	}

	public List<String> getMessages() {
		return messages;
	}

}
