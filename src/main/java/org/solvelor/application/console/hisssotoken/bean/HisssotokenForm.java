/*
 * Form wrapper around one HisssotokenBean plus a list used to carry token rows: setters write
 * straight into the bean, while getters pass each value through the inherited format method before
 * returning it. toString lists all eight fields one per line through those getters, and isValid
 * accepts every form.
 */
package org.solvelor.application.console.hisssotoken.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * <p>Description: 单点登录令牌表单Bean
 * </p>
 */
public class HisssotokenForm extends AbstractForm {
    /**
     * Created up front so setters work on a new form; setbean swaps it, after which all accessors
     * act on the new bean, and passing null there makes every field accessor throw
     * NullPointerException.
     */
    private HisssotokenBean bean = new HisssotokenBean();
    /**
     * Independent of bean; setHisssotokenList stores the given list reference and the getter
     * returns that same object.
     */
    private ArrayList al = new ArrayList();

    public void setHisssotokenList(ArrayList al) {
        this.al = al;
    }

    public ArrayList getHisssotokenList() {
        return al;
    }

    public void setbean(HisssotokenBean bean) {
        this.bean = bean;
    }

    public HisssotokenBean getbean() {
        return bean;
    }

    public void setToken(String token){
        bean.setToken(token);
    }

    public String getToken(){
        return format(bean.getToken());
    }

    public void setAccid(String accid){
        bean.setAccid(accid);
    }

    public String getAccid(){
        return format(bean.getAccid());
    }

    public void setBegintime(String begintime){
        bean.setBegintime(begintime);
    }

    public String getBegintime(){
        return format(bean.getBegintime());
    }

    public void setPlanendtime(String planendtime){
        bean.setPlanendtime(planendtime);
    }

    public String getPlanendtime(){
        return format(bean.getPlanendtime());
    }

    public void setSessionid(String sessionid){
        bean.setSessionid(sessionid);
    }

    public String getSessionid(){
        return format(bean.getSessionid());
    }

    public void setEndtime(String endtime){
        bean.setEndtime(endtime);
    }

    public String getEndtime(){
        return format(bean.getEndtime());
    }

    public void setEndtype(String endtype){
        bean.setEndtype(endtype);
    }

    public String getEndtype(){
        return format(bean.getEndtype());
    }

    public void setTokenid(String tokenid){
        bean.setTokenid(tokenid);
    }

    public String getTokenid(){
        return format(bean.getTokenid());
    }

    @Override
    public String toString() {
        // Values come through the getters, so each line shows the formatted value rather than the
        // raw bean field.
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("token : 令牌 = [" + getToken() + "]" + nStr);
        sb.append("accid : 帐户ID = [" + getAccid() + "]" + nStr);
        sb.append("begintime : 申请时间 = [" + getBegintime() + "]" + nStr);
        sb.append("planendtime : 预计失效时间 = [" + getPlanendtime() + "]" + nStr);
        sb.append("sessionid : 会话ID = [" + getSessionid() + "]" + nStr);
        sb.append("endtime : 失效时间 = [" + getEndtime() + "]" + nStr);
        sb.append("endtype : 失效类型 = [" + getEndtype() + "]" + nStr);
        sb.append("tokenid :  = [" + getTokenid() + "]" + nStr);
        return sb.toString();
    }

    /**
     * No field is checked; every form counts as valid.
     */
    public boolean isValid() {
        return true;
    }
}
