/*
 * 替代实现（stub）：外部包 apl 的应答消息，按本库的调用方式写成。
 * 数组为 {appcode, appmsg, resultlist}，resultlist 可缺省；整个消息以JSON文本输出。
 */
package apl.json;

import apl.enums.ENUM_ExchangeDataFormat;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class RetMsg {
	
	private String appcode;
	
	private String appmsg;
	
	private String resultlist;
	
	private String json;

	public RetMsg(Object[] objs) {
		this(objs, ENUM_ExchangeDataFormat.EDF_JSON);
	}

	public RetMsg(Object[] objs, ENUM_ExchangeDataFormat edf) {
		appcode = String.valueOf(objs[0]);
		if (objs.length > 1 && objs[1] != null) {
			appmsg = objs[1].toString();
		}
		if (objs.length > 2 && objs[2] != null) {
			resultlist = objs[2] instanceof String ? (String) objs[2] : JSON.toJSONString(objs[2]);
		}
		json = JSON.toJSONString(this);
	}
	
	/**
	 * 批量应答：resultlist 为各项应答
	 * @param appcode 0 为全部成功，否则为失败项数的相反数
	 */
	public static RetMsg constructRetMsg(int appcode, List<RetMsg> retMsgs) {
		return new RetMsg(new Object[]{appcode, "共" + retMsgs.size() + "项，失败" + (-appcode) + "项", retMsgs});
	}

	public String getAppcode() {
		return appcode;
	}

	public String getAppmsg() {
		return appmsg;
	}

	public String getResultlist() {
		return resultlist;
	}

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public String toString() {
		return json;
	}

}
