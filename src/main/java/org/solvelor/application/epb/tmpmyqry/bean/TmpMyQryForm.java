/*
 * Adapts a TmpMyQryBean, plus lookup values from joined code, user and grid records, into one form
 * object. Each setter writes straight into the backing bean or helper object. Each string getter
 * reads that value back through format(), inherited from AbstractForm, so a getter may return a
 * different string from the one that was set. The fifteen table properties live in bean, and the
 * eight extra properties are spread over two CodeBean instances, a UserBean and a GridBean that
 * exist only inside this form. A separate list field carries a result list and is returned without
 * formatting.
 */
package org.solvelor.application.epb.tmpmyqry.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.grid.bean.GridBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 该类是针对表 TMP_MYQRY 的Form类，在调用Bean类的基础上，额外的添加了
 * 一些对联系的表的补充字段和额外功能
 * 该类中的取值函数在取得数据之后调用AbstractForm中的format()方法进行过滤
 * 比如按照HTML的要求过滤出的格式
 */
public class TmpMyQryForm extends AbstractForm 
{
    /** Data & 取&赋值函数 */
    private TmpMyQryBean bean = new TmpMyQryBean();
    /**
     * Stores only holdValue, in its value property; holdName is kept in the name property of the
     * separate holdNameBean.
     */
    private CodeBean holdValueBean = new CodeBean();
    /**
     * Used only for realName; other UserBean properties stay at their defaults.
     */
    private UserBean userBean = new UserBean();
    private CodeBean holdNameBean = new CodeBean();
    /**
     * Backs the five grid properties: name, code, default order, default condition and entity
     * name.
     */
    private GridBean gridBean = new GridBean();

    /** 模版要求的 LIST 结果集  */
    private ArrayList al = new ArrayList();
	/**
	 * 用于存放结果列表的ArrayList
	 * @param al 结果列表
	 */
    public void setTmpMyQryList( ArrayList al )
    {
        // Replaces the list reference itself without copying, so later changes the caller makes to
        // that list show through getTmpMyQryList; passing null makes the getter return null.
        this.al = al;
    }
	public ArrayList getTmpMyQryList()
	{
		// Returns the stored list directly, without format(), unlike the string getters, so
		// callers get the same mutable object.
		return al;
	}
    /**
     * 存放基本数据的Bean
     * @param bean 基本数据Bean
     */
    public void setbean( TmpMyQryBean bean )
    {
        // Swaps in the caller's bean object. Every table getter and setter afterwards reads and
        // writes that object, so the caller and this form share its state, and a null argument
        // would make those calls throw NullPointerException.
        this.bean = bean;
    }
	public TmpMyQryBean getbean()
	{
		// Returns the backing bean itself, so its getters give the raw values that the form
		// getters would pass through format().
		return bean;
	}

	/** 表基本字段的取值、赋值函数  */
    /**
     * 设置备注
     */
    public void setComm( String comm )
    {
        // Setters store the raw value; formatting happens only on the way out, in the getters.
        bean.setComm( comm );
    }
    /**
     * 获得备注
     */ 
    public String getComm()
    {
        // format() from AbstractForm is applied on each read, so callers see the stored comment
        // after that method's processing, while the bean keeps the unprocessed text.
        return format( bean.getComm() );
    }

    /**
     * 设置创建时间
     */
    public void setCreatetime( String createtime )
    {
        bean.setCreatetime( createtime );
    }
    /**
     * 获得创建时间
     */ 
    public String getCreatetime()
    {
        return format( bean.getCreatetime() );
    }

    /**
     * 设置创建者ID
     */
    public void setCrterid( String crterid )
    {
        bean.setCrterid( crterid );
    }
    /**
     * 获得创建者ID
     */ 
    public String getCrterid()
    {
        return format( bean.getCrterid() );
    }

    /**
     * 设置默认方式
     */
    public void setDefaultmode( String defaultmode )
    {
        bean.setDefaultmode( defaultmode );
    }
    /**
     * 获得默认方式
     */ 
    public String getDefaultmode()
    {
        return format( bean.getDefaultmode() );
    }

