/*
 * Adapts a UserClassBean to a form object: each property setter writes straight into the wrapped
 * bean, and each getter reads it back through the inherited format call. Two CodeBean instances
 * hold only the display names for the calculation method and the data type, kept apart from the
 * codes stored in the bean. A raw ArrayList carries a result list. All three holders start
 * non-null, so every getter can run before any setter. toString prints every property.
 */
package org.solvelor.application.console.userclass.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class UserClassForm extends AbstractForm {
    /**
      * default constructor
      */
    public UserClassForm() {
    }

    /**
    * bean 
    */
    private UserClassBean bean = new UserClassBean();
    
    /**
    * 计算方法bean 
    */
    private CodeBean calfunnameBean = new CodeBean();
    
    /**
    * 企业组织的数据类型
    */
    private CodeBean operclassdtpnameBean = new CodeBean();
    
    /**
    * 结果集
    */
    private ArrayList al = new ArrayList();

    /**
     * Replaces the list reference rather than copying its entries; passing null makes
     * getUserClassList return null.
     */
    public void setUserClassList(ArrayList al)
    {
        this.al = al;
    }
    
    public ArrayList getUserClassList()
    {
        return this.al;
    }
    
    /**
     * Swapping the bean redirects every field accessor below to the new instance; passing null
     * makes those accessors throw NullPointerException.
     */
    public void setbean( UserClassBean  bean){
        this.bean = bean;
    }

    public UserClassBean getbean(){
        return this.bean;
     }

    
    public void setOperclassid(String operclassid) {
        bean.setOperclassid(operclassid);
    }
    /**
     * Reads pass through format, inherited from AbstractForm, while setters store the raw value,
     * so a get after a set returns whatever format makes of that value.
     */
    public String getOperclassid() {
        return format(bean.getOperclassid());
    }
    
    public void setOperclasscd(String operclasscd) {
        bean.setOperclasscd(operclasscd);
    }
    public String getOperclasscd() {
        return format(bean.getOperclasscd());
    }
    
    public void setOperclassnm(String operclassnm) {
        bean.setOperclassnm(operclassnm);
    }
    public String getOperclassnm() {
        return format(bean.getOperclassnm());
    }
    
    public void setOperclassdtp(String operclassdtp) {
        bean.setOperclassdtp(operclassdtp);
    }
    public String getOperclassdtp() {
        return format(bean.getOperclassdtp());
    }
    
    public void setCalfunid(String calfunid) {
        bean.setCalfunid(calfunid);
    }
    public String getCalfunid() {
        return format(bean.getCalfunid());
    }
    
    public void setComm(String comm) {
        bean.setComm(comm);
    }
    public String getComm() {
        return format(bean.getComm());
    }
    
    public void setMetadata(String metadata) {
        bean.setMetadata(metadata);
    }
    public String getMetadata() {
        return format(bean.getMetadata());
    }
    
    public void setClasstp(String classtp) {
        bean.setClasstp(classtp);
    }
    public String getClasstp() {
        return format(bean.getClasstp());
    }
    
    /**
     * Only the name of this CodeBean is used; the calculation code itself stays in calfunid on the
     * bean.
     */
    public void setCalfunname(String calfunname){
     calfunnameBean.setName(calfunname);
    }
    
    public String getCalfunname(){
       return format(calfunnameBean.getName());
    }
    
    public void setOperclassdtpname(String operclassdtpname){
     operclassdtpnameBean.setName(operclassdtpname);
    }
    
    public String getOperclassdtpname(){
       return format(operclassdtpnameBean.getName());
    }

    @Override
    public String toString() {
        // Emits one line per property as "name : label = [value]", calling the formatted getters,
        // so the dump shows the values a reader of this form receives.
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
sb.append("operclassid : 企业组织Id = [" +  getOperclassid() + "]" + nStr);
sb.append("operclasscd : 企业组织代码 = [" +  getOperclasscd() + "]" + nStr);
sb.append("operclassnm : 企业组织名称 = [" +  getOperclassnm() + "]" + nStr);
sb.append("operclassdtp : 企业组织数据类型 = [" +  getOperclassdtp() + "]" + nStr);
sb.append("calfunid : 计算方法 0: 静态1: 动态( SQL ) = [" +  getCalfunid() + "]" + nStr);
sb.append("comm : 备注 = [" +  getComm() + "]" + nStr);
sb.append("metadata : 元数据标记 = [" +  getMetadata() + "]" + nStr);
sb.append("classtp : 企业组织类型0: 只oper 1: 只emp（DEFAULT ） 2: oper与emp的交集 = [" +  getClasstp() + "]" + nStr);
sb.append("calfunname : 计算方法名称 = [" +  getCalfunname() + "]" + nStr);
sb.append("operclassdtpname : 企业组织数据类型名称 = [" +  getOperclassdtpname() + "]" + nStr);        
        return sb.toString();
    }
    /**
     * validate the form bean
     */
    public boolean isValid(){
        // Returns true for every state, so no field, including calfunid or classtp, is checked
        // here.
        return true;
    }
}
