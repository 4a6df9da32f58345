/*
 * A checked exception that can carry an optional message text.
 */
package org.solvelor.application.console.visit.dao;

	public class VisitDAOException extends Exception {
	
		public VisitDAOException(){
							super();
		}
		
		public VisitDAOException(String msg){
								super(msg);
		}
}
