/*
 * Holds one work-agent record as seven String properties with plain setters and getters, and is
 * Serializable so it can be stored or passed as a whole. Setters store their argument as given.
 * Nothing here converts, trims or cross-checks the values, such as begin time against end time.
 */
package org.solvelor.application.epb.workagent.bean;

import java.io.Serializable;

/**
 * 工作代理表 实体bean
 */
public class WorkAgentBean implements Serializable
{
    /**
     * Fixed serialization version id; changing it makes previously serialized instances fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -282095302L;

    private String agentid;    // 代理ID
    private String agentoperid;    // 代理用户ID
    /**
     * Kept as text, so any string comparison orders by characters rather than number, e.g. "10"
     * before "9".
     */
    private String agentseq;    // 代理顺序
    /**
     * Begin and end times are free-form strings; no format or begin-before-end rule is enforced
     * here.
     */
    private String begintime;    // 起始时间
    /**
     * A String rather than a boolean, so whatever flag encoding a caller uses is kept verbatim.
     */
    private String enabled;    // 记录有效性
    private String endtime;    // 终止时间
    private String operid;    // 用户ID


    /**
     * 设置代理ID 该字段可以为null
     */
    public void setAgentid(String agentid)
    {
        this.agentid = agentid;
    }

    /**
     * 获取代理ID 该字段可以为null
     */
    public String getAgentid()
    {
        return this.agentid;
    }

    /**
     * 设置代理用户ID 该字段可以为null
     */
    public void setAgentoperid(String agentoperid)
    {
        this.agentoperid = agentoperid;
    }

    /**
     * 获取代理用户ID 该字段可以为null
     */
    public String getAgentoperid()
    {
        return this.agentoperid;
    }

    /**
     * 设置代理顺序 该字段可以为null
     */
    public void setAgentseq(String agentseq)
    {
        this.agentseq = agentseq;
    }

    /**
     * 获取代理顺序 该字段可以为null
     */
    public String getAgentseq()
    {
        return this.agentseq;
    }

    /**
     * 设置起始时间 该字段可以为null
     */
    public void setBegintime(String begintime)
    {
        this.begintime = begintime;
    }

    /**
     * 获取起始时间 该字段可以为null
     */
    public String getBegintime()
    {
        return this.begintime;
    }

    /**
     * 设置记录有效性 该字段可以为null
     */
    public void setEnabled(String enabled)
    {
        this.enabled = enabled;
    }

    /**
     * 获取记录有效性 该字段可以为null
     */
    public String getEnabled()
    {
        return this.enabled;
    }

    /**
     * 设置终止时间 该字段可以为null
     */
    public void setEndtime(String endtime)
    {
        this.endtime = endtime;
    }

    /**
     * 获取终止时间 该字段可以为null
     */
    public String getEndtime()
    {
        return this.endtime;
    }

    /**
     * 设置用户ID 该字段可以为null
     */
    public void setOperid(String operid)
    {
        this.operid = operid;
    }

    /**
     * 获取用户ID 该字段可以为null
     */
    public String getOperid()
    {
        return this.operid;
    }


}
