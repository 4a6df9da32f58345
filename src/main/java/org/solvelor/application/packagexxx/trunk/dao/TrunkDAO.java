/*
 * Reads and writes trunk rows (id, name, value) in APP_TRUNK using the SQL text in
 * TrunkSQLStatement and the connection, statement, result set, metadata and log fields inherited
 * from AbstractDAO. Nearly every method runs the same cycle: getConnection, prepare and execute,
 * copy rows into new objects, then close the statement and connection in finally. Each
 * SQLException is rethrown as TrunkDAOException with the SQL text and, where there are any, the
 * parameters. The form given to the constructor supplies bind values for create, store and remove,
 * and it is passed to getQuerySQL in runQuerySql. Generic helpers run caller-supplied SQL and
 * return strings, string arrays, a count, or a stored procedure's out-parameters.
 */
package org.solvelor.application.packagexxx.trunk.dao;

import static org.solvelor.application.packagexxx.trunk.dao.TrunkSQLStatement.COUNT_ALL_TRUNK;
import static org.solvelor.application.packagexxx.trunk.dao.TrunkSQLStatement.DELETE_TRUNK;
import static org.solvelor.application.packagexxx.trunk.dao.TrunkSQLStatement.INSERT_TRUNK;
import static org.solvelor.application.packagexxx.trunk.dao.TrunkSQLStatement.SELECT_ALL_TRUNK;
import static org.solvelor.application.packagexxx.trunk.dao.TrunkSQLStatement.SELECT_TRUNK_BYID;
import static org.solvelor.application.packagexxx.trunk.dao.TrunkSQLStatement.UPDATE_TRUNK;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.application.packagexxx.trunk.bean.TrunkForm;

public class TrunkDAO extends AbstractDAO {
	

	/**
	 * Source of bind values for writes and the argument passed to getQuerySQL; rows read back go
	 * into fresh TrunkForm objects, and this one is left unchanged.
	 */
	private TrunkForm form = null;
	
	/**
	 * 初期化トランクDAO
	 * 
	 * @param form フォームビーン
	 * @throws ConnectionDAOException DAOインタフェースが宣言し、サブすべく例外
	 */
	public TrunkDAO(TrunkForm form) throws ConnectionDAOException {
		// The form is stored before the inherited getInstance and getLogInstance calls, and every
		// method below writes to the log field.
		this.form = form;
		//インスタンス
		getInstance();
		//ログインスタンス
		getLogInstance();
	}
	
	/**
	 * トランク情報DBに追加
	 * 
	 * @throws TrunkDAOException アプリ例外
	 * @throws ConnectionDAOException DAOインタフェースが宣言し、サブすべく例外
	 */
	public synchronized void create() throws TrunkDAOException,
			ConnectionDAOException {

		// Opened before the try, so a ConnectionDAOException from getConnection propagates without
		// reaching the finally closes.
		getConnection();

		try {
			//prepareステートメントを作成
			log.info("TrunkDAO.create().PrepareSQL = " + INSERT_TRUNK);
			// Binds name then value to match the column list (TRUNKNAME, TRUNKVALUE); TRUNKID is
			// not bound.
			stmt = conn.prepareStatement(INSERT_TRUNK);
			//トランク名称を設定
			stmt.setString(1, form.getTrunkName());
			//トランク番号を設定
			stmt.setString(2, form.getTrunkValue());
			//データを追加
			stmt.executeUpdate();

		} catch (SQLException se) {
			// form.toString() is put into the message so the failing values can be read; the
			// finally block still closes the statement and connection.
			throw new TrunkDAOException("[异常分析] 当调用TrunkDAO.insert()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + INSERT_TRUNK + "]\n" + "[异常分析] 当前SQL参数为:["
					+ "\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:"
					+ se.toString());
		} finally {
			//prepareステートメントをクローズ
			closeStatement();
			//DB接続をクローズ
			closeConnection();
		}
	}
	
