/*
 * Exposes create, store and remove operations on node jump records, and wraps every failure in
 * WfDefNodeDumpHandlerException. The plain operations hand the submitted form straight to a fresh
 * WfDefNodeDump. The two node2dump operations instead take backtick-separated lists. They build
 * one form and one WfDefNodeDump per listed jump node, all sharing the same source node, run each,
 * and then write an audit log entry naming the source node and the jump nodes. No state carries
 * over between calls except the last business object, which is kept in a field.
 */
package org.solvelor.application.epb.wfdefnodedump.handler;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.role.Role;
import org.solvelor.application.epb.wfdefnode.WfDefNode;
import org.solvelor.application.epb.wfdefnode.bean.WfDefNodeForm;
import org.solvelor.application.epb.wfdefnodedump.WfDefNodeDump;
import org.solvelor.application.epb.wfdefnodedump.bean.WfDefNodeDumpForm;

public class WfDefNodeDumpDWRHandler {
	
	protected WfDefNodeDumpForm form = null;
	private WfDefNodeDump bo = null;
	
	/**
	 * Builds a new WfDefNodeDump on every call and stores it in bo, so bo refers to the object of
	 * the latest operation.
	 */
	private WfDefNodeDump getBO(WfDefNodeDumpForm form) {
		bo = new WfDefNodeDump(form);
		return bo;
	}

	/**
	 * Returns true on success and otherwise throws, so it never returns false; any exception is
	 * reduced to its toString text.
	 */
	public boolean create(WfDefNodeDumpForm form)
		throws WfDefNodeDumpHandlerException {
		boolean flag = false;
		try {
			getBO(form).create();
			flag = true;
			return flag;
	    } 
		catch (Exception e) {
			throw new WfDefNodeDumpHandlerException(e.toString());
		}		
	}
	
	/**
	 * Same contract as create: it returns true or throws an exception carrying the cause's text.
	 */
	public boolean store(WfDefNodeDumpForm form)
		throws WfDefNodeDumpHandlerException {
		boolean flag = false;
		try {
			getBO(form).store();
			flag = true;
			return flag;
	    } 
		catch (Exception e) {
			throw new WfDefNodeDumpHandlerException(e.toString());
		}		
	}	
	
	public boolean remove(WfDefNodeDumpForm form)
		throws WfDefNodeDumpHandlerException {
		boolean flag = false;
		try {
			getBO(form).remove();
			flag = true;
			return flag;
	    } 
		catch (Exception e) {
			throw new WfDefNodeDumpHandlerException(e.toString());
		}		
	}	
	
