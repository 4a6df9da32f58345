package org.solvelor.application.packagexxx.trunk.dao;

/**
 * テンプレート
 */ 
public interface TrunkSQLStatement {
   
		/**
		 * トランクの追加
		 */ 			
		public static final String INSERT_TRUNK = "INSERT INTO  APP_TRUNK "
				+ "(TRUNKNAME, TRUNKVALUE)" + " VALUES " + "(?, ?)";
	
		/**
		 * トランクの更新
		 */ 
		public static final String UPDATE_TRUNK = "UPDATE  APP_TRUNK "
				+ "SET TRUNKNAME = ?, TRUNKVALUE = ?" + " WHERE TRUNKID = ?";
	
		/**
		 * トランクの削除
		 */ 
		public static final String DELETE_TRUNK = "DELETE FROM  APP_TRUNK "
				+ "WHERE TRUNKID = ?";
	
		/**
		 * 全てのトランクの選択
		 */ 
		public static final String SELECT_ALL_TRUNK = "SELECT "
				+ "* FROM  APP_TRUNK ";		

		/**
		 * TrunkIdに基づいてトランクを選択
		 */ 	
		public static final String SELECT_TRUNK_BYID = "SELECT " + "* FROM "
				+ " APP_TRUNK WHERE TRUNKID = ?";
	
		/**
		 * 指定した条件に基づいてトランク件数を取得
		 */	
		public static final String COUNT_ALL_TRUNK = "SELECT COUNT(*) FROM APP_TRUNK ";
}
