/*
 * Turns JSON text into a list of entities of a given class with fastjson, and on a parse failure
 * builds an ErrorInfo that names the offending field when it can. parse chooses between array and
 * single-object parsing, takes the bad value out of fastjson's exception message and hands it to
 * the seek helpers. Those helpers scan the parsed JSON for a key holding that value and retry just
 * that field to confirm the failure. An ErrorInfo with an empty field name marks a failure that
 * could not be tied to any field.
 */
package bean.validate;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class Deserializer {
	
	/**
	 * Text whose trimmed form starts with "[" is parsed as an array and any other text as one
	 * object, so the single-object path always gives a one-element list; failures leave through
	 * the checked exception rather than as a partial list.
	 */
	public static <T> List<T> parse(String text,Class<T> type)throws bean.validate.exception.IllegalArgumentException{
		List<T> list = new LinkedList<T>();
		
		if(text!=null&&text.trim().startsWith("[")){
			// The array branch catches any RuntimeException, while the object branch below catches
			// only JSONException.
			try{
				list=JSON.parseArray(text, type);
			}catch(RuntimeException e){
				e.printStackTrace();
				throw new bean.validate.exception.IllegalArgumentException(seekForErrorInfo_Array(text,extractValueString(e.getMessage()),type));
			}
		}else{
			try{
				list.add(JSON.parseObject(text, type));
			}catch(JSONException e){
				e.printStackTrace();
				throw new bean.validate.exception.IllegalArgumentException(seekForErrorInfo(text,extractValueString(e.getMessage()),type));
			}
		}
		
		return list;
	}
	
	/**
	 * 从fastjson的JSONException提示信息中提取value字符串
	 */
	private static String extractValueString(String alertString){
		// Messages longer than 19 characters lose their first 19 characters and their last one, so
		// a 25-character message yields the 5 characters at positions 19 to 23; shorter messages
		// come back unchanged.
		return alertString.length()>19 ? alertString.substring(19, alertString.length()-1) : alertString;
	}
	
	/**
	 * If no key can be blamed, the result has an empty field name and a generic format message; if
	 * the reparse itself fails, that exception's message is reported instead.
	 */
	private static <T> ErrorInfo seekForErrorInfo(String text,String value,Class<T> type){
		JSONObject jsonObj=null;
		try {
			jsonObj = JSON.parseObject(text);
			ErrorInfo errInfo = seekObjErrorInfo(jsonObj, value, type);
			return errInfo!=null ? errInfo : new ErrorInfo("", "", "数据格式错误！");
			
		} catch (Exception e) {
			e.printStackTrace();
			return new ErrorInfo("", "", e.getMessage());
		} 
	}
	
	private static <T> ErrorInfo seekForErrorInfo_Array(String text,String value,Class<T> type){
		ErrorInfo errInfo=null;
		
		try {
			JSONArray jsonArray=JSON.parseArray(text);
			JSONObject jsonObj=null;
			
			// Elements are searched in order, and the first one whose keys yield an error wins.
			for(int i=0;i<jsonArray.size();i++){
				jsonObj = jsonArray.getJSONObject(i);
				errInfo=seekObjErrorInfo(jsonObj,value,type);
				if(errInfo!=null){
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			errInfo = new ErrorInfo("", "", e.getMessage());
		}
		
		if(errInfo==null){
			errInfo = new ErrorInfo("", "", "数据格式错误！");
		}
		return errInfo;
	}
	
	/**
	 * Returns null when no key holds exactly the extracted value, or when every such key converts
	 * fine on its own.
	 */
	private static <T> ErrorInfo seekObjErrorInfo(JSONObject jsonObj,String value,Class<T> type){
		ErrorInfo errInfo=null;
		List<String> alerts=new LinkedList<String>();
		boolean failed;
		for(Iterator<String> it=jsonObj.keySet().iterator();it.hasNext();){
			String fieldName=it.next();
			if(!value.equals(jsonObj.getString(fieldName)))
				continue;
			
			Field field;
			try {
				// getDeclaredField sees only fields declared on type itself; a key without such a
				// field throws NoSuchFieldException, which is printed and skipped.
				field = type.getDeclaredField(fieldName);
				//按照文本格式声明单字段封装实体进行类型转换，转换失败则提示错误
				failed = false;
				// String fields cannot fail conversion, so only other types are retried with a
				// one-field object such as {"age":"abc"}; a JSONException there pins the fault on
				// that key.
				if(!field.getType().equals(String.class)){
					String tmpText = "{\""+fieldName+"\":\""+value+"\"}";
					try{
						JSON.parseObject(tmpText, type);
					}catch(com.alibaba.fastjson.JSONException e){
						failed = true;
					}
				}
				
				if(failed){
					alerts.add("数据格式错误！");
					errInfo = new ErrorInfo(fieldName, value, alerts);
					break;
				}
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
		}
		return errInfo;
	}

}