	/**
	 * Returns true when at least one record was created and none failed, and false when every
	 * listed jump node was empty. A failure is thrown only after the loop ends, so the remaining
	 * entries are still attempted first.
	 */
	public boolean create_node2dump(WfDefNodeDumpForm pform,String lstchgopernm,String lstchgopersessid)
	throws WfDefNodeDumpHandlerException{
		
		boolean flag=false;
		
		try {
			WfDefNodeDumpForm form=new WfDefNodeDumpForm();
			WfDefNodeDump wfDefNodeDump=new WfDefNodeDump();
			String wfnodeid=pform.getWfnodeid();                  //节点ID
			String nodeoperstatId=pform.getNodeoperstatId();      //工作节点状态ID
			String dumpnodeids=pform.getDumpnodeid();             //前跳节点  
			String dumpways=pform.getDumpway();                   //完成条件  
			String expiatemethods=pform.getExpiatemethod();       //完成时间  
			String chgdatapris=pform.getChgdatapri();             //档案跳转 
			
			// A limit of -1 keeps trailing empty fields, so positions stay aligned across the four
			// lists; e.g. "a`b`" gives ["a","b",""]. The other three lists are read at the same
			// index as the jump-node list.
			String[] dumpnodeidArr=dumpnodeids.split("`",-1);
			String[] dumpwayArr=dumpways.split("`",-1);
			String[] expiatemethodArr=expiatemethods.split("`",-1);
			String[] chgdatapriArr=chgdatapris.split("`",-1);
			
			
			String dumpnodeid="",dumpway="",expiatemethod="",chgdatapri="";
			
			Exception failed=null;
			for(int i=0;i<dumpnodeidArr.length;i++){
				dumpnodeid=dumpnodeidArr[i];
				// Empty positions, like the trailing "" above, create nothing and leave flag
				// unchanged.
				if(dumpnodeid.length()==0) continue;
				dumpway=(dumpwayArr[i]).trim();
				expiatemethod=(expiatemethodArr[i]).trim();
				chgdatapri=(chgdatapriArr[i]).trim();
				
				
				form=new WfDefNodeDumpForm();
				
				form.setWfnodeid(wfnodeid);
				form.setNodeoperstatId(nodeoperstatId);
				form.setDumpnodeid(dumpnodeid);
				form.setDumpway(dumpway);
				form.setExpiatemethod(expiatemethod);
				form.setChgdatapri(chgdatapri);
				
				wfDefNodeDump=new WfDefNodeDump(form);
				try{
					wfDefNodeDump.create();
					flag=true;
				}
				catch(Exception e){
					// Only the last failure is kept; earlier ones are overwritten.
					failed=e;
				}
				
			}
			// Rethrowing here skips the audit log, so a log entry is written only when every
			// create succeeded.
			if(failed!=null) throw failed;

		 
			       
			    	//记录才做日志	
					if(wfnodeid!=null && dumpnodeids!=null)
					{
						WfDefNode wdn = new WfDefNode();
						StringBuffer nodenamesSb =  new StringBuffer();
						// The source node's names are joined with "、" to form the log text.
						ArrayList nodeList = wdn.getWfNodeByIds(wfnodeid);
						String wfnodename = "";
						for(int i=0;i<nodeList.size() ;i++)
						{
							wfnodename = ((WfDefNodeForm)nodeList.get(i)).getWfnodename();
							nodenamesSb.append(wfnodename);
							if(i<(nodeList.size() -1))
							{
								nodenamesSb.append("、");
							}
						}
						
						StringBuffer dumpnodenamesSb =  new StringBuffer();
						// The raw backtick list is passed unchanged to look up the jump node
						// names.
						ArrayList dumpnodeList = wdn.getWfNodeByIds(dumpnodeids);
						for(int i=0;i<dumpnodeList.size() ;i++)
						{
							dumpnodenamesSb.append(((WfDefNodeForm)dumpnodeList.get(i)).getWfnodename());
							if(i<(dumpnodeList.size() -1))
							{
								dumpnodenamesSb.append("、");
							}
						}	
						
						String nodenames = nodenamesSb.toString();
						String dumpnodenames = dumpnodenamesSb.toString();	
						
						// The message reads "[operator] added jump nodes [names] to node [names]";
						// the write also passes the role id looked up for the source node.
						StringBuffer msgSb = new StringBuffer();
						msgSb.append("[");
						msgSb.append(lstchgopernm);
						msgSb.append("]");
						msgSb.append("为节点");
						msgSb.append("[");	
						msgSb.append(nodenames);
						msgSb.append("]");
						msgSb.append("添加了[");
						msgSb.append(dumpnodenames);
						msgSb.append("]");
						msgSb.append("等跳转节点");
				    	//写日志，创建成功
				    	LogAdtApp.writeLog(msgSb.toString(),
				    							"WF_DEFNODE",lstchgopersessid,
				    							"ADT_CREATE",
				    							"[数据项:]节点名称    [值域:]"+nodenames+"    [数据项:]跳转节点名称    [值域:]"+dumpnodenames,
				    							new Role().getSingleRoleId(wfnodeid));
					}  
				
			
			return flag;
		}
		catch(Exception e){
			// Every failure, including a rethrown create error, reaches the caller with this
			// prefix.
			throw new WfDefNodeDumpHandlerException("Errors when Handler :\n "+e.toString());
		}    
		
	}
	
