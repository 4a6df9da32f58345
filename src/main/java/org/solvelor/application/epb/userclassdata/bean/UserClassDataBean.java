/*
 * Serializable holder for the three strings of one user-to-class-data link: the class detail id,
 * the source kind and the user id. Its accessors store and return the values without any
 * conversion.
 */
package org.solvelor.application.epb.userclassdata.bean;

import java.io.Serializable;

/**
 * 描述：UserClassDataBean:UserClassData的实体类
 * 详细描述：UserClassDataBean:UserClassData的实体类
 * 
 * 用户分类表,以便用户选择
 **/
public class UserClassDataBean implements Serializable
{

    /**
     * Sets the version id explicitly, so Java serialization does not compute a default one from
     * the class.
     */
    private static final long serialVersionUID = -1937093029L;

    private String classdtlid;

    private String kindsource;

    private String userId;

    public UserClassDataBean()
    {
    }

    public void setClassdtlid(String classdtlid)
    {
        this.classdtlid = classdtlid;
    }

    public String getClassdtlid()
    {
        return classdtlid;
    }

    public void setKindsource(String kindsource)
    {
        this.kindsource = kindsource;
    }

    public String getKindsource()
    {
        return kindsource;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getUserId()
    {
        return userId;
    }

}
