/*
 * 替代实现（stub）：外部包 dal 的存储过程调用，经 JDBC（MariaDB Connector/J）执行。
 * 连接设置见 src/main/resources/db.properties。
 */
package dal.db;

import dal.enums.ENUM_ParamOutModes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Properties;

public class DbOperate {
	
	/**
	 * 调用存储过程
	 * @param spname 存储过程名
	 * @param params 输入参数，按顺序绑定
	 * @param opmode POM_ADR：输入参数后有两个输出参数 appcode、appmsg，并返回一个结果集
	 * @return {appcode, appmsg, 结果集的JSON数组文本}；调用失败时为 {2, 错误信息}
	 */
	public Object[] executeProcdure(String spname, Object[] params, ENUM_ParamOutModes opmode) {
		Connection conn = null;
		try {
			Properties props = new Properties();
			InputStream in = DbOperate.class.getResourceAsStream("/db.properties");
			props.load(in);
			in.close();
			conn = DriverManager.getConnection(props.getProperty("url"), props.getProperty("user"), props.getProperty("password"));
			
			StringBuilder sql = new StringBuilder("{call " + spname + "(");
			for (int i = 0; i < params.length; i++) {
				sql.append("?,");
			}
			sql.append("?,?)}");
			CallableStatement cs = conn.prepareCall(sql.toString());
			for (int i = 0; i < params.length; i++) {
				cs.setObject(i + 1, params[i]);
			}
			cs.registerOutParameter(params.length + 1, Types.INTEGER);
			cs.registerOutParameter(params.length + 2, Types.VARCHAR);
			
			ResultSet rs = cs.executeQuery();
			ResultSetMetaData md = rs.getMetaData();
			JSONArray rows = new JSONArray();
			while (rs.next()) {
				JSONObject row = new JSONObject();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					row.put(md.getColumnLabel(i), rs.getObject(i));
				}
				rows.add(row);
			}
			return new Object[]{cs.getInt(params.length + 1), cs.getString(params.length + 2), rows.toJSONString()};
		} catch (SQLException e) {
			return new Object[]{2, e.getMessage()};
		} catch (IOException e) {
			return new Object[]{2, e.getMessage()};
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
