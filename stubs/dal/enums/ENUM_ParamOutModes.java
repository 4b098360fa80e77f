/*
 * 替代实现（stub）：外部包 dal 的存储过程输出方式枚举，本库只用到 POM_ADR。
 */
package dal.enums;

public enum ENUM_ParamOutModes {
	// 输出参数 appcode、appmsg，并返回一个结果集
	POM_ADR
}