    /**
     * 设置源模版ID
     */
    public void setFrommyqryid( String frommyqryid )
    {
        bean.setFrommyqryid( frommyqryid );
    }
    /**
     * 获得源模版ID
     */ 
    public String getFrommyqryid()
    {
        return format( bean.getFrommyqryid() );
    }

    /**
     * 设置表格ID
     */
    public void setGid( String gid )
    {
        bean.setGid( gid );
    }
    /**
     * 获得表格ID
     */ 
    public String getGid()
    {
        return format( bean.getGid() );
    }

    /**
     * 设置拥有方式ID
     */
    public void setHoldid( String holdid )
    {
        bean.setHoldid( holdid );
    }
    /**
     * 获得拥有方式ID
     */ 
    public String getHoldid()
    {
        return format( bean.getHoldid() );
    }

    /**
     * 设置方式名称
     */
    public void setModenm( String modenm )
    {
        bean.setModenm( modenm );
    }
    /**
     * 获得方式名称
     */ 
    public String getModenm()
    {
        return format( bean.getModenm() );
    }

    /**
     * 设置创建方式ID
     */
    public void setMyqryid( String myqryid )
    {
        bean.setMyqryid( myqryid );
    }
    /**
     * 获得创建方式ID
     */ 
    public String getMyqryid()
    {
        return format( bean.getMyqryid() );
    }

    /**
     * 设置排序
     */
    public void setOrderstr( String orderstr )
    {
        bean.setOrderstr( orderstr );
    }
    /**
     * 获得排序
     */ 
    public String getOrderstr()
    {
        return format( bean.getOrderstr() );
    }

    /**
     * 设置是否公用
     */
    public void setPublicmark( String publicmark )
    {
        bean.setPublicmark( publicmark );
    }
    /**
     * 获得是否公用
     */ 
    public String getPublicmark()
    {
        return format( bean.getPublicmark() );
    }

    /**
     * 设置SESSIONID
     */
    public void setSessionid( String sessionid )
    {
        bean.setSessionid( sessionid );
    }
    /**
     * 获得SESSIONID
     */ 
    public String getSessionid()
    {
        return format( bean.getSessionid() );
    }

    /**
     * 设置是否模版
     */
    public void setTemplatemark( String templatemark )
    {
        bean.setTemplatemark( templatemark );
    }
    /**
     * 获得是否模版
     */ 
    public String getTemplatemark()
    {
        return format( bean.getTemplatemark() );
    }

    /**
     * 设置临时查询模式ID
     */
    public void setTshowmodeid( String tshowmodeid )
    {
        bean.setTshowmodeid( tshowmodeid );
    }
    /**
     * 获得临时查询模式ID
     */ 
    public String getTshowmodeid()
    {
        return format( bean.getTshowmodeid() );
    }

    /**
     * 设置查询条件
     */
    public void setWherestr( String wherestr )
    {
        bean.setWherestr( wherestr );
    }
    /**
     * 获得查询条件
     */ 
    public String getWherestr()
    {
        // The condition read here is the formatted one; code that needs the exact stored text
        // should read it from getbean().getWherestr().
        return format( bean.getWherestr() );
    }

