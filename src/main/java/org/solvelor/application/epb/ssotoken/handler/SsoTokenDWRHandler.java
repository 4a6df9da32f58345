/*
 * Runs create, store and remove on an SsoToken built from a submitted SsoTokenForm. Each call
 * makes a fresh SsoToken through getBO, which also stores it in the bo field, and then invokes one
 * operation on it.
 */
package org.solvelor.application.epb.ssotoken.handler;

import org.solvelor.application.epb.ssotoken.SsoToken;
import org.solvelor.application.epb.ssotoken.bean.SsoTokenForm;

public class SsoTokenDWRHandler {

	protected SsoTokenForm form = null;

	private SsoToken bo = null;

	private SsoToken getBO(SsoTokenForm form) {
		bo = new SsoToken(form);
		return (bo);
	}

	/**
	 * Returns true whenever it returns at all, and so do store and remove. A failure never yields
	 * false: it surfaces as SsoTokenHandlerException, which carries only the failure's toString
	 * text.
	 */
	public boolean create(SsoTokenForm form) throws SsoTokenHandlerException {
		boolean flag = false;
		try {
			this.getBO(form).create();
			flag = true;
		} catch (Exception e) {
			throw new SsoTokenHandlerException(e.toString());
		}
		return flag;
	}

	public boolean store(SsoTokenForm form) throws SsoTokenHandlerException {
		boolean flag = false;
		try {
			this.getBO(form).store();
			flag = true;
		} catch (Exception e) {
			throw new SsoTokenHandlerException(e.toString());
		}
		return flag;
	}

	public boolean remove(SsoTokenForm form) throws SsoTokenHandlerException {
		boolean flag = false;
		try {
			this.getBO(form).remove();
			flag = true;
		} catch (Exception e) {
			throw new SsoTokenHandlerException(e.toString());
		}
		return flag;
	}

}