	/**
	 * トランク情報を更新
	 * 
	 * @throws TrunkDAOException アプリ例外
	 * @throws ConnectionDAOException DAOインタフェースが宣言し、サブすべく例外
	 */
	public void store() throws TrunkDAOException, ConnectionDAOException {

		getConnection();

		try {
			//prepareステートメントを作成
			log.info("TrunkDAO.store().PrepareSQL = " + UPDATE_TRUNK);
			// The bind order name, value, id follows the statement: the two SET placeholders come
			// first and the WHERE TRUNKID placeholder comes third.
			stmt = conn.prepareStatement(UPDATE_TRUNK);
			//トランク名称を設定
			stmt.setString(1, form.getTrunkName());
			//トランク番号を設定
			stmt.setString(2, form.getTrunkValue());
			//トランクidを設定
			stmt.setString(3, form.getTrunkId());
			
			//データを更新
			stmt.executeUpdate();

		} catch (SQLException se) {
			throw new TrunkDAOException("[异常分析] 当调用TrunkDAO.store()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + UPDATE_TRUNK + "]\n"
					+ "[异常分析] 当前SQL参数为:[" + "\n" + form.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			//prepareステートメントをクローズ
			closeStatement();
			//DB接続をクローズ
			closeConnection();
		}
	}
	
	/**
	 * トランク情報をDBから削除
	 * 
	 * @throws TrunkDAOException アプリ例外
	 * @throws ConnectionDAOException DAOインタフェースが宣言し、サブすべく例外
	 */
	public void remove() throws TrunkDAOException, ConnectionDAOException {
		getConnection();

		try {
			//prepareステートメントを作成
			log.info("TrunkDAO.remove().PrepareSQL = " + DELETE_TRUNK);
			// Only the form's trunk id is used; its name and value play no part in the delete.
			stmt = conn.prepareStatement(DELETE_TRUNK);
			//トランクidを設定
			stmt.setString(1, form.getTrunkId());
			//データを削除
			stmt.executeUpdate();

		} catch (SQLException se) {
			throw new TrunkDAOException("[异常分析] 当调用TrunkDAO.remove()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + DELETE_TRUNK + "]\n"
					+ "[异常分析] 当前SQL参数为:[" + "\n" + form.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			//prepareステートメントをクローズ
			closeStatement();
			//DB接続をクローズ
			closeConnection();
		}
	}

	/**
	 * 全てのトランク情報を取得
	 * 
	 * @return 全てのトランク
	 * @throws TrunkDAOException アプリ例外
	 * @throws ConnectionDAOException DAOインタフェースが宣言し、サブすべく例外
	 */
	public ArrayList getAllTrunk() throws TrunkDAOException,
			ConnectionDAOException {

		// Goes through runQuerySql, so SELECT_ALL_TRUNK is passed through getQuerySQL with this
		// form before it runs.
		return runQuerySql(SELECT_ALL_TRUNK);
	}
	
	/**
	 * Trunkbeanリスト取得 
	 * @param id トランクid
	 * @return トランク情報Beanのリスト
	 * @throws TrunkDAOException アプリ例外
	 * @throws ConnectionDAOException DAOインタフェースが宣言し、サブすべく例外
	 */
	public ArrayList getTrunkById(String id) throws TrunkDAOException,
			ConnectionDAOException {

		// Binds the id argument rather than the form's id. The list is empty when no row matches
		// and holds one entry per matching row otherwise.
		getConnection();
		
		ArrayList al = new ArrayList();

		try {
			//prepareステートメントを生成
			log.info("TrunkDAO.getTrunkById().PrepareSQL = "
					+ SELECT_TRUNK_BYID);
			stmt = conn.prepareStatement(SELECT_TRUNK_BYID);
			//トランクidを設定
			stmt.setString(1, id);
			//デイタを取得
			result = stmt.executeQuery();
			
			// Each row is copied by column name, so the SELECT * result must include TRUNKID,
			// TRUNKNAME and TRUNKVALUE or getString throws and the call fails with
			// TrunkDAOException.
			while (result.next()) {
				//formを作成
				TrunkForm form = new TrunkForm();
				//トランクidを設定
				form.setTrunkId(result.getString("TRUNKID"));
				//トランク名称を設定
				form.setTrunkName(result.getString("TRUNKNAME"));
				//トランク番号を設定
				form.setTrunkValue(result.getString("TRUNKVALUE"));
				
				al.add(form);
			}
		} catch (SQLException se) {
			throw new TrunkDAOException("[异常分析] 当调用TrunkDAO.getTrunkByID(String id)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + SELECT_TRUNK_BYID
					+ "]\n" + "[异常分析] 当前SQL参数为:["
					+ id + "]\n" + "[异常分析] 异常信息为:"
					+ se.toString());
		} finally {
			//ResultSetをクローズ
			closeResultSet();
			//prepareステートメントをクローズ
			closeStatement();
			//DB接続をクローズ
			closeConnection();
		}
		return al;
	}
	
