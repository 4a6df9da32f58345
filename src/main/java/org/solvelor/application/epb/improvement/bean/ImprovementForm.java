/*
 * Form object that exposes one improvement record, plus a login name and a real name, as flat
 * string properties. Record fields are stored in the wrapped ImprovementBean and the two name
 * fields in a UserBean, both created with the form. Every getter passes the stored value through
 * format, inherited from AbstractForm, while setters store input unchanged. The improvementList
 * property holds a separate raw list that is not linked to the bean or the user fields.
 */
package org.solvelor.application.epb.improvement.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class ImprovementForm extends AbstractForm {

	/**
	 * Replaced wholesale by setbean; later field setters write into whichever bean is current at
	 * the time.
	 */
	private ImprovementBean bean = new ImprovementBean();
	/**
	 * Has no setter, so the two name fields can only be changed one at a time through setUserName
	 * and setRealName.
	 */
	private UserBean userBean = new UserBean();
	/**
	 * Starts empty rather than null, so getImprovementList returns null only after null has been
	 * set.
	 */
	private ArrayList al = new ArrayList();

	public ImprovementForm() {
	}

	public void setImprovementList(ArrayList al){
		this.al = al;
	}

	public ArrayList getImprovementList(){
		return al;
	}

	public void setbean(ImprovementBean bean){
		this.bean = bean;
	}

	public ImprovementBean getbean(){
		return bean;
	}

	public void setContent(String content){
		bean.setContent(content);
	}

	public String getContent(){
		return format(bean.getContent());
	}

	public void setCreateTime(String createTime){
		bean.setCreateTime(createTime);
	}

	public String getCreateTime(){
		return format(bean.getCreateTime());
	}

	public void setEmotion(String emotion){
		bean.setEmotion(emotion);
	}

	public String getEmotion(){
		return format(bean.getEmotion());
	}

	public void setFinish(String finish){
		bean.setFinish(finish);
	}

	public String getFinish(){
		return format(bean.getFinish());
	}

	public void setId(String id){
		bean.setId(id);
	}

	public String getId(){
		return format(bean.getId());
	}

	public void setLastChangeTime(String lastChangeTime){
		bean.setLastChangeTime(lastChangeTime);
	}

	public String getLastChangeTime(){
		return format(bean.getLastChangeTime());
	}

	public void setOperId(String operId){
		bean.setOperId(operId);
	}

	public String getOperId(){
		return format(bean.getOperId());
	}

	public void setPId(String pId){
		bean.setPId(pId);
	}

	public String getPId(){
		return format(bean.getPId());
	}

	public void setTitle(String title){
		bean.setTitle(title);
	}

	public String getTitle(){
		return format(bean.getTitle());
	}

	public void setUserName(String userName){
		userBean.setUserName(userName);
	}

	public String getUserName(){
		return format(userBean.getUserName());
	}

	public void setRealName(String realName){
		userBean.setRealName(realName);
	}

	public String getRealName(){
		return format(userBean.getRealName());
	}

	/**
	 * Built through the getters, so each value appears after format has been applied, one labelled
	 * line per field, each ending in a newline.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("content : 内容 = [" + getContent() + "]" + nStr);
		sb.append("createTime : 创建时间 = [" + getCreateTime() + "]" + nStr);
		sb.append("emotion : 表情 = [" + getEmotion() + "]" + nStr);
		sb.append("finish : 是否结束 = [" + getFinish() + "]" + nStr);
		sb.append("id : ID = [" + getId() + "]" + nStr);
		sb
				.append("lastChangeTime : 最修改时间后 = [" + getLastChangeTime()
						+ "]" + nStr);
		sb.append("operId : 用户ID = [" + getOperId() + "]" + nStr);
		sb.append("pId : 父级ID = [" + getPId() + "]" + nStr);
		sb.append("title : 标题 = [" + getTitle() + "]" + nStr);
		sb.append("userName : 登陆用户名 = [" + getUserName() + "]" + nStr);
		sb.append("realName : 用户真实姓名 = [" + getRealName() + "]" + nStr);
		return sb.toString();
	}

	/**
	 * Returns true for any field values, so no input is rejected at this step.
	 */
	public boolean isValid() {
		return true;
	}
}
