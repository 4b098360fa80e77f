/*
 * Drives a service call from JSON input: the text is deserialized into Validatable entities and
 * each entity is validated. Valid entities are passed by reflection to a named one-argument method
 * on a service object, and its Object[] result is wrapped in a reply of the class given as
 * retMsgClass. Failures come back as RetMsg replies rather than exceptions: code 3 for unreadable
 * data, 7 for validation errors and 2 for reflection or service errors. invoke handles only the
 * first entity, while invokeBulk handles every entity and returns a summary carrying the failure
 * count.
 */
package bean.validate.util;

import apl.enums.ENUM_ExchangeDataFormat;
import apl.json.RetMsg;

import bean.validate.Deserializer;
import bean.validate.ErrorInfo;
import bean.validate.Validatable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class Utils {
	
	// An empty field name, as Deserializer produces when it cannot blame a field, selects code 3,
	// and a named field selects code 7; the single ErrorInfo is wrapped in an array so the payload
	// matches the list form.
	public static RetMsg constructRetMsg(ErrorInfo errorInfo){
		if("".equals(errorInfo.getFieldName())){
			return new RetMsg(new Object[]{3,"数据格式错误错误！",new Object[]{errorInfo}});
		}else{
			return new RetMsg(new Object[]{7,"数据验证错误！",new Object[]{errorInfo}});
		}
	}
	
	// One entry with an empty field name is enough to report the whole list as code 3; an empty
	// list gives code 7.
	public static RetMsg constructRetMsg(List<ErrorInfo> errorInfos){
		boolean isBadFormat=false;
		for(int i=0;i<errorInfos.size();i++){
			if("".equals(errorInfos.get(i).getFieldName())){
				isBadFormat=true;
				break;
			}
		}
		if(isBadFormat){
			return new RetMsg(new Object[]{3,"数据格式错误错误！",errorInfos});
		}else{
			return new RetMsg(new Object[]{7,"数据验证错误！",errorInfos});
		}
	}
	
	public static Integer getIntValueFromResultList(String resultlist){
		return getIntValueFromResultList(resultlist,"NUM");
	}
	
	// Reads attrName from the first object of a JSON array, so [{"NUM":5}] gives 5; an empty or
	// null array or a missing key gives null, and later rows are ignored.
	public static Integer getIntValueFromResultList(String resultlist,String attrName){
		Integer ret=null;
		JSONArray jsonArray=JSON.parseArray(resultlist);
		if(jsonArray!=null&&jsonArray.size()>0){
			JSONObject jsonObj=jsonArray.getJSONObject(0);
			if(jsonObj.containsKey(attrName)){
				ret=jsonObj.getInteger(attrName);
			}
		}
		return ret;
	}
	
	// Delegates with JSON as the exchange format.
	public static String invoke(String user,String password,String data1, String data2, String ip, Class<? extends Validatable> entyClass, Object serv, String methodName,Class retMsgClass){
		return invoke(user,password,data1,data2,ip,entyClass,serv,methodName,retMsgClass,ENUM_ExchangeDataFormat.EDF_JSON);
	}
	
	public static String invoke(String user,String password,String data1, String data2, String ip, Class<? extends Validatable> entyClass, Object serv, String methodName,Class retMsgClass,ENUM_ExchangeDataFormat edf){
		Object[] retObjs = null;
		try {
			// Only the first parsed entity is validated and sent on; a parse failure jumps to the
			// final catch, which answers with the deserializer's ErrorInfo.
			List<? extends Validatable> list = Deserializer.parse(data1, entyClass);
			Validatable enty=list.get(0);
			//实体验证
			List<ErrorInfo> errInfos = enty.validate();
			// Validation errors end the call before the service is touched.
			if(errInfos.size()>0){
				return constructRetMsg(errInfos).toString();
			}
			
			Class servClass = serv.getClass();
			Method method;
			Exception ex=null;
			try{
				// The method must be declared on the service's own class with exactly one Object
				// parameter, because getDeclaredMethod does not find inherited methods.
				method = servClass.getDeclaredMethod(methodName, Object.class);
				retObjs = (Object[]) method.invoke(serv, enty);
			
			}catch(SecurityException e){
				ex = e;
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				ex = e;
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				ex = e;
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				ex = e;
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				// Keeps only the message of the exception the service method threw, not the
				// reflection wrapper.
				ex = new Exception(e.getTargetException().getMessage());
				e.printStackTrace();
			}
			
			if(ex!=null){
				// Reflection or service failures become code 2 with the message and are later
				// wrapped in a plain RetMsg.
				retObjs=new Object[]{2,ex.getMessage()};
			}else{
				try{
					// retMsgClass must offer a public constructor taking Object[] and
					// ENUM_ExchangeDataFormat; it receives the service's result array.
					Constructor<RetMsg> constructor = retMsgClass.getConstructor(Object[].class,ENUM_ExchangeDataFormat.class);
					return constructor.newInstance(retObjs, edf).toString();
				}catch (SecurityException e) {
					ex = e;
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					ex = e;
					e.printStackTrace();
				} catch (NoSuchMethodException e) {
					ex = e;
					e.printStackTrace();
				} catch (InstantiationException e) {
					ex = e;
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					ex = e;
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					ex = e;
					e.printStackTrace();
				}
				
				if(ex!=null){
					retObjs=new Object[]{2,ex.getMessage()};
				}
			}
			return new RetMsg(retObjs).toString();
		} catch (bean.validate.exception.IllegalArgumentException e) {
			return constructRetMsg(e.getErrorInfo()).toString();
		}
	}
	
	// Delegates with JSON as the exchange format.
	public static String invokeBulk(String user,String password,String data1, String data2, String ip, Class<? extends Validatable> entyClass, Object serv, String methodName,Class retMsgClass){
		return invokeBulk(user,password,data1,data2,ip,entyClass,serv,methodName,retMsgClass,ENUM_ExchangeDataFormat.EDF_JSON);
	}
	
	public static String invokeBulk(String user,String password,String data1, String data2, String ip, Class<? extends Validatable> entyClass, Object serv, String methodName,Class retMsgClass,ENUM_ExchangeDataFormat edf){
		Object[] retObjs = null;
		try {
			List<? extends Validatable> list = Deserializer.parse(data1, entyClass);
			
			Validatable enty;
			RetMsg retMsg;
			List<RetMsg> retMsgs=new LinkedList<RetMsg>();
			int failedCount=0;
			// Each entity gets its own reply in input order, whether it fails validation or
			// reaches the service.
			for(int i=0;i<list.size();i++){
				enty=list.get(i);
				//实体验证
				List<ErrorInfo> errInfos = enty.validate();
				if(errInfos.size()>0){
					retMsg = constructRetMsg(errInfos);
					// Every per-entity reply has setJson(null) applied before it is added to the
					// list.
					retMsg.setJson(null);
					retMsgs.add(retMsg);
					failedCount++;
				}else{
					Class servClass = serv.getClass();
					Method method;
					Exception ex=null;
					retMsg=null;
					try{
						method = servClass.getDeclaredMethod(methodName, Object.class);
						retObjs = (Object[]) method.invoke(serv, enty);
					
					}catch(SecurityException e){
						ex = e;
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						ex = e;
						e.printStackTrace();
					} catch (NoSuchMethodException e) {
						ex = e;
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						ex = e;
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						ex = new Exception(e.getTargetException().getMessage());
						e.printStackTrace();
					}
					
					if(ex!=null){
						retObjs=new Object[]{2,ex.getMessage()};
						retMsg = new RetMsg(retObjs);
					}else{
						try{
							Constructor<RetMsg> constructor = retMsgClass.getConstructor(Object[].class,ENUM_ExchangeDataFormat.class);
							retMsg = constructor.newInstance(retObjs, edf);
						}catch (SecurityException e) {
							ex = e;
							e.printStackTrace();
						} catch (IllegalArgumentException e) {
							ex = e;
							e.printStackTrace();
						} catch (NoSuchMethodException e) {
							ex = e;
							e.printStackTrace();
						} catch (InstantiationException e) {
							ex = e;
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							ex = e;
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							ex = e;
							e.printStackTrace();
						}
						
						if(ex!=null){
							retObjs=new Object[]{2,ex.getMessage()};
							retMsg = new RetMsg(retObjs);
						}
					}
					retMsg.setJson(null);
					retMsgs.add(retMsg);
					
					// A reply counts as failed when its app code is anything but "0", which covers
					// code 2 replies and service results that report an error.
					if(!retMsg.getAppcode().equals("0")){
						failedCount++;
					}
				}
			}
			
			// The summary code is the negated failure count: with three entities, one failing
			// validation and one getting a non-zero app code, it is -2, and it is 0 when none
			// failed.
			return RetMsg.constructRetMsg(-failedCount, retMsgs).toString();
		} catch (bean.validate.exception.IllegalArgumentException e) {
			// A parse failure yields one reply for the whole batch, not one per entity.
			return constructRetMsg(e.getErrorInfo()).toString();
		}
	}

}
