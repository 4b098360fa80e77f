/*
 * Checked exception carrying an ErrorInfo; Deserializer throws it, and Utils builds a reply from
 * getErrorInfo. It shares its simple name with java.lang.IllegalArgumentException, so callers
 * qualify it.
 */
package bean.validate.exception;

import bean.validate.ErrorInfo;

public class IllegalArgumentException extends Exception {
	
	private ErrorInfo errorInfo;

	public IllegalArgumentException(ErrorInfo errorInfo) {
		super();
		this.errorInfo = errorInfo;
	}

	public IllegalArgumentException(String message, Throwable cause,ErrorInfo errorInfo) {
		super(message, cause);
		this.errorInfo = errorInfo;
	}

	public IllegalArgumentException(String message,ErrorInfo errorInfo) {
		super(message);
		this.errorInfo = errorInfo;
	}

	public IllegalArgumentException(Throwable cause,ErrorInfo errorInfo) {
		super(cause);
		this.errorInfo = errorInfo;
	}

	public ErrorInfo getErrorInfo() {
		return errorInfo;
	}

}
