/*
 * Runs console-style checks of ActionRole against the database its DAO reaches. Each check prints
 * a start line, then either a success line or a failure line with the exception text. Each test
 * catches ActionRoleException itself, so one failing check does not stop the next. register, which
 * main calls, runs only the user and class-detail action lookups, so the other tests must be
 * called directly. Query tests print each returned row as an ActionRoleForm, while the create,
 * store and remove tests build their own ActionRole from a filled form.
 */
package org.solvelor.application.console.actionrole;

import java.util.ArrayList;

import org.solvelor.application.console.actionrole.bean.ActionRoleForm;
import org.solvelor.application.framework.base.test.ITest;

public class ActionRoleTest implements ITest{

    /**
     * Built with an empty form. ActionRole creates its DAO on first use and keeps it, so every
     * test that uses this field shares one DAO.
     */
    private ActionRole actionrole = null;

    public ActionRoleTest() {
        actionrole = new ActionRole();
    }

    /**
     * The first call creates the shared DAO, and the second call reuses it.
     */
    public void register() {
        this.getActionByUserId_TEST();
        this.getActionByClassDetailId_TEST();
    }

    public void create_TEST() {
        System.out.println( "\n[开始测试] ActionRole.create() 方法测试开始.." );

        try {

            ActionRoleForm form = new ActionRoleForm();

            form.setActionId( "actionId" );
            form.setRoleId( "roleId" );
            form.setSourceType( "sourceType" );

            // A fresh ActionRole is needed because the DAO is built from the form passed to the
            // constructor, and the shared field's DAO was built from an empty form.
            ActionRole actionrole = new ActionRole( form );
            actionrole.create();

            System.out.println( "[测试成功] ActionRole.create() 方法测试结束！" );
        }
        catch ( ActionRoleException te ) {
            // Only ActionRoleException is caught here, so a runtime exception ends the whole run.
            System.out.println( "[测试失败] ActionRole.create() 方法测试结束！\n" + te.toString() );
        }
    }

    public void store_TEST() {
        System.out.println( "\n[开始测试] ActionRole.store() 方法测试开始.." );

        try {

            ActionRoleForm form = new ActionRoleForm();

            form.setActionId( "actionId" );
            form.setRoleId( "roleId" );
            form.setSourceType( "sourceType" );

            ActionRole actionrole = new ActionRole( form );
            actionrole.store();

            System.out.println( "[测试成功] ActionRole.store() 方法测试结束！" );
        }
        catch ( ActionRoleException te ) {
            System.out.println( "[测试失败] ActionRole.store() 方法测试结束！\n" + te.toString() );
        }
    }

    public void remove_TEST() {
        System.out.println( "\n[开始测试] ActionRole.remove() 方法测试开始.." );

        try {

            ActionRoleForm form = new ActionRoleForm();

            form.setActionId( "actionId" );
            form.setRoleId( "roleId" );
            form.setSourceType( "sourceType" );

            ActionRole actionrole = new ActionRole( form );
            actionrole.remove();

            System.out.println( "[测试成功] ActionRole.remove() 方法测试结束！" );
        }
        catch ( ActionRoleException te ) {
            System.out.println( "[测试失败] ActionRole.remove() 方法测试结束！\n" + te.toString() );
        }
    }

    public void getAllActionRole_TEST() {
        System.out.println( "\n[开始测试] ActionRole.getAllActionRole() 方法测试开始.." );

        try {

            ArrayList al = actionrole.getAllActionRole();

            for ( int i = 0; i < al.size(); i++ ) {
                // Each element is cast to ActionRoleForm, so a row of any other type throws
                // ClassCastException.
                ActionRoleForm actionroleForm = ( ActionRoleForm ) al.get( i );

                actionroleForm.allowNull( false );
                System.out.println( actionroleForm.toString() );
            }

            System.out.println( "[测试成功] ActionRole.getAllActionRole() 方法测试结束！" );
        }
        catch ( ActionRoleException te ) {
            System.out.println( "[测试失败] ActionRole.getAllActionRole() 方法测试结束！\n" + te.toString() );
        }
    }

    public void removeByActionId_TEST() {
        System.out.println( "\n[开始测试] ActionRole.removeByActionId() 方法测试开始.." );

        try {

            String actionId = "";

            // With an empty id the generated statement is DELETE FROM adm_res_role WHERE 1 = 1 AND
            // resid = '', so it matches only rows whose resid is the empty string.
            actionrole.removeByActionId( actionId );

            System.out.println( "[测试成功] ActionRole.removeByActionId() 方法测试结束！" );
        }
        catch ( ActionRoleException te ) {
            System.out.println( "[测试失败] ActionRole.removeByActionId() 方法测试结束！\n" + te.toString() );
        }
    }

