/*
 * Checked exception for trunk DAO failures; the message constructor carries the SQL and parameter
 * details that TrunkDAO builds.
 */
package org.solvelor.application.packagexxx.trunk.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * DAO例外 
 */
public class TrunkDAOException extends BaseDAOException {
	/**
	 * 初期化
	 */
	public TrunkDAOException() {
		super();
	}

	/**
	 * コンストラクタ
	 * @param msg エラーメッセジ
	 */
	public TrunkDAOException(String msg) {
		super(msg);
	}
}