	/**
	 * 指定した条件に基づいてトランクを検索
	 * 
	 * @param condition　条件
	 * @return トランクアレイリスト
	 * @throws TrunkDAOException アプリケーション例外
	 * @throws ConnectionDAOException 接続例外
	 */
	public ArrayList getTrunkByCond(String condition) throws TrunkDAOException,
			ConnectionDAOException {
		//runQuerySql()メソッドを呼ぶ
		return runQuerySql(SELECT_ALL_TRUNK
				+ condition);
	}

	/**
	 * 実行するクエリ文を渡すとSQLを実行する(QUERYのみ)
	 * 
	 * @param sql　クエリ文
	 * @throws TrunkDAOException アプリ例外
	 * @throws ConnectionDAOException DAOインタフェースが宣言し、サブすべく例外
	 */
	public ArrayList runQuerySql(String sql) throws TrunkDAOException,
			ConnectionDAOException {
		 getConnection();
		ArrayList al = new ArrayList();

		// The text that is logged, prepared and reported on failure is what getQuerySQL returns,
		// not the raw sql argument.
		String querySQL = getQuerySQL(sql, this.form);

		try {
			//prepareステートメントを作成
			log.info("TrunkDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			//データを取得
			result = stmt.executeQuery();
			
			// Same column-to-field mapping as getTrunkById; an empty result gives an empty list.
			while (result.next()) {
				//formを生成
				TrunkForm form = new TrunkForm();
				//トランクidを設定
				form.setTrunkId(result.getString("TRUNKID"));
				//トランク名称を設定
				form.setTrunkName(result.getString("TRUNKNAME"));
				//トランク番号を設定
				form.setTrunkValue(result.getString("TRUNKVALUE"));
				
		
				al.add(form);
			}

		} catch (SQLException se) {
			throw new TrunkDAOException(
					"[异常分析] 当调用TrunkDAO.runQuerySql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + querySQL + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			//ResultSetをクローズ
			closeResultSet();
			//prepareステートメントをクローズ
			closeStatement();
			//DB接続をクローズ
			closeConnection();
		}
		return al;
	}
	
	/**
	 * 実行する更新文を渡すとSQLを実行する(INSERT,DELETE,UPDATE)
	 * 
	 * @param sql　更新文
	 * @throws TrunkDAOException アプリ例外
	 * @throws ConnectionDAOException DAOインタフェースが宣言し、サブすべく例外
	 */
	public void runUpdateSql(String sql) throws TrunkDAOException,
			ConnectionDAOException {

		getConnection();

		try {
			//prepareステートメントを作成
			log.info("TrunkDAO.runUpdateSql().PrepareSQL = " + sql);
			// Runs the caller's text as-is with no parameters bound, so placeholders in it would
			// be left unset.
			stmt = conn.prepareStatement(sql);
			//更新を実行
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new TrunkDAOException(
					"[异常分析] 当调用TrunkDAO.runUpdateSql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			//prepareステートメントをクローズ
			closeStatement();
			//DB接続をクローズ
			closeConnection();
		}
	}
	
	/**
	 * 指定した条件に基づいてトランクのデータ件数を取得
	 * 
	 * @param condition　条件
	 * @return トランクのデータ件数
	 * @throws TrunkDAOException アプリ例外
	 * @throws ConnectionDAOException DAOインタフェースが宣言し、サブすべく例外
	 */
	public String getCountByCond(String condition) throws TrunkDAOException,
			ConnectionDAOException {

		getConnection();

		String count = "";
		try {
			//prepareステートメントを作成
			log.info("TrunkDAO.getCountByCond().PrepareSQL = "
					+ COUNT_ALL_TRUNK + condition);
			// The condition is appended directly after COUNT_ALL_TRUNK, whose trailing space
			// separates them. For example, "WHERE TRUNKNAME = 'a'" gives "SELECT COUNT(*) FROM
			// APP_TRUNK WHERE TRUNKNAME = 'a'".
			stmt = conn.prepareStatement(COUNT_ALL_TRUNK + condition);
			//データを取得
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();

			while (result.next()) {
				// The first column is read through the name the metadata reports for it, and the
				// count comes back as a string. The loop keeps the last row's value, and with no
				// rows the result stays "".
				count = result.getString(rsmd.getColumnName(1));
			}

		} catch (SQLException se) {
			throw new TrunkDAOException(
					"[异常分析] 当调用TrunkDAO.getCountByCond(String condition)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + COUNT_ALL_TRUNK + condition
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			//prepareステートメントをクローズ
			closeStatement();
			//DB接続をクローズ
			closeConnection();
		}
		return count;
	}
	
	/**
	 * ページングファンクションのデータ件数を取得
	 * 
	 * @return データ件数
	 * @throws TrunkDAOException アプリ例外
	 * @throws ConnectionDAOException DAOインタフェースが宣言し、サブすべく例外
	 */
	public String getCount()throws TrunkDAOException,
			ConnectionDAOException {
		getConnection();

		// "0" is what comes back when getCountSQL yields null or an empty string, because no query
		// runs in that case.
		String count = "0";

		String countSQL = getCountSQL();
		
		//SQL文がnullまたはempty以外の場合件数を計算
		if (countSQL != null && !countSQL.equals("")) {
			try {
				//prepareステートメントを生成
				log.info("TrunkDAO.getCount().PrepareSQL = " + countSQL);
				stmt = conn.prepareStatement(countSQL);
				//データを取得
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}

			} catch (SQLException se) {
				throw new TrunkDAOException(
						"[异常分析] 当调用TrunkDAO.getCount()时发生异常:\n"
								+ "[异常分析] 当前SQL语句为:[" + countSQL + "]\n"
								+ "[异常分析] 异常信息为:" + se.toString());
			} finally {
				//prepareステートメントをクローズ
				closeStatement();
				//DB接続をクローズ
				closeConnection();
			}
		} else {
			//DB接続をクローズ
			closeConnection();
		}

		return count;
	}
	
	/**
	 * 単純型の結果のリストPropertyNameに対応する値を取得する
	 * 
	 * @param sql SQL文
	 * @return　実行結果
	 * @throws TrunkDAOException アプリ例外
	 * @throws ConnectionDAOException DAOインタフェースが宣言し、サブすべく例外
	 */
	public ArrayList simplexResult(String sql) throws TrunkDAOException,
			ConnectionDAOException {

		getConnection();

		ArrayList al = new ArrayList();

		try {
			//prepareステートメントを作成
			log.info("TrunkDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			//データを取得
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();

			while (result.next()) {
				// Flattens the result: every column of every row is appended in order. For
				// example, 2 rows of 3 columns give 6 strings, row one's three first. JDBC column
				// indexes start at 1, hence i + 1.
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}

			}

		} catch (SQLException se) {
			throw new TrunkDAOException(
					"[异常分析] 当调用TrunkDAO.simplexResult(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			//prepareステートメントをクローズ
			closeStatement();
			//DB接続をクローズ
			closeConnection();
		}
		return al;
	}
	
	/**
	 * 複合型の結果のリストPropertyNameに対応する値を取得する
	 * 
	 * @param sql SQL文
	 * @return　実行結果
	 * @throws TrunkDAOException アプリ例外
	 * @throws ConnectionDAOException DAOインタフェースが宣言し、サブすべく例外
	 */
	public ArrayList multiResult(String sql) throws TrunkDAOException,
			ConnectionDAOException {

		getConnection();

		ArrayList al = new ArrayList();

		try {
			//prepareステートメントを作成
			log.info("TrunkDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			//データを取得
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			while (result.next()) {
				// One array per row, sized to the column count read once above; for example, 2
				// rows of 3 columns give 2 arrays of length 3.
				String[] bean = new String[columnCount];
				for (int i = 0; i < columnCount; i++) {
					bean[i] = result.getString(i + 1);
				}

				al.add(bean);
			}

		} catch (SQLException se) {
			throw new TrunkDAOException(
					"[异常分析] 当调用TrunkDAO.multiResult(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			//prepareステートメントをクローズ
			closeStatement();
			//DB接続をクローズ
			closeConnection();
		}
		return al;
	}
	
	/**
	 * 
	 * @param procedureName ストアドプロシージャー名
	 * @param inParams　入力パラメータの配列
	 * @param outParamsLength 出力パラメータの個数
	 * @return 出力パラメータが含まれるStringの配列
	 * @throws TrunkDAOException アプリ例外
	 * @throws ConnectionDAOException DAOインタフェースが宣言し、サブすべく例外
	 */
	public String[] callProcedure(String procedureName, String[] inParams,
			int outParamsLength) throws TrunkDAOException,
			ConnectionDAOException {
		
		// Result array sized to outParamsLength; a value of 0 gives an empty array after the
		// procedure runs.
		String[] outParams = new String[outParamsLength];

		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);

		// Builds one "?" per parameter, inputs first and outputs after. For example, 2 inputs and
		// 1 output give "call name(?,?,?)". With no parameters at all the loop never runs, so the
		// text is just "call name" with no parentheses.
		for (int i = 0; i < inParams.length + outParamsLength; i++) {
			if (i == 0) {
				prepareName.append("(");
			}
			prepareName.append("?");
			if (i == inParams.length + outParamsLength - 1) {
				prepareName.append(")");
			} else {
				prepareName.append(",");
			}
		}

		try {
			// Unlike the other methods, getConnection sits inside the try, so the finally block's
			// closes run even if it throws ConnectionDAOException.
			getConnection();

			//CallableStatementを作成
			log.info("TrunkDAO.callProcedure().PrepareCall = "
					+ prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			//入力パラメーターをセットする
			for (int i = 0; i < inParams.length; i++) {
				// Input values take positions 1 to inParams.length.
				cStmt.setString(i + 1, inParams[i]);
			}

			//出力パラメーターをセットする
			for (int i = 0; i < outParamsLength; i++) {
				// Output positions follow the inputs; with 2 inputs, output i is at position 3 +
				// i, and each is registered as VARCHAR.
				cStmt.registerOutParameter(inParams.length + i + 1,
						java.sql.Types.VARCHAR);
			}
			//ストアドプロシージャーを実行する
			cStmt.execute();
			
			//出力パラメータを取得する
			for (int i = 0; i < outParamsLength; i++) {
				// A null out-parameter is returned as "", so callers never get null entries.
				outParams[i] = cStmt.getString(inParams.length + i + 1) == null ? ""
						: cStmt.getString(inParams.length + i + 1);
			}

		} catch (SQLException se) {
			throw new TrunkDAOException(
					"[异常分析] 当调用TrunkDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			//stmtをクローズ
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
	
}
