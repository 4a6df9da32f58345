/*
 * Runs create, store and remove on a State for the state console. Each call builds a fresh State
 * from the form it is given and stores that State in bo. The method then runs the one operation
 * and returns true. Any exception becomes a StateHandlerException that carries only the original
 * exception's toString text, so the original stack trace and cause are not kept.
 */
package org.solvelor.application.console.state.handler;

import org.solvelor.application.console.state.State;
import org.solvelor.application.console.state.bean.StateForm;

public class StateDWRHandler{
    protected StateForm form = null;
	private State bo = null;

	/**
	 * A new State is built on every call, so nothing carries over from one operation to the next.
	 */
	private State getBO(StateForm form) {
		bo = new State(form);
		return bo;
	}
    
    /**
     * 创建记录
     * @param form
     * @throw StateHandlerException    
     */
    public boolean create(StateForm form) throws StateHandlerException{
        boolean flag = false;
        try{
            getBO(form).create();
            // The flag is set only after the operation succeeds, so the method returns true or
            // throws and never returns false.
            flag = true;
        }catch(Exception e){
            throw new StateHandlerException(e.toString());
        }
        return flag;
    }
    
    /**
     * 更新记录
     * @param form
     * @throw StateHandlerException    
     */
    public boolean store(StateForm form)throws StateHandlerException{
    	boolean flag = false;
    	try{
    		getBO(form).store();
    		flag = true;
    	}catch(Exception e){
    		throw new StateHandlerException(e.toString());
    	}
    	return flag;
    }
    
    /**
     * 删除记录
     * @param form
     * @throw StateHandlerException    
     */
    public boolean remove(StateForm form)throws StateHandlerException{
    	boolean flag = false;
    	try{
    		getBO(form).remove();
    		flag = true;
    	}catch(Exception e){
    		throw new StateHandlerException(e.toString());
    	}
    	return flag;
    }
}
