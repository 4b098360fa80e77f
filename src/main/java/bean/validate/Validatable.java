/*
 * Base for entities that check themselves: validate returns the errors found, addErrorInfo merges
 * entries that share a field name, and dumpErrorInfo lists them in HashMap order. The map keeps
 * its entries between calls.
 */
package bean.validate;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class Validatable {
	
	protected Map<String,ErrorInfo> errInfoMap = new HashMap<String,ErrorInfo>();
	
	public abstract List<ErrorInfo> validate();
	
	protected void addErrorInfo(ErrorInfo errInfo){
		if(errInfo!=null){
			if(errInfoMap.containsKey(errInfo.getFieldName())){
				errInfoMap.get(errInfo.getFieldName()).getMessages().addAll(errInfo.getMessages());
			}else{
				errInfoMap.put(errInfo.getFieldName(), errInfo);
			}
		}
	}
	
	protected List<ErrorInfo> dumpErrorInfo(){
		List<ErrorInfo> errInfos = new LinkedList<ErrorInfo>();
		for(Iterator<String> it=errInfoMap.keySet().iterator();it.hasNext();){
			errInfos.add(errInfoMap.get(it.next()));
		}
		return errInfos;
	}
}
