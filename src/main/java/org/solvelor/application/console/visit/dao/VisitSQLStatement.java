/*
 * Holds parameterised SQL strings for inserting, updating, deleting and selecting rows of the
 * ADT_VISIT table, with rows picked out by rcdid.
 */
package org.solvelor.application.console.visit.dao;

	public interface VisitSQLStatement {
	
		public static final String INSERT_VISIT ="INSERT INTO  ADT_VISIT (ipaddress,osname,broswerinfo,operid,opername,SessionId,logontime,logouttime) VALUES (?,?,?,?,?,?,?,?)";
		/**
		 * Binds the same eight columns in insert order, then rcdid as the ninth parameter.
		 */
		public static final String UPDATE_VISIT ="UPDATE   ADT_VISIT SET ipaddress = ? ,osname = ? ,broswerinfo = ? ,operid = ? ,opername = ? ,SessionId = ? ,logontime = ? ,logouttime = ? WHERE rcdid = ? ";
		public static final String DELETE_VISIT ="DELETE FROM  ADT_VISIT  WHERE rcdid = ? ";
		public static final String SELECT_ALL_VISIT ="SELECT * FROM  ADT_VISIT ";
		public static final String SELECT_VISIT_BYID ="SELECT * FROM  ADT_VISIT  WHERE rcdid = ? ";
	}
