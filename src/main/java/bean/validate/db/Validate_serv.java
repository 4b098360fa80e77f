/*
 * Runs stored procedure PKGVALIDATE.USP_C_ZD through DbOperate with the given parameters and
 * output mode POM_ADR, returning its result array.
 */
package bean.validate.db;

import dal.db.DbOperate;
import dal.enums.ENUM_ParamOutModes;

public class Validate_serv {
	
	public Object[] USP_C_ZD(Object[] params) {

		String spname = "PKGVALIDATE.USP_C_ZD";
		ENUM_ParamOutModes opmode=ENUM_ParamOutModes.POM_ADR;
		DbOperate dbo=new DbOperate();
		return dbo.executeProcdure(spname, params, opmode);

	}
	
}