    public void removeByRoleId_TEST() {
        System.out.println( "\n[开始测试] ActionRole.removeByRoleId() 方法测试开始.." );

        try {

            String roleId = "";

            // The same pattern applies with roleId = '' against adm_res_role.
            actionrole.removeByRoleId( roleId );

            System.out.println( "[测试成功] ActionRole.removeByRoleId() 方法测试结束！" );
        }
        catch ( ActionRoleException te ) {
            System.out.println( "[测试失败] ActionRole.removeByRoleId() 方法测试结束！\n" + te.toString() );
        }
    }

    public void remove1_TEST() {
        System.out.println( "\n[开始测试] ActionRole.remove() 方法测试开始.." );

        try {

            String roleId = "";
            String sourceType = "";

            // Both values go through escapeSql into one DELETE, and a row is deleted only when
            // roleId and source_tp both match.
            actionrole.remove( roleId, sourceType );

            System.out.println( "[测试成功] ActionRole.remove() 方法测试结束！" );
        }
        catch ( ActionRoleException te ) {
            System.out.println( "[测试失败] ActionRole.remove() 方法测试结束！\n" + te.toString() );
        }
    }

    public void getActionByRoleId_TEST() {
        System.out.println( "\n[开始测试] ActionRole.getActionByRoleId() 方法测试开始.." );

        try {

            String roleId = "";

            // The query filters v_adm_res_role_fun on roleId = '' and orders the rows by fun_cd.
            ArrayList al = actionrole.getActionByRoleId( roleId );

            for ( int i = 0; i < al.size(); i++ ) {
                ActionRoleForm actionroleForm = ( ActionRoleForm ) al.get( i );

                actionroleForm.allowNull( false );
                System.out.println( actionroleForm.toString() );
            }

            System.out.println( "[测试成功] ActionRole.getActionByRoleId() 方法测试结束！" );
        }
        catch ( ActionRoleException te ) {
            System.out.println( "[测试失败] ActionRole.getActionByRoleId() 方法测试结束！\n" + te.toString() );
        }
    }

    public void getRoleByActionId_TEST() {
        System.out.println( "\n[开始测试] ActionRole.getRoleByActionId() 方法测试开始.." );

        try {
            String actionId = "";

            // Rows from this lookup are ordered by role_cd rather than fun_cd.
            ArrayList al = actionrole.getRoleByActionId( actionId );

            for ( int i = 0; i < al.size(); i++ ) {
                ActionRoleForm actionroleForm = ( ActionRoleForm ) al.get( i );

                actionroleForm.allowNull( false );
                System.out.println( actionroleForm.toString() );
            }

            System.out.println( "[测试成功] ActionRole.getRoleByActionId() 方法测试结束！" );

        }
        catch ( ActionRoleException te ) {
            System.out.println( "[测试失败] ActionRole.getRoleByActionId() 方法测试结束！\n" + te.toString() );
        }
    }

    public void getActionByUserId_TEST() {
        System.out.println( "\n[开始测试] ActionRole.getActionByUserId() 方法测试开始.." );

        try {

            // Despite its name, this local is passed as the userId, so the query keeps only roles
            // linked in adm_oper_role_pri to operid = ''.
            String actionId = "";

            ArrayList al = actionrole.getActionByUserId( actionId );

            for ( int i = 0; i < al.size(); i++ ) {
                ActionRoleForm actionroleForm = ( ActionRoleForm ) al.get( i );

                actionroleForm.allowNull( false );
                System.out.println( actionroleForm.toString() );
            }

            System.out.println( "[测试成功] ActionRole.getActionByUserId() 方法测试结束！" );
        }
        catch ( ActionRoleException te ) {
            System.out.println( "[测试失败] ActionRole.getActionByUserId() 方法测试结束！\n" + te.toString() );
        }
    }

    public void getActionByClassDetailId_TEST() {
        System.out.println( "\n[开始测试] ActionRole.getActionByClassDetailId() 方法测试开始.." );

        try {

            // Fixed class detail id. The query returns the distinct actions of roles linked to it
            // in adm_classdtl_role, with the role columns returned as empty strings.
            String actionId = "20060518000761";

            ArrayList al = actionrole.getActionByClassDetailId( actionId );

            for ( int i = 0; i < al.size(); i++ ) {
                ActionRoleForm actionroleForm = ( ActionRoleForm ) al.get( i );

                actionroleForm.allowNull( false );
                System.out.println( actionroleForm.toString() );
            }

            System.out.println( "[测试成功] ActionRole.getActionByClassDetailId() 方法测试结束！" );
        }
        catch ( ActionRoleException te ) {
            System.out.println( "[测试失败] ActionRole.getActionByClassDetailId() 方法测试结束！\n" + te.toString() );
        }
    }

    /**
     * Runs only the checks that register calls, in register's order.
     */
    public static void main( String[] args ) {
        new ActionRoleTest().register();
    }

}
