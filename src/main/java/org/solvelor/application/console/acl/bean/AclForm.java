/*
 * Wraps one AclBean for form use. The field setters write straight into the wrapped bean, while
 * the getters read it back through the inherited format method, so a getter's result may differ
 * from the value that was set. Replacing the bean through setbean makes every field accessor act
 * on the new bean. The form also carries an untyped list alongside the bean, and toString prints
 * each formatted field on its own line with a Chinese label.
 */
package org.solvelor.application.console.acl.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class AclForm extends AbstractForm
{
    /**
     * Every field accessor dereferences this bean, so it must not be set to null through setbean.
     */
    private AclBean bean;

    /**
     * Starts as an empty list and is replaced by whatever list is passed to setAclList, without
     * copying.
     */
    private ArrayList al;

    public AclForm()
    {
        bean = new AclBean();
        al = new ArrayList();
    }

    public void setAclList(ArrayList al)
    {
        this.al = al;
    }

    public ArrayList getAclList()
    {
        return al;
    }

    public void setbean(AclBean bean)
    {
        this.bean = bean;
    }

    public AclBean getbean()
    {
        return bean;
    }

    public void setAppdataid(String appdataid)
    {
        bean.setAppdataid(appdataid);
    }

    public String getAppdataid()
    {
        return format(bean.getAppdataid());
    }

    public void setAcltypenm(String acltypenm)
    {
        bean.setAcltypenm(acltypenm);
    }

    public String getAcltypenm()
    {
        return format(bean.getAcltypenm());
    }

    public void setAcldataid(String acldataid)
    {
        bean.setAcldataid(acldataid);
    }

    public String getAcldataid()
    {
        return format(bean.getAcldataid());
    }

    public void setPristr(String pristr)
    {
        bean.setPristr(pristr);
    }

    public String getPristr()
    {
        return format(bean.getPristr());
    }

    /**
     * Builds the text from the formatted getters rather than the raw bean fields, one bracketed
     * value per line in a fixed order.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("appdataid : 应用数据Id" + " = [" + getAppdataid() + "]" + nStr);
        sb.append("acltypenm : ACL类型" + " = [" + getAcltypenm() + "]" + nStr);
        sb.append("acldataid : 访问列表数据Id" + " = [" + getAcldataid() + "]" + nStr);
        sb.append("pristr : 权限" + " = [" + getPristr() + "]" + nStr);
        return sb.toString();
    }

	public boolean isValid()
	{
		return true;
	}
}