	/**
	 * Pairs status ids with jump node ids by position and removes one record per pair, returning
	 * true if at least one removal ran. Unlike create, the first failing removal stops the loop,
	 * and no log is written.
	 */
	public boolean remove_node2dump(WfDefNodeDumpForm pform,String lstchgopernm,String lstchgopersessid)
	throws WfDefNodeDumpHandlerException{
		boolean flag=false;
		
		try {
			WfDefNodeDumpForm form=new WfDefNodeDumpForm();
			WfDefNodeDump wfDefNodeDump=new WfDefNodeDump();
			String wfnodeid=pform.getWfnodeid();                  //节点ID
			String nodeoperstatIds=pform.getNodeoperstatId();     //工作节点状态ID
			String dumpnodeids=pform.getDumpnodeid();             //前跳节点  			
			
			// StringTokenizer skips empty tokens, so "a``b" yields two ids. The status list must
			// hold at least as many tokens as the jump list, or nextToken throws
			// NoSuchElementException, which ends up wrapped in the handler exception.
			StringTokenizer nodeoperstatIdSt=new StringTokenizer(nodeoperstatIds,"`");
			StringTokenizer dumpnodeidSt=new StringTokenizer(dumpnodeids,"`");

			String dumpnodeid="",nodeoperstatId="";
			
			while(dumpnodeidSt.hasMoreTokens()){
				dumpnodeid=dumpnodeidSt.nextToken();
				nodeoperstatId=nodeoperstatIdSt.nextToken();
				form=new WfDefNodeDumpForm();
				
				form.setWfnodeid(wfnodeid);
				form.setNodeoperstatId(nodeoperstatId);
				form.setDumpnodeid(dumpnodeid);
				wfDefNodeDump=new WfDefNodeDump(form);
				wfDefNodeDump.remove();
				
				flag=true;
				
			}
			
			// The log is written even when nothing was removed, as long as both id strings are
			// non-null.
			if(wfnodeid!=null && dumpnodeids!=null)
			{
				WfDefNode wdn = new WfDefNode();
				StringBuffer nodenamesSb =  new StringBuffer();
				ArrayList nodeList = wdn.getWfNodeByIds(wfnodeid);
				String wfnodename = "";
				for(int i=0;i<nodeList.size() ;i++)
				{
					wfnodename = ((WfDefNodeForm)nodeList.get(i)).getWfnodename();
					nodenamesSb.append(wfnodename);
					if(i<(nodeList.size() -1))
					{
						nodenamesSb.append("、");
					}
				}
				
				StringBuffer dumpnodenamesSb =  new StringBuffer();
				ArrayList dumpnodeList = wdn.getWfNodeByIds(dumpnodeids);
				for(int i=0;i<dumpnodeList.size() ;i++)
				{
					dumpnodenamesSb.append(((WfDefNodeForm)dumpnodeList.get(i)).getWfnodename());
					if(i<(dumpnodeList.size() -1))
					{
						dumpnodenamesSb.append("、");
					}
				}	
				
				String nodenames = nodenamesSb.toString();
				String dumpnodenames = dumpnodenamesSb.toString();					
						
				// Same message layout as in create, with "removed" in place of "added".
				StringBuffer msgSb = new StringBuffer();
				msgSb.append("[");
				msgSb.append(lstchgopernm);
				msgSb.append("]");
				msgSb.append("为节点");
				msgSb.append("[");	
				msgSb.append(nodenames);
				msgSb.append("]");
				msgSb.append("移除了[");
				msgSb.append(dumpnodenames);
				msgSb.append("]");
				msgSb.append("等跳转节点");
				
		    	//写日志，移除成功
				LogAdtApp.writeLog(msgSb.toString(),
													"WF_DEFNODE",lstchgopersessid,
													"ADT_DELETE",
													"[数据项:]节点名称    [值域:]"+nodenames+"    [数据项:]跳转节点名称    [值域:]"+dumpnodenames,
													new Role().getSingleRoleId(wfnodeid));
			} 		          
			return flag;
		}
		catch(Exception e){
			throw new WfDefNodeDumpHandlerException("Errors when Handler :\n "+e.toString());
		}    
	}
}
