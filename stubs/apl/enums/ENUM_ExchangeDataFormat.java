/*
 * 替代实现（stub）：外部包 apl 的数据交换格式枚举，本库只用到 EDF_JSON。
 */
package apl.enums;

public enum ENUM_ExchangeDataFormat {
	// JSON格式
	EDF_JSON
}
