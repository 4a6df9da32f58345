/*
 * Exception type that AdtResourcePropDAO throws, with an empty constructor and one that takes the
 * message text the DAO builds.
 */
package org.solvelor.application.epb.adtresourceprop.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class AdtResourcePropDAOException extends BaseDAOException{
    
    public AdtResourcePropDAOException(){
        super();
    }
    
    public AdtResourcePropDAOException(String msg){
        super(msg);
    }

}
