/*
 * Backs a work-agent page by mapping its flat properties onto three objects: record fields
 * delegate to a WorkAgentBean, agent name fields to one UserBean, and user name fields to another.
 * Every getter passes the stored value through the inherited format(), while setters store raw
 * input. A separate list field carries a sequence of records independently of the single bean.
 * toString dumps all eleven properties through those formatted getters, and isValid accepts any
 * state.
 */
package org.solvelor.application.epb.workagent.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 工作代理表 表单 区间 判断bean
 */
public class WorkAgentForm extends AbstractForm
{
    // 实体bean
    private WorkAgentBean bean = new WorkAgentBean();

    /**
     * agentuserBean backs only AgentUserName and AgentRealName, and userBean only UserName and
     * RealName; no ids are copied between them and the WorkAgentBean, so names must be set apart
     * from agentoperid and operid.
     */
    private UserBean agentuserBean = new UserBean();
    private UserBean userBean = new UserBean();

    // 实体bean序列
    private ArrayList al = new ArrayList();


    // 设置实体bean序列
    public void setWorkAgentList(ArrayList al)
    {
        // Replaces the list reference; passing null makes getWorkAgentList return null instead of
        // the initial empty list, and the raw ArrayList enforces no element type.
        this.al = al;
    }
    // 获取实体bean序列
    public ArrayList getWorkAgentList()
    {
        return this.al;
    }

    // 设置实体bean
    public void setbean(WorkAgentBean bean)
    {
        // All record accessors act on whichever bean was set last; passing null makes each of them
        // throw NullPointerException.
        this.bean = bean;
    }

    // 获取实体bean
    public WorkAgentBean getbean()
    {
        // Returns the stored values without format(), unlike the per-field getters of this form.
        return this.bean;
    }

    /**
     * 设置代理ID 该字段可以为null
     */
    public void setAgentid(String agentid)
    {
        bean.setAgentid(agentid);
    }

    /**
     * 获取代理ID 该字段可以为null
     */
    public String getAgentid()
    {
        // The value read here comes from format(), not the raw stored value, so it is not
        // necessarily identical to what was set.
        return format(bean.getAgentid());
    }

    /**
     * 设置代理用户ID 该字段可以为null
     */
    public void setAgentoperid(String agentoperid)
    {
        bean.setAgentoperid(agentoperid);
    }

    /**
     * 获取代理用户ID 该字段可以为null
     */
    public String getAgentoperid()
    {
        return format(bean.getAgentoperid());
    }

    /**
     * 设置代理顺序 该字段可以为null
     */
    public void setAgentseq(String agentseq)
    {
        bean.setAgentseq(agentseq);
    }

    /**
     * 获取代理顺序 该字段可以为null
     */
    public String getAgentseq()
    {
        return format(bean.getAgentseq());
    }

    /**
     * 设置起始时间 该字段可以为null
     */
    public void setBegintime(String begintime)
    {
        bean.setBegintime(begintime);
    }

    /**
     * 获取起始时间 该字段可以为null
     */
    public String getBegintime()
    {
        return format(bean.getBegintime());
    }

    /**
     * 设置记录有效性 该字段可以为null
     */
    public void setEnabled(String enabled)
    {
        bean.setEnabled(enabled);
    }

    /**
     * 获取记录有效性 该字段可以为null
     */
    public String getEnabled()
    {
        return format(bean.getEnabled());
    }

    /**
     * 设置终止时间 该字段可以为null
     */
    public void setEndtime(String endtime)
    {
        bean.setEndtime(endtime);
    }

    /**
     * 获取终止时间 该字段可以为null
     */
    public String getEndtime()
    {
        return format(bean.getEndtime());
    }

    /**
     * 设置用户ID 该字段可以为null
     */
    public void setOperid(String operid)
    {
        bean.setOperid(operid);
    }

    /**
     * 获取用户ID 该字段可以为null
     */
    public String getOperid()
    {
        return format(bean.getOperid());
    }

    public void setAgentUserName(String agentUserName){
        agentuserBean.setUserName(agentUserName);
    }

    public String getAgentUserName(){
        // Read from agentuserBean and also passed through format(), like the record getters.
        return format(agentuserBean.getUserName());
    }

    public void setAgentRealName(String agentRealName){
        agentuserBean.setRealName(agentRealName);
    }

    public String getAgentRealName(){
        return format(agentuserBean.getRealName());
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


    // 获取 详细描述
    @Override
    public String toString()
    {
        // Each property becomes one line shaped "name : label = [value]", where value is what the
        // formatted getter returns; e.g. a formatted agentid of A1 yields "agentid : 代理ID = [A1]".
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";

        sb.append("agentid" + " : " + "代理ID = [" + getAgentid() + "]" + nStr);
        sb.append("agentoperid" + " : " + "代理用户ID = [" + getAgentoperid() + "]" + nStr);
        sb.append("agentseq" + " : " + "代理顺序 = [" + getAgentseq() + "]" + nStr);
        sb.append("begintime" + " : " + "起始时间 = [" + getBegintime() + "]" + nStr);
        sb.append("enabled" + " : " + "记录有效性 = [" + getEnabled() + "]" + nStr);
        sb.append("endtime" + " : " + "终止时间 = [" + getEndtime() + "]" + nStr);
        sb.append("operid" + " : " + "用户ID = [" + getOperid() + "]" + nStr);

        // The four user-name lines follow the seven record lines, agent names first.
        sb.append("agentUserName" + " : " + "代理用户名 = [" + getAgentUserName() + "]" + nStr);
        sb.append("agentRealName" + " : " + "代理用户真实姓名 = [" + getAgentRealName() + "]" + nStr);
        sb.append("userName" + " : " + "登陆用户名 = [" + getUserName() + "]" + nStr);
        sb.append("realName" + " : " + "用户真实姓名 = [" + getRealName() + "]" + nStr);


        return sb.toString();
    }

    /**
     * Performs no field checks, so null, empty or mismatched times all report as valid.
     */
    public boolean isValid()
    {
        return true;
    }

}
