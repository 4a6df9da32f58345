/*
 * Holds one TMP_MYQRY row in memory as fifteen String properties, each with a plain setter and
 * getter and no logic between them. Values are stored and returned exactly as given, so null,
 * empty or malformed text passes through unchanged, and nothing here checks flags, times or
 * identifiers. The form class wraps an instance and adds formatting on read. The SQL statements
 * bind these same fifteen columns in the order the fields are declared.
 */
package org.solvelor.application.epb.tmpmyqry.bean;

import java.io.Serializable;

/**
 * 该类是针对表 TMP_MYQRY 的Bean类
 * 内含表的全部字段
 * 如 ：字段 COMM : 备注 的取值函数为 getComm() ,赋值函数为setComm(String comm)
 */
public class TmpMyQryBean implements Serializable
{
    /**
     * Fixed serialization version: while it stays the same, adding or removing fields does not by
     * itself reject older serialized data, but changing this number does.
     */
    private static final long serialVersionUID = 306597455L;

    /**
     * 备注   
     */
    private String comm;
    /**
     * 创建时间   
     */
    private String createtime;
    /**
     * 创建者ID   
     */
    private String crterid;
    /**
     * 默认方式   
     */
    private String defaultmode;
    /**
     * 源模版ID   
     */
    private String frommyqryid;
    /**
     * 表格ID   
     */
    private String gid;
    /**
     * 拥有方式ID   
     */
    private String holdid;
    /**
     * 方式名称   
     */
    private String modenm;
    /**
     * 创建方式ID   
     */
    private String myqryid;
    /**
     * 排序   
     */
    private String orderstr;
    /**
     * 是否公用   
     */
    private String publicmark;
    /**
     * SESSIONID   
     */
    private String sessionid;
    /**
     * 是否模版   
     */
    private String templatemark;
    /**
     * 临时查询模式ID   
     */
    private String tshowmodeid;
    /**
     * 查询条件   
     */
    private String wherestr;

    /**
     * 设置备注
     */
    public void setComm( String comm )
    {
        this.comm = comm;
    }
    /**
     * 获得备注
     */ 
    public String getComm()
    {
        return comm;
    }

    /**
     * 设置创建时间
     */
    public void setCreatetime( String createtime )
    {
        // The creation time is kept as text with no date parsing or format check, so ordering or
        // comparing it depends on the string form that callers store.
        this.createtime = createtime;
    }
    /**
     * 获得创建时间
     */ 
    public String getCreatetime()
    {
        return createtime;
    }

    /**
     * 设置创建者ID
     */
    public void setCrterid( String crterid )
    {
        this.crterid = crterid;
    }
    /**
     * 获得创建者ID
     */ 
    public String getCrterid()
    {
        return crterid;
    }

    /**
     * 设置默认方式
     */
    public void setDefaultmode( String defaultmode )
    {
        this.defaultmode = defaultmode;
    }
    /**
     * 获得默认方式
     */ 
    public String getDefaultmode()
    {
        return defaultmode;
    }

    /**
     * 设置源模版ID
     */
    public void setFrommyqryid( String frommyqryid )
    {
        this.frommyqryid = frommyqryid;
    }
    /**
     * 获得源模版ID
     */ 
    public String getFrommyqryid()
    {
        return frommyqryid;
    }

    /**
     * 设置表格ID
     */
    public void setGid( String gid )
    {
        this.gid = gid;
    }
    /**
     * 获得表格ID
     */ 
    public String getGid()
    {
        return gid;
    }

    /**
     * 设置拥有方式ID
     */
    public void setHoldid( String holdid )
    {
        this.holdid = holdid;
    }
    /**
     * 获得拥有方式ID
     */ 
    public String getHoldid()
    {
        return holdid;
    }

    /**
     * 设置方式名称
     */
    public void setModenm( String modenm )
    {
        this.modenm = modenm;
    }
    /**
     * 获得方式名称
     */ 
    public String getModenm()
    {
        return modenm;
    }

    /**
     * 设置创建方式ID
     */
    public void setMyqryid( String myqryid )
    {
        this.myqryid = myqryid;
    }
    /**
     * 获得创建方式ID
     */ 
    public String getMyqryid()
    {
        return myqryid;
    }

    /**
     * 设置排序
     */
    public void setOrderstr( String orderstr )
    {
        // The sort text is likewise kept verbatim.
        this.orderstr = orderstr;
    }
    /**
     * 获得排序
     */ 
    public String getOrderstr()
    {
        return orderstr;
    }

    /**
     * 设置是否公用
     */
    public void setPublicmark( String publicmark )
    {
        // The public flag is free text rather than a boolean, and any marker value a caller passes
        // is stored without validation.
        this.publicmark = publicmark;
    }
    /**
     * 获得是否公用
     */ 
    public String getPublicmark()
    {
        return publicmark;
    }

    /**
     * 设置SESSIONID
     */
    public void setSessionid( String sessionid )
    {
        this.sessionid = sessionid;
    }
    /**
     * 获得SESSIONID
     */ 
    public String getSessionid()
    {
        return sessionid;
    }

    /**
     * 设置是否模版
     */
    public void setTemplatemark( String templatemark )
    {
        // As with publicmark, the template flag is stored as raw text with no check of allowed
        // values.
        this.templatemark = templatemark;
    }
    /**
     * 获得是否模版
     */ 
    public String getTemplatemark()
    {
        return templatemark;
    }

    /**
     * 设置临时查询模式ID
     */
    public void setTshowmodeid( String tshowmodeid )
    {
        // tshowmodeid is the key that the UPDATE and by-id SELECT in TmpMyQrySQLStatement match
        // on, so it must be set before a row built from this bean can be updated or reloaded.
        this.tshowmodeid = tshowmodeid;
    }
    /**
     * 获得临时查询模式ID
     */ 
    public String getTshowmodeid()
    {
        return tshowmodeid;
    }

    /**
     * 设置查询条件
     */
    public void setWherestr( String wherestr )
    {
        // The query condition text is stored verbatim; this class does not inspect or alter it.
        this.wherestr = wherestr;
    }
    /**
     * 获得查询条件
     */ 
    public String getWherestr()
    {
        return wherestr;
    }


}
