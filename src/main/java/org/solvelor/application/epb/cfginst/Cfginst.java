/*
 * Cfginst business object that adds nothing to BaseCfginst and only passes both constructors
 * through.
 */
package org.solvelor.application.epb.cfginst;

import org.solvelor.application.console.cfginst.bean.CfginstForm;

/**
 * <p>Title: EPB</p>
 * <p>Description: Cfginst业务</p>
 * 
 */
public class Cfginst extends BaseCfginst {
	public Cfginst(){
		super();
	}
	
	/**
	 * @param form
	 */
	public Cfginst(CfginstForm form){
		super(form);
	}

}
