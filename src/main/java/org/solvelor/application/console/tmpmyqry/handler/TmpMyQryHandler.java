/*
 * Carries out one edit on a user's temporary saved query, chosen by the request's action
 * parameter. processRequest reads action, forward, param and tshowmodeid into instance fields and
 * calls the matching private method. Those methods copy request parameters into form beans and
 * call TmpMyQry, ShowMode, MyShow and the TmpShow* classes; updateRecord replaces a mode's
 * conditions, display columns, sort columns and data properties. Every failure is rewrapped as
 * TmpMyQryHandlerException, which processRequest rethrows after setting a msg=1 page. The fields
 * hold per-request state, so getNextPage must be called after processRequest on the same instance.
 */
package org.solvelor.application.console.tmpmyqry.handler;

import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.code.Code;
import org.solvelor.application.console.grid.Grid;
import org.solvelor.application.console.grid.bean.GridForm;
import org.solvelor.application.console.myshow.MyShow;
import org.solvelor.application.console.pkgenerater.PkGenerater;
import org.solvelor.application.console.showmode.ShowMode;
import org.solvelor.application.console.showmode.bean.ShowModeForm;
import org.solvelor.application.console.tmpmyqry.TmpMyQry;
import org.solvelor.application.console.tmpmyqry.bean.TmpMyQryForm;
import org.solvelor.application.console.tmpshowdisplay.TmpShowDisplay;
import org.solvelor.application.console.tmpshowdisplay.bean.TmpShowDisplayForm;
import org.solvelor.application.console.tmpshowinfostrdataprop.TmpShowInfostrDataprop;
import org.solvelor.application.console.tmpshowinfostrdataprop.bean.TmpShowInfostrDatapropForm;
import org.solvelor.application.console.tmpshoworder.TmpShowOrder;
import org.solvelor.application.console.tmpshoworder.bean.TmpShowOrderForm;
import org.solvelor.application.console.tmpshowqry.TmpShowQry;
import org.solvelor.application.console.tmpshowqry.bean.TmpShowQryForm;
import org.solvelor.application.console.util.DateUtils;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class TmpMyQryHandler implements RequestHandler 
{
	/**
	 * Relative target built by processRequest; it keeps its earlier value, empty at first, when
	 * the action matches no branch.
	 */
	private String nextPage="";
	private String action="";
	private String param="";
	private String forward="";
	private String contextPath="";
	/**
	 * Taken from the request, but createRecord and saveAs overwrite it with the new mode id, so
	 * their redirects carry that new id rather than the submitted one.
	 */
	private String tshowmodeid="";
	
	
	/**
	 * Always returns null; the outcome reaches the caller only through nextPage and getNextPage.
	 * Action names are compared exactly, and an unknown action changes nothing.
	 */
	public Object processRequest(HttpServletRequest request)
			throws TmpMyQryHandlerException {
		
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		tshowmodeid = request.getParameter("tshowmodeid");
		if(param==null){
			param="";
		}else{
			// A backquote stands for '&' so extra query pairs can travel in one parameter, e.g.
			// "`a=1`b=2" becomes "&a=1&b=2" and is appended after msg.
			param = param.replace('`', '&');
		}
		// When forward is missing or FormUtil.isLocalPath rejects it, the next page reduces to
		// "?msg=..." under the context path.
		if(forward==null || !FormUtil.isLocalPath(forward)){
			forward="";
		}
        
        // A missing action raises NullPointerException, not TmpMyQryHandlerException.
        if(action==null)
            throw new NullPointerException("No action parameter!");

        if(action.equals("updateName")){
        	try{	
        		this.updateName(request);
				// msg=0 is set only after the call returns; the catch sets msg=1 before
				// rethrowing, so nextPage is also set on failure.
				nextPage =forward+"?msg=0"+param;
			}catch(TmpMyQryHandlerException ree){
				nextPage =forward+"?msg=1"+param;
				throw ree;
			}   
        }
        if(action.equals("saveAs")){
        	try{	
        		this.saveAs(request);
				nextPage =forward+"?msg=0"+param+"&tshowmodeid="+tshowmodeid+"";				
			}catch(TmpMyQryHandlerException ree){
				nextPage =forward+"?msg=1"+param+"&tshowmodeid="+tshowmodeid+"";
				throw ree;
			}   
        }
        if(action.equals("create")){
        	try{	
        		this.createRecord(request);
				nextPage =forward+"?msg=0"+param+"&tshowmodeid="+tshowmodeid+"";				
			}catch(TmpMyQryHandlerException ree){
				nextPage =forward+"?msg=1"+param+"&tshowmodeid="+tshowmodeid+"";
				throw ree;
			}   
        }
        // updateRecord runs first, so the submitted edits are stored before the template step; if
        // it throws, saveTemplate is skipped.
        if(action.equals("saveTemplate")){
        	try{	
        		this.updateRecord(request);
        		this.saveTemplate(request);
				nextPage =forward+"?msg=0"+param;
			}catch(TmpMyQryHandlerException ree){
				nextPage =forward+"?msg=1"+param;
				throw ree;
			}   
        }if(action.equals("update")){
        	try{	
        		this.updateRecord(request);
				nextPage =forward+"?msg=0"+param+"&tshowmodeid="+tshowmodeid+"";				
			}catch(TmpMyQryHandlerException ree){
				nextPage =forward+"?msg=1"+param+"&tshowmodeid="+tshowmodeid+"";
				throw ree;
			}   
        }
        if(action.equals("remove")){
        	try{	
        		this.removeRecord(request);
				nextPage =forward+"?msg=0"+param+"&tshowmodeid="+tshowmodeid+"";				
			}catch(TmpMyQryHandlerException ree){
				nextPage =forward+"?msg=1"+param+"&tshowmodeid="+tshowmodeid+"";
				throw ree;
			}   
        }
		return null;
	}

	/**
	 *@function 更新查询名称
	 *@return void
	 *@exception  TmpMyQryHandlerException
	 */
	private void updateName(HttpServletRequest request) throws TmpMyQryHandlerException {
	    try{  
	    	TmpMyQryForm form = new TmpMyQryForm();
			form.setModenm(request.getParameter("modenm"));
			form.setTshowmodeid(request.getParameter("tshowmodeid"));
			String operid = request.getParameter("operid");
			String myqryid = request.getParameter("myqryid");//获取展现模式id
	        TmpMyQry tmpmyqry = new TmpMyQry(form);
	        // The name is written twice: to the temporary record by tshowmodeid and to the show
	        // mode by myqryid.
	        tmpmyqry.updateModeName(form.getTshowmodeid());
	        ShowModeForm smForm = new ShowModeForm();
	        smForm.setModenm(request.getParameter("modenm"));
	        ShowMode sm = new ShowMode(smForm);
	        sm.updateNameByMyQryId(myqryid);
	        String isDefault = request.getParameter("isDefault");
	        // Only an isDefault of exactly "0" sets the default mode; null or any other value
	        // leaves it unchanged.
	        if(isDefault!=null && isDefault.equals("0")){
	        	MyShow myShow = new MyShow();
	        	myShow.setDefaultMode(operid,myqryid);
	        }
	    }catch(Exception e){
			throw new TmpMyQryHandlerException("Errors when Handler :\n " + e.toString());
	    }
	}
	
	/**
	 *@function 创建新模式
	 *@return void
	 *@exception  TmpMyQryHandlerException
	 */
	private void createRecord(HttpServletRequest request) throws TmpMyQryHandlerException {
		try{
			//定义表单参数
			TmpMyQryForm form = new TmpMyQryForm();
			// Several of these request values are replaced below: tshowmodeid, myqryid, holdid,
			// createtime, modenm and sessionid always, and gid when a grid matches.
			form.setTshowmodeid(request.getParameter("tshowmodeid"));
			form.setMyqryid(request.getParameter("myqryid"));
			form.setCreatetime(request.getParameter("createtime"));
			form.setModenm(request.getParameter("modenm"));
			form.setDefaultmode(request.getParameter("defaultmode"));
			form.setComm(request.getParameter("comm"));
			form.setWherestr(request.getParameter("wherestr"));
			form.setOrderstr(request.getParameter("orderstr"));
			form.setGid(request.getParameter("gid"));
			form.setTemplatemark(request.getParameter("templatemark"));
			form.setPublicmark(request.getParameter("publicmark"));
			form.setHoldid(request.getParameter("holdid"));
			form.setFrommyqryid(request.getParameter("frommyqryid"));
			form.setCrterid(request.getParameter("crterid"));
			form.setSessionid(request.getParameter("sessionid"));
			
			// Two separate keys are drawn: the TMP_MYQRY one goes into the field and so into the
			// redirect, and the APP_SHOW_MODE one becomes myqryid.
			this.tshowmodeid = new PkGenerater().getNextOtherPK("TMP_MYQRY");
			String myqryid = new PkGenerater().getNextOtherPK("APP_SHOW_MODE");
			String holdid = new Code().getCodeId("1030","PRIVATE");
			String gridCode = request.getParameter("gridCode");
			ArrayList gridList = new Grid().getGridByGridCode(gridCode);
			// When no grid matches gridCode, gid keeps the value from the request.
			if(gridList.size()>0){
				form.setGid(((GridForm) (gridList.get(0))).getGridId());
			}
			// The session id comes from the session attribute, not from the sessionid parameter
			// read above.
			String sessionId = (String)request.getSession().getAttribute("SESSION_ID");
	        form.setTshowmodeid(tshowmodeid);
	        form.setMyqryid(myqryid);
	        form.setHoldid(holdid);
	        form.setCreatetime(DateUtils.getCurrDate());
	        // For example, gridCode "G01" gives the name "未定义G01查询".
	        form.setModenm("未定义"+gridCode+"查询");
	        form.setSessionid(sessionId);
			TmpMyQry tmpmyqry = new TmpMyQry(form);
			tmpmyqry.create();
			// Display and order rows for the grid's columns are created after the mode record,
			// keyed by the new tshowmodeid.
			new TmpShowDisplay().createByColumn(gridCode,tshowmodeid);
			new TmpShowOrder().createByColumn(gridCode,tshowmodeid);
			
		}catch(Exception e){
			throw new TmpMyQryHandlerException("Errors when Handler :\n " + e.toString());
			
		}
	}
		
	/**
	 *@function 保存成模板
	 *@return void
	 *@exception  TmpMyQryHandlerException
	 */
	private void saveTemplate(HttpServletRequest request) throws TmpMyQryHandlerException {
		try{	
			// This local shadows the field, so saveTemplate never changes the redirect id.
			String tshowmodeid = request.getParameter("tshowmodeid");
			String crterid = request.getParameter("crterid");
	        TmpMyQry tmpmyqry = new TmpMyQry();
	        tmpmyqry.updateTmp2Myqry(tshowmodeid,crterid);
		}catch(Exception e){
			throw new TmpMyQryHandlerException("Errors when Handler :\n " + e.toString());
		}
	}
	/**
	 *@function 另存为
	 *@return void
	 *@exception  TmpMyQryHandlerException
	 */
	private void saveAs(HttpServletRequest request) throws TmpMyQryHandlerException {
		try{	
			String oldTshowmodeid = request.getParameter("tshowmodeid");
			String modenm = request.getParameter("modenm");
			String crterid = request.getParameter("crterid");
			String sessionId = (String)request.getSession().getAttribute("SESSION_ID");
	        TmpMyQry tmpmyqry = new TmpMyQry();
	        // Assigns the field, so processRequest's redirect uses the id returned for the copy.
	        tshowmodeid = tmpmyqry.saveAs(modenm,sessionId,crterid,oldTshowmodeid);
		}catch(Exception e){
			throw new TmpMyQryHandlerException("Errors when Handler :\n " + e.toString());
		}
	}
	
	/**
	 *@function 更新展现模式查询
	 *@return void
	 *@exception  TmpMyQryHandlerException
	 */
	private void updateRecord(HttpServletRequest request) throws TmpMyQryHandlerException {
		try{	
			// The query column id, type and value lists are parallel and separated by '&'; display
			// and order lists use '`'; strdtlid and strcd use '&'. Each must be present, because a
			// StringTokenizer built on null throws.
			String queryColumnId = request.getParameter("queryColumnId");
			String queryColumnType = request.getParameter("queryColumnType");
			String queryColumnValue = request.getParameter("queryColumnValue");
			String queryColumnValue1 = request.getParameter("queryColumnValue1");
			String displayColumnId = request.getParameter("displayColumnId");//查询显示列
			String orderColumnId = request.getParameter("orderColumnId");
			String orderMode = request.getParameter("orderMode");
			String strdtlid = request.getParameter("strdtlid");
			String strcd = request.getParameter("strcd");
			tshowmodeid = request.getParameter("tshowmodeid");
			// Fewer order modes or data property codes than their columns fail before anything is cleared.
			if(new StringTokenizer(orderMode,"`").countTokens() < new StringTokenizer(orderColumnId,"`").countTokens()
				|| new StringTokenizer(strcd,"&").countTokens() < new StringTokenizer(strdtlid,"&").countTokens())
				throw new TmpMyQryHandlerException("orderMode or strcd has fewer items than its columns");
			
			TmpShowQry showQuery = new TmpShowQry();
			// StringTokenizer skips empty tokens, so "a&&b" yields two tokens. These lists stay
			// aligned only if each blank value arrives as at least one space, which trim then
			// reduces to empty. A type or value list shorter than the id list throws in the loop,
			// after earlier conditions are stored.
			StringTokenizer queryColumnIdSt = new StringTokenizer(queryColumnId,"&");
			StringTokenizer queryColumnTypeSt = new StringTokenizer(queryColumnType,"&");
			StringTokenizer queryColumnValueSt = new StringTokenizer(queryColumnValue,"&");
			StringTokenizer queryColumnValue1St = new StringTokenizer(queryColumnValue1,"&");
			String value = "";
			String value1 = "";
			String type = "";
			String id = "";
			StringBuffer nullSb = new StringBuffer();
			//保存查询条件
			while(queryColumnIdSt.hasMoreTokens()){
				type = queryColumnTypeSt.nextToken().trim();
				value = queryColumnValueSt.nextToken().trim();
				value1 = queryColumnValue1St.nextToken().trim();
				id = queryColumnIdSt.nextToken().trim();
				// A column with both values empty is queued for clearing instead of stored.
				if(value.equals("")&&value1.equals("")){
					nullSb.append(id);
					nullSb.append(",");
				}else{
					TmpShowQryForm tsForm = new TmpShowQryForm();
					tsForm.setTshowmodeid(tshowmodeid);
					tsForm.setQrytp(type);
					tsForm.setQryvalue(value);
					tsForm.setQryvalue1(value1);
					tsForm.setColid(id);
					showQuery = new TmpShowQry(tsForm);
					showQuery.store();
				}
			}
			if(nullSb.length()>0){
				// The trailing "0" closes the comma list, e.g. blank ids 5 and 7 give "5,7,0".
				nullSb.append("0");
				showQuery.clearValuesByTshowmodeid(tshowmodeid,nullSb.toString());
			}
			TmpShowDisplay showDisplay = new TmpShowDisplay();
			// All display marks are cleared first, so only the columns listed below end up
			// displayed.
			showDisplay.clearDisplayMark(tshowmodeid);
			//设置查询显示列
			StringTokenizer displayColumnIdSt = new StringTokenizer(displayColumnId,"`");
			int seq = 0;//排序列
			while(displayColumnIdSt.hasMoreTokens()){
				seq += 1;
				id = displayColumnIdSt.nextToken();
				TmpShowDisplayForm showDisplayForm = new TmpShowDisplayForm();
				showDisplayForm.setTshowmodeid(tshowmodeid);
				showDisplayForm.setColid(id);
				showDisplayForm.setDismk("0");
				// disseq follows submission order: 1, 2, 3 and so on.
				showDisplayForm.setDisseq(String.valueOf(seq));
				showDisplay = new TmpShowDisplay(showDisplayForm);
				showDisplay.store();
			}
			//保存查询排序字段
			TmpShowOrder order = new TmpShowOrder();
			// Sort marks are cleared the same way; the modes pair with columns by position, and
			// the earlier count check ensures nextToken on orderModeSt succeeds.
			order.clearOrderMark(tshowmodeid);
			StringTokenizer orderColumnIdSt = new StringTokenizer(orderColumnId,"`");
			StringTokenizer orderModeSt = new StringTokenizer(orderMode,"`");
			seq = 0;//每次开始排序列
			while(orderColumnIdSt.hasMoreTokens()){
				seq ++;
				value = orderModeSt.nextToken().trim();
				id = orderColumnIdSt.nextToken();
				TmpShowOrderForm orderForm = new TmpShowOrderForm();
				orderForm.setTshowmodeid(tshowmodeid);
				orderForm.setColid(id);
				orderForm.setOrdermk("0");
				orderForm.setOrdermode(value);
				orderForm.setOrderseq(String.valueOf(seq));
				order = new TmpShowOrder(orderForm);
				order.store();
			}
			//保存数据属性字段  
			StringTokenizer strdtlidSt = new StringTokenizer(strdtlid,"&");
			StringTokenizer strcdSt = new StringTokenizer(strcd,"&");
			TmpShowInfostrDataprop tmpShowInfostrDataprop = new TmpShowInfostrDataprop();
			
			//首先删除所有以前的数据；
			tmpShowInfostrDataprop.removeByTshowmodeid(tshowmodeid);
			while(strdtlidSt.hasMoreTokens()){
				String dtlid = strdtlidSt.nextToken().trim();
				String code = strcdSt.nextToken().trim();
				TmpShowInfostrDatapropForm tmpShowInfostrDatapropForm = new TmpShowInfostrDatapropForm();
				tmpShowInfostrDatapropForm.setTshowmodeid(tshowmodeid);
				tmpShowInfostrDatapropForm.setStrdtlid(dtlid);
				tmpShowInfostrDatapropForm.setStrcd(code);
				tmpShowInfostrDataprop = new TmpShowInfostrDataprop(tmpShowInfostrDatapropForm);
				tmpShowInfostrDataprop.createByStrdtlId();
			}
		}catch(Exception e){
			throw new TmpMyQryHandlerException("Errors when Handler :\n " + e.toString());
		}
	}
	/**
	 *@function 删除
	 *@return void
	 *@exception  TmpMyQryHandlerException
	 */
	private void removeRecord(HttpServletRequest request) throws TmpMyQryHandlerException {
	    try{
	    	TmpMyQryForm form = new TmpMyQryForm();
			form.setTshowmodeid(request.getParameter("tshowmodeid"));
	        TmpMyQry tmpmyqry = new TmpMyQry(form);
	        // Removal is keyed only by tshowmodeid; the other form fields stay unset.
	        tmpmyqry.remove();
		}catch(Exception e){
			throw new TmpMyQryHandlerException("Errors when Handler :\n " + e.toString());
		}
	}
	
	/**
	 * For example, context path "/app" and nextPage "/q.jsp?msg=0&tshowmodeid=12" give
	 * "/app/q.jsp?msg=0&tshowmodeid=12".
	 */
	public String getNextPage()
	{
		return contextPath+nextPage;
	}
}
