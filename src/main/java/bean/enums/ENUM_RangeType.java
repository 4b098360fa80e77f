package bean.enums;

/**
 * L and R name the left and right bound, C closed and O open, matching the bracket notes below.
 */
public enum ENUM_RangeType {
	// 取值区间[val1,val2]
	RT_LCRC,
	
	
	// 取值区间(val1,val2]
	RT_LORC,
	
	
	// 取值区间[val1,val2)
	RT_LCRO,
	
	
	// 取值区间(val1,val2)
	RT_LORO
}
