/*
 * A form that carries one grid filter together with fields of the grid it belongs to and a list of
 * filters. Filter fields are forwarded to a GridFilterBean and grid fields to a GridBean, each
 * created when the form is created. Every getter passes the stored value through the inherited
 * format method before returning it, so callers see the formatted value rather than the raw one.
 * toString reads all fields through those getters.
 */
package org.solvelor.application.epb.gridfilter.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.grid.bean.GridBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class GridFilterForm extends AbstractForm {

    /**
     * Created up front so the forwarding setters below can be called before any setbean call
     * without a null bean.
     */
    private GridFilterBean bean = new GridFilterBean();
    /**
     * No setter replaces this bean; grid fields are reached only through the forwarding methods
     * below.
     */
    private GridBean gridBean = new GridBean();
    
    /**
     * Raw list with no element type; the setter keeps the reference it is given, so later changes
     * the caller makes to that list show up here.
     */
    private ArrayList gridFilterList = new ArrayList();
    
    public void setGridFilterList(ArrayList gridFilterList){
    	this.gridFilterList = gridFilterList;
    }
    
    public ArrayList getGridFilterList(){
    	return this.gridFilterList;
    }
    
    /**
     * Replacing the bean drops any filter values already set through the forwarding setters,
     * because those were stored in the old bean.
     */
    public void setbean(GridFilterBean bean){
    	this.bean = bean;
    }
    
    public GridFilterBean getbean(){
    	return this.bean;
    }

    public void setChooseseq(String chooseseq) {
    	bean.setChooseseq(chooseseq);
    }

    public String getChooseseq() {
        // Returns the formatted value; getbean().getChooseseq() gives the raw stored one.
        return format(bean.getChooseseq());
    }

    public void setFilterId(String filterId) {
    	bean.setFilterId(filterId);
    }

    public String getFilterId() {
        return format(bean.getFilterId());
    }

    public void setFilterbody(String filterbody) {
    	bean.setFilterbody(filterbody);
    }

    public String getFilterbody() {
        return format(bean.getFilterbody());
    }

    public void setFiltercd(String filtercd) {
    	bean.setFiltercd(filtercd);
    }

    public String getFiltercd() {
        return format(bean.getFiltercd());
    }

    public void setFilternm(String filternm) {
    	bean.setFilternm(filternm);
    }

    public String getFilternm() {
        return format(bean.getFilternm());
    }

    public void setGid(String gid) {
    	bean.setGid(gid);
    }

    public String getGid() {
        return format(bean.getGid());
    }
    
    /**
     * Grid fields live in the separate GridBean, so they are kept even when setbean swaps the
     * filter bean.
     */
    public void setEntityName(String entityName) {
    	this.gridBean.setEntityName(entityName);
    }

    public String getEntityName() {
        return format(this.gridBean.getEntityName());
    }
    
    public void setGridCode(String gridCode) {
    	this.gridBean.setGridCode(gridCode);
    }

    public String getGridCode() {
        return format(this.gridBean.getGridCode());
    }
    
    public void setGridName(String gridName) {
    	this.gridBean.setGridName(gridName);
    }

    public String getGridName() {
        return format(this.gridBean.getGridName());
    }
    
    public void setComm(String comm) {
    	this.gridBean.setComm(comm);
    }

    public String getComm() {
        return format(this.gridBean.getComm());
    }

    public void setDefaultOrderStr(String defaultOrderStr) {
    	this.gridBean.setDefaultOrderStr(defaultOrderStr);
    }

    public String getDefaultOrderStr() {
        return format(this.gridBean.getDefaultOrderStr());
    }

    public void setDefaultWhereStr(String defaultWhereStr) {
    	this.gridBean.setDefaultWhereStr(defaultWhereStr);
    }

    public String getDefaultWhereStr() {
        return format(this.gridBean.getDefaultWhereStr());
    }


    /**
     * Writes one labelled line per field, using the getters so each value appears as format
     * returns it; the filter list is not included.
     */
    @Override
    public String toString(){
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("chooseseq : 权重 = ["+getChooseseq()+"]"+nStr);
        sb.append("filterId : 过滤器ID = ["+getFilterId()+"]"+nStr);
        sb.append("filterbody : 过滤器 = ["+getFilterbody()+"]"+nStr);
        sb.append("filtercd : 过滤器代码 = ["+getFiltercd()+"]"+nStr);
        sb.append("filternm : 过滤器名称 = ["+getFilternm()+"]"+nStr);
        sb.append("gid : 表格ID = ["+getGid()+"]"+nStr);
        sb.append("entityName : 实体名称 = ["+getEntityName()+"]"+nStr);
        sb.append("gridCode : 表格代码 = ["+getGridCode()+"]"+nStr);
        sb.append("gridName : 表格名称 = ["+getGridName()+"]"+nStr);
        sb.append("comm : 注释 = ["+getComm()+"]"+nStr);
        sb.append("defaultOrderStr : 默认排序 = ["+getDefaultOrderStr()+"]"+nStr);
        sb.append("defaultWhereStr : 默认查询条件 = ["+getDefaultWhereStr()+"]"+nStr);        
        return sb.toString();
    }

    /**
     * Always true, so no field is checked here.
     */
    public boolean isValid() {
        return true;
    }
}