	/** 表外键补充字段取得的取值、赋值函数  */
    /**
     * 设置拥有方式值
     */
    public void setHoldValue( String holdValue )
    {
        // Writes into holdValueBean only and has no link to holdid, so the code value and the id
        // are set independently and may disagree.
        holdValueBean.setValue( holdValue );
    }
    /**
     * 获得拥有方式值
     */
    public String getHoldValue()
    {
        return format( holdValueBean.getValue() );
    }
    /**
     * 设置用户真实姓名
     */
    public void setRealName( String realName )
    {
        userBean.setRealName( realName );
    }
    /**
     * 获得用户真实姓名
     */
    public String getRealName()
    {
        return format( userBean.getRealName() );
    }
    /**
     * 设置拥有方式名称
     */
    public void setHoldName( String holdName )
    {
        // Writes the name property of holdNameBean, a different object from holdValueBean, so
        // setting the name never touches the stored hold value.
        holdNameBean.setName( holdName );
    }
    /**
     * 获得拥有方式名称
     */
    public String getHoldName()
    {
        return format( holdNameBean.getName() );
    }
    /**
     * 设置表格名称
     */
    public void setGridName( String gridName )
    {
        gridBean.setGridName( gridName );
    }
    /**
     * 获得表格名称
     */
    public String getGridName()
    {
        return format( gridBean.getGridName() );
    }
    /**
     * 设置表格代码
     */
    public void setGridCode( String gridCode )
    {
        gridBean.setGridCode( gridCode );
    }
    /**
     * 获得表格代码
     */
    public String getGridCode()
    {
        return format( gridBean.getGridCode() );
    }
    /**
     * 设置默认排序
     */
    public void setDefaultOrderStr( String defaultOrderStr )
    {
        gridBean.setDefaultOrderStr( defaultOrderStr );
    }
    /**
     * 获得默认排序
     */
    public String getDefaultOrderStr()
    {
        return format( gridBean.getDefaultOrderStr() );
    }
    /**
     * 设置默认查询条件
     */
    public void setDefaultWhereStr( String defaultWhereStr )
    {
        // The grid's default condition is held apart from wherestr, so both the saved condition
        // and the grid default are available together.
        gridBean.setDefaultWhereStr( defaultWhereStr );
    }
    /**
     * 获得默认查询条件
     */
    public String getDefaultWhereStr()
    {
        return format( gridBean.getDefaultWhereStr() );
    }
    /**
     * 设置实体名称
     */
    public void setEntityName( String entityName )
    {
        gridBean.setEntityName( entityName );
    }
    /**
     * 获得实体名称
     */
    public String getEntityName()
    {
        return format( gridBean.getEntityName() );
    }


	/** 输出全部字段值，调试用  */
    public String toString()
    {
        // Builds a multiline dump from the public getters, so each value appears after format() is
        // applied, not as stored. Each entry ends with a single newline and each value is wrapped
        // in square brackets, which makes leading or trailing spaces visible.
        StringBuffer sb = new StringBuffer();

        String nStr = "\n";

        sb.append( "comm : 备注 = [" + getComm() + "]" + nStr );

        sb.append( "createtime : 创建时间 = [" + getCreatetime() + "]" + nStr );

        sb.append( "crterid : 创建者ID = [" + getCrterid() + "]" + nStr );

        sb.append( "defaultmode : 默认方式 = [" + getDefaultmode() + "]" + nStr );

        sb.append( "frommyqryid : 源模版ID = [" + getFrommyqryid() + "]" + nStr );

        sb.append( "gid : 表格ID = [" + getGid() + "]" + nStr );

        sb.append( "holdid : 拥有方式ID = [" + getHoldid() + "]" + nStr );

        sb.append( "modenm : 方式名称 = [" + getModenm() + "]" + nStr );

        sb.append( "myqryid : 创建方式ID = [" + getMyqryid() + "]" + nStr );

        sb.append( "orderstr : 排序 = [" + getOrderstr() + "]" + nStr );

        sb.append( "publicmark : 是否公用 = [" + getPublicmark() + "]" + nStr );

        sb.append( "sessionid : SESSIONID = [" + getSessionid() + "]" + nStr );

        sb.append( "templatemark : 是否模版 = [" + getTemplatemark() + "]" + nStr );

        sb.append( "tshowmodeid : 临时查询模式ID = [" + getTshowmodeid() + "]" + nStr );

        sb.append( "wherestr : 查询条件 = [" + getWherestr() + "]" + nStr );

        sb.append( "holdValue : 拥有方式值 = [" + getHoldValue() + "]" + nStr );

        sb.append( "realName : 用户真实姓名 = [" + getRealName() + "]" + nStr );

        sb.append( "holdName : 拥有方式名称 = [" + getHoldName() + "]" + nStr );

        sb.append( "gridName : 表格名称 = [" + getGridName() + "]" + nStr );

        sb.append( "gridCode : 表格代码 = [" + getGridCode() + "]" + nStr );

        sb.append( "defaultOrderStr : 默认排序 = [" + getDefaultOrderStr() + "]" + nStr );

        sb.append( "defaultWhereStr : 默认查询条件 = [" + getDefaultWhereStr() + "]" + nStr );

        sb.append( "entityName : 实体名称 = [" + getEntityName() + "]" + nStr );

        return sb.toString();
    }
    
    public boolean isValid()
    {
      // Always reports valid; no field is checked, so empty or missing values are accepted.
      return true;
    }      
}
