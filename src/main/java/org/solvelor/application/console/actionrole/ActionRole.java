package org.solvelor.application.console.actionrole;

import java.util.ArrayList;

import org.solvelor.application.console.actionrole.bean.ActionRoleForm;
import org.solvelor.application.console.actionrole.dao.ActionRoleDAO;
import org.solvelor.application.console.actionrole.dao.ActionRoleDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class ActionRole{

    private ActionRoleForm form = null;
    private ActionRoleDAO dao = null;

    /**
     * constructor
     */
    public ActionRole() {
        form = new ActionRoleForm();
    }

    /**
     *constructor
     */
    public ActionRole( ActionRoleForm form ) {
        this.form = form;
    }

    /**
     * escape single quotes of a value placed inside a quoted SQL literal
     */
    private static String escapeSql( String value ) {
        return value == null ? null : value.replace( "'", "''" );
    }

    /**
     * get the dao of ActionRole
     *
     * @return ActionRoleDAO
     * @throws ActionRoleException
     */
    protected ActionRoleDAO getDAO() throws ActionRoleException {
        if ( dao == null ) {
            try {
                this.dao = new ActionRoleDAO( this.form );
            }
            catch ( ConnectionDAOException ce ) {
                throw new ActionRoleException( ce.toString() );

            }
        }
        return dao;
    }

    /**
     * create a new action-role relation
     *
     * @throws ActionRoleException
     */
    public void create() throws ActionRoleException {
        try {
            getDAO().create();
        }
        catch ( ActionRoleDAOException te ) {
            throw new ActionRoleException( te );
        }
        catch ( ConnectionDAOException ce ) {
            throw new ActionRoleException( ce );
        }
    }

    /**
     * store an action-role relation
     *
     * @throws ActionRoleException
     */
    public void store() throws ActionRoleException {
        try {
            getDAO().store();
        }
        catch ( ActionRoleDAOException te ) {
            throw new ActionRoleException( te );
        }
        catch ( ConnectionDAOException ce ) {
            throw new ActionRoleException( ce );
        }
    }

    /**
     * remove an action-role relation
     *
     * @throws ActionRoleException
     */
    public void remove() throws ActionRoleException {
        try {
            getDAO().remove();
        }
        catch ( ActionRoleDAOException te ) {
            throw new ActionRoleException( te );
        }
        catch ( ConnectionDAOException ce ) {
            throw new ActionRoleException( ce );
        }
    }

    /**
     * get all the action-role relations
     *
     * @return ArrayList
     * @exception ActionRoleException
     */

    public ArrayList getAllActionRole() throws ActionRoleException {
        ArrayList al = new ArrayList();

        try {
            al = getDAO().getAllActionRole();
            return al;
        }
        catch ( ActionRoleDAOException te ) {
            throw new ActionRoleException( te );
        }
        catch ( ConnectionDAOException ce ) {
            throw new ActionRoleException( ce );
        }
    }

    /**
     * Get the action list that this role can perform.
     *
     * @param roleId The value should be provided by caller.
     * @return ArrayList The arraylist element is ActionRoleForm.
     * @throws ActionRoleException
     */
    public ArrayList getActionByRoleId( String roleId ) throws ActionRoleException {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        sb.append( " SELECT *  " );
        sb.append( " FROM v_adm_res_role_fun " );
        sb.append( " WHERE 1 = 1 " );
        sb.append( " AND roleId = '" );
        sb.append( escapeSql( roleId ) );
        sb.append( "'" );
        sb.append( " ORDER BY " );
        sb.append( " fun_cd " );
        try {
            al = getDAO().runQuerySql( sb.toString() );
            return al;
        }
        catch ( ActionRoleDAOException te ) {
            throw new ActionRoleException( te );
        }
        catch ( ConnectionDAOException ce ) {
            throw new ActionRoleException( ce );
        }
    }

    /**
     * Get the action list the operator can manage.
     *
     * @param userId String
     * @return ArrayList<ActionRoleForm>  need the entire column.
     * @throws ActionRoleException
     */
    public ArrayList getActionByUserId( String userId ) throws ActionRoleException {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();

        sb.append( " SELECT distinct resid,''as roleid,''as source_tp,''as source_tpname,funid,fun_nm,fun_desc,acc_cnt,fun_creater,curracc_cut,fun_cd,''as role_cd,''as role_nm,''as comm " );
        sb.append( " FROM v_adm_res_role_fun " );
        sb.append( " where exists(select 'x' from adm_oper_role_pri where adm_oper_role_pri.roleid = v_adm_res_role_fun.roleid and adm_oper_role_pri.operid='" );
        sb.append( escapeSql( userId ) );
        sb.append( "') " );
        sb.append( " order by fun_cd" );

        try {
            al = getDAO().runQuerySql( sb.toString() );
            return al;
        }
        catch ( ActionRoleDAOException te ) {
            throw new ActionRoleException( te );
        }
        catch ( ConnectionDAOException ce ) {
            throw new ActionRoleException( ce );
        }
    }

    /**
     * Get the role list that the function can perform.
     *
     * @param actionId String
     * @return ArrayList<ActionRoleForm>  need the entire column.
     * @throws ActionRoleException
     */
    public ArrayList getRoleByActionId( String actionId ) throws ActionRoleException {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        sb.append( " SELECT *  " );
        sb.append( " FROM v_adm_res_role_fun " );
        sb.append( " WHERE 1 = 1 " );
        sb.append( " AND resid = '" );
        sb.append( escapeSql( actionId ) );
        sb.append( "'" );
        sb.append( " ORDER BY " );
        sb.append( " role_cd " );
        try {
            al = getDAO().runQuerySql( sb.toString() );
            return al;
        }
        catch ( ActionRoleDAOException te ) {
            throw new ActionRoleException( te );
        }
        catch ( ConnectionDAOException ce ) {
            throw new ActionRoleException( ce );
        }
    }

    /**
     * remove the role relations of an action by the actionId
     *
     * @param actionId String
     * @throws ActionRoleException
     */
    public void removeByActionId( String actionId ) throws ActionRoleException {
        StringBuffer sb = new StringBuffer();

        sb.append( "  DELETE FROM adm_res_role " );
        sb.append( " WHERE 1 = 1 " );
        sb.append( " AND resid = '" );
        sb.append( escapeSql( actionId ) );
        sb.append( "'" );

        try {
            getDAO().runUpdateSql( sb.toString() );
        }
        catch ( ActionRoleDAOException te ) {
            throw new ActionRoleException( te );
        }
        catch ( ConnectionDAOException ce ) {
            throw new ActionRoleException( ce );
        }
    }

    /**
     * remove a role's actions by the roleId
     *
     * @param roleId String
     * @throws ActionRoleException
     */
    public void removeByRoleId( String roleId ) throws ActionRoleException {
        StringBuffer sb = new StringBuffer();

        sb.append( "  DELETE FROM adm_res_role " );
        sb.append( " WHERE 1 = 1 " );
        sb.append( " AND roleId = '" );
        sb.append( escapeSql( roleId ) );
        sb.append( "'" );

        try {
            getDAO().runUpdateSql( sb.toString() );
        }
        catch ( ActionRoleDAOException te ) {
            throw new ActionRoleException( te );
        }
        catch ( ConnectionDAOException ce ) {
            throw new ActionRoleException( ce );
        }
    }

    /**
     * remove a role's actions by the roleId and sourceType
     *
     * @param roleId String
     * @param sourceType String
     * @throws ActionRoleException
     */
    public void remove( String roleId,
                        String sourceType ) throws ActionRoleException {
        StringBuffer sb = new StringBuffer();

        sb.append( "  DELETE FROM adm_res_role " );
        sb.append( " WHERE 1 = 1 " );
        sb.append( " AND roleId = '" );
        sb.append( escapeSql( roleId ) );
        sb.append( "'" );
        sb.append( " AND source_tp = '" );
        sb.append( escapeSql( sourceType ) );
        sb.append( "'" );
        try {
            getDAO().runUpdateSql( sb.toString() );
        }
        catch ( ActionRoleDAOException te ) {
            throw new ActionRoleException( te );
        }
        catch ( ConnectionDAOException ce ) {
            throw new ActionRoleException( ce );
        }

    }

    /**
     * Get the action list of the roles bound to a class detail.
     *
     * @param userId String the class detail id
     * @return ArrayList<ActionRoleForm>  need the entire column.
     * @throws ActionRoleException
     */
    public ArrayList getActionByClassDetailId( String userId ) throws ActionRoleException {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();

        sb.append( " SELECT distinct resid,''as roleid,''as source_tp,''as source_tpname,funid,fun_nm,fun_desc,acc_cnt,fun_creater,curracc_cut,fun_cd,''as role_cd,''as role_nm,''as comm " );
        sb.append( " FROM v_adm_res_role_fun " );

        sb.append( " where exists(select 'x' from adm_classdtl_role where adm_classdtl_role.roleid = v_adm_res_role_fun.roleid and adm_classdtl_role.classdtlid='" );
        sb.append( escapeSql( userId ) );
        sb.append( "')" );

        sb.append( " ORDER BY " );
        sb.append( " fun_cd " );

        try {
            al = getDAO().runQuerySql( sb.toString() );
            return al;
        }
        catch ( ActionRoleDAOException te ) {
            throw new ActionRoleException( te );
        }
        catch ( ConnectionDAOException ce ) {
            throw new ActionRoleException( ce );
        }
    }

}
