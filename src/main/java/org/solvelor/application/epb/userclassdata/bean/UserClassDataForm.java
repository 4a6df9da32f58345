/*
 * Gathers four beans behind one flat set of properties for the view and the business object.
 * Setters write directly into the matching bean; getters pass stored values through the inherited
 * format() on read, so the raw values stay in the beans. UserClassData reads userId and classdtlid
 * from here as comma-separated id lists when it builds SQL.
 */
package org.solvelor.application.epb.userclassdata.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.operclass.bean.OperClassBean;
import org.solvelor.application.epb.operclassdata.bean.OperClassDataBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 描述：UserClassDataForm:UserClassData的Form类
 * 详细描述：UserClassDataForm:UserClassData的Form类
 * 
 * 用户分类表,以便用户选择
 **/
public class UserClassDataForm extends AbstractForm
{
    /**
     * setbean replaces this object, so later calls to setClassdtlid, setKindsource and setUserId
     * write into the new bean.
     */
    private UserClassDataBean bean = new UserClassDataBean();

    /**
     * Holds the class type's name, code and id, which are exposed as operclassnm, operclasscd and
     * operclassid.
     */
    private OperClassBean userClassBean = new OperClassBean();

    /**
     * usersortseq is stored in this bean's sortseq property, separate from the class data's
     * sortseq below.
     */
    private UserBean userBean = new UserBean();

    /**
     * classsortseq maps onto this bean's sortseq; the user and class prefixes tell the two sort
     * sequences apart.
     */
    private OperClassDataBean operClassDataBean = new OperClassDataBean();

    /**
     * Starts as an empty list so the getter returns a list before any result is set;
     * setUserClassDataList accepts any value, including null.
     */
    private ArrayList al = new ArrayList();

    public void setUserClassDataList(ArrayList al)
    {
        this.al = al;
    }

    public ArrayList getUserClassDataList()
    {
        return al;
    }

    public void setbean(UserClassDataBean bean)
    {
        this.bean = bean;
    }

    public UserClassDataBean getbean()
    {
        return bean;
    }

    public void setClassdtlid(String classdtlid)
    {
        bean.setClassdtlid(classdtlid);
    }

    public String getClassdtlid()
    {
        // format is applied only on read; the value passed to setClassdtlid is stored unchanged.
        return format(bean.getClassdtlid());
    }

    public void setKindsource(String kindsource)
    {
        bean.setKindsource(kindsource);
    }

    public String getKindsource()
    {
        return format(bean.getKindsource());
    }

    public void setUserId(String userId)
    {
        bean.setUserId(userId);
    }

    public String getUserId()
    {
        return format(bean.getUserId());
    }

    public void setOperclassnm(String operclassnm)
    {
        userClassBean.setOperclassnm(operclassnm);
    }

    public String getOperclassnm()
    {
        return format(userClassBean.getOperclassnm());
    }

    public void setOperclasscd(String operclasscd)
    {
        userClassBean.setOperclasscd(operclasscd);
    }

    public String getOperclasscd()
    {
        return format(userClassBean.getOperclasscd());
    }

    public void setOperclassid(String operclassid)
    {
        userClassBean.setOperclassid(operclassid);
    }

    public String getOperclassid()
    {
        return format(userClassBean.getOperclassid());
    }

    public void setUserName(String userName)
    {
        userBean.setUserName(userName);
    }

    public String getUserName()
    {
        return format(userBean.getUserName());
    }

    public void setRealName(String realName)
    {
        userBean.setRealName(realName);
    }

    public String getRealName()
    {
        return format(userBean.getRealName());
    }

    public void setUsersortseq(String usersortseq)
    {
        userBean.setSortseq(usersortseq);
    }

    public String getUsersortseq()
    {
        return format(userBean.getSortseq());
    }

    public void setClassdtlcd(String classdtlcd)
    {
        operClassDataBean.setClassdtlcd(classdtlcd);
    }

    public String getClassdtlcd()
    {
        return format(operClassDataBean.getClassdtlcd());
    }

    public void setClassdtlname(String classdtlname)
    {
        operClassDataBean.setClassdtlname(classdtlname);
    }

    public String getClassdtlname()
    {
        return format(operClassDataBean.getClassdtlname());
    }

    public void setClasssortseq(String classsortseq)
    {
        operClassDataBean.setSortseq(classsortseq);
    }

    public String getClasssortseq()
    {
        return format(operClassDataBean.getSortseq());
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        // Each line has the form "name : label = [value]", and each value comes through a getter,
        // so it is already formatted.
        String nStr = "\n";

        sb.append("classdtlid : 分类明细ID = [" + getClassdtlid() + "]" + nStr);
        sb.append("kindsource : 来源 = [" + getKindsource() + "]" + nStr);
        sb.append("userId : 用户ID = [" + getUserId() + "]" + nStr);

        sb.append("operclassnm : 分类名称 = [" + getOperclassnm() + "]" + nStr);
        sb.append("operclasscd : 分类代码 = [" + getOperclasscd() + "]" + nStr);
        sb.append("operclassid : 分类Id = [" + getOperclassid() + "]" + nStr);
        sb.append("userName : 登陆用户名 = [" + getUserName() + "]" + nStr);
        sb.append("realName : 用户真实姓名 = [" + getRealName() + "]" + nStr);
        sb.append("usersortseq : 用户排序 = [" + getUsersortseq() + "]" + nStr);
        sb.append("classdtlcd : 数据代码 = [" + getClassdtlcd() + "]" + nStr);
        sb.append("classdtlname : 数据名称 = [" + getClassdtlname() + "]" + nStr);
        sb.append("classsortseq : 分类明细排序序号 = [" + getClasssortseq() + "]" + nStr);

        return sb.toString();
    }

    public boolean isValid()
    {
        // Performs no checks; every form counts as valid.
        return true;
    }

}
